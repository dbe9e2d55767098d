/*
 * Maps the doctor_server link table between doctors and service staff, holding flags for
 * answering, signing, doctor status and enablement. isDel is a MyBatis-Plus logical-delete field,
 * so deletes through the mapper update it and generated queries skip flagged rows.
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
 *  医生——客服 中间表
 * </p>
 *
 */
@Data
@TableName("doctor_server")
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class DoctorServer extends SuperModel {

    private static final long serialVersionUID = 1L;


    /**
     * Not validated, so it may stay null, unlike the three flags below.
     */
    private Boolean isAnswer;

    private Boolean isSigning;


    /**
     * 医生状态 1正常 0试用
     */
    @NotNull(message = "医生状态 1正常 0试用不能为空")
    private Boolean doctorState;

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
