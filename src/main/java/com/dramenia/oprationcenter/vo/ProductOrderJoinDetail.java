/*
 * Active-record row that carries one order package: its type, remaining count, begin and end
 * times, and a use-state label.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 订单明细联合同（product_order_detail / product_order_record 联查 product_order）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class ProductOrderJoinDetail extends Model<ProductOrderJoinDetail> {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is written as a JSON string, so the tests compare it with String.valueOf of a long
	 * rather than with a number.
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;

	private Integer proType;

	/**
	 * The tests read this as a package's remaining count: a new free contract shows 10, and
	 * charges lower it.
	 */
	private Integer ailightCount;

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	private Date proBegintime;

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	private Date proEndtime;

	/**
	 * 使用状态：未使用、使用中、已结束
	 */
	private String useType;
}
