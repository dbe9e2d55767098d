/*
 * Maps the sys_logger table without fields of its own; queries and JSON expose only what
 * SuperModel declares.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.dramenia.common.model.SuperModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 日志
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sys_logger")
@NoArgsConstructor
public class SysLogger extends SuperModel {

    private static final long serialVersionUID = 1L;
}
