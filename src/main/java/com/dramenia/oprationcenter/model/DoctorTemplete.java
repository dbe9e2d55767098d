/*
 * Maps the doctor_templete table with no columns of its own, so it holds only the key, time and
 * creator fields inherited from SuperModel.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dramenia.common.model.SuperModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 医生推荐话术
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("doctor_templete")
@NoArgsConstructor
public class DoctorTemplete extends SuperModel {

    private static final long serialVersionUID = 1L;
}
