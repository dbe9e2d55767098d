/*
 * Holds a business id with bcode, a count and a record type; Lombok supplies accessors and
 * constructors, and Model adds active-record methods.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConsumptionVo extends Model<ConsumptionVo> {
	private static final long serialVersionUID = 1L;
	/**
	 * All three ints are primitives and default to 0 when unset.
	 */
	private int bcode;
	private String businessId;
	private int consumptionCount;
	private int recordType;

}
