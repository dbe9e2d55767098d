/*
 * Generic page envelope holding a status code, a row count and the rows, built with the Lombok
 * builder or either constructor.
 */
package com.dramenia.common.model;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页结果
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;

    private Long count;

    /**
     * count and data are set independently, so count need not equal data.size().
     */
    private List<T> data;
}
