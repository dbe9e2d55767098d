/*
 * Holds ccount with a units string; Lombok supplies accessors and constructors, and Model adds
 * active-record methods.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderChartVo extends Model<OrderChartVo> {
	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, so an unset value stays null.
	 */
	private Integer ccount;
	private String units;
}
