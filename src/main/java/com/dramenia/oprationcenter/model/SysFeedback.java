/*
 * Maps the sys_feedback table, adding text content and an enabled flag to the SuperModel fields.
 * The flag is a Boolean, so a JSON body that omits it leaves it null rather than false.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dramenia.common.model.SuperModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 反馈内容
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_feedback")
@NoArgsConstructor
@AllArgsConstructor
public class SysFeedback extends SuperModel {

    private static final long serialVersionUID = 1L;

    /**
     * 反馈内容
     */
    private String content;

    /**
     * 状态，1启用，0停用
     */
    private Boolean enabled;
}
