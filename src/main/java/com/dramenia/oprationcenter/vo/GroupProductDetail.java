/*
 * Pairs a product name with a Long count; Lombok generates accessors and constructors, and Model
 * adds active-record methods.
 */
package com.dramenia.oprationcenter.vo;

import com.baomidou.mybatisplus.extension.activerecord.Model;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GroupProductDetail extends Model<GroupProductDetail> {

	private static final long serialVersionUID = 1L;
	private Long proCount;
	private String proName;
}
