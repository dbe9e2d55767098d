/*
 * Maps the hospital_screening table; it declares no columns, so only the key, time and creator
 * fields from SuperModel are mapped.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dramenia.common.model.SuperModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 医院预筛选
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("hospital_screening")
@NoArgsConstructor
public class HospitalScreening extends SuperModel {

    private static final long serialVersionUID = 1L;
}
