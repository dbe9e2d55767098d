/*
 * Maps the doctor_signing link table between doctors and signing services with only two flags of
 * its own. Deletes through MyBatis-Plus set isDel instead of removing the row, and generated
 * queries leave out flagged rows. Both flags must be non-null to pass validation.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.dramenia.common.model.SuperModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 医生——签约服务 关联 中间表
 * </p>
 *
 */
@Data
@TableName("doctor_signing")
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class DoctorSigning extends SuperModel {

    private static final long serialVersionUID = 1L;


    /**
     * 是否删除，1删除，0未删除
     */
    @TableLogic
    @NotNull(message = "是否删除，1删除，0未删除不能为空")
    private Boolean isDel;

    /**
     * 状态，1启用，0停用
     */
    @NotNull(message = "状态，1启用，0停用不能为空")
    private Boolean enabled;

}
