/*
 * Holds hospital, department, doctor and business identifiers with a count; Lombok generates
 * accessors and constructors, and Model adds MyBatis-Plus active-record methods.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConsumptionRequest extends Model<ConsumptionRequest> {

	private static final long serialVersionUID = 1L;
	private Long hospitalId;
	private Long departmentId;
	private Long doctorId;
	private String businessId;
	/**
	 * Primitive int, so an unset count reads as 0 rather than null, unlike the Long ids above.
	 */
	private int consumptionCount;

}
