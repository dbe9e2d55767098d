/*
 * Product with a begin and end time that are sent as GMT+8 text.
 */
package com.dramenia.oprationcenter.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.dramenia.oprationcenter.model.SysProduct;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 产品及其从现在开始的有效期
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class ProductAllVo extends SysProduct {

	private static final long serialVersionUID = 1L;

	/**
	 * The pattern matches the FORMAT that ContractProductRecordTests uses to parse beginTime and
	 * endTime back, so the two must change together.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	private Date beginTime;

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	private Date endTime;
}
