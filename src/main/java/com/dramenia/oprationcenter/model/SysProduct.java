/*
 * Describes one catalog product in the sys_product table: its duration, trial or formal type,
 * suggested price, and report and reading quotas.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.dramenia.common.model.SuperModel;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 产品 实体类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("sys_product")
public class SysProduct extends SuperModel {
    private static final long serialVersionUID = 1L;

    @NotEmpty(message = "产品名称不能为空")
    private String proName;

    /**
     * Duration is an amount here plus a unit code in proTimeUnit, so both are needed to work out
     * the length.
     */
    @NotNull(message = "时长不能为空")
    private Integer proTime;

    @NotNull(message = "时长单位不能为空")
    private Integer proTimeUnit;

    @NotNull(message = "产品类型 0试用 1正式不能为空")
    private Integer proType;//0试用 1正式

    /**
     * BigDecimal keeps the price as an exact decimal, avoiding binary floating-point rounding.
     */
    @NotNull(message = "建议售价不能为空")
    private BigDecimal proPrice;

    @NotNull(message = "报告量不能为空")
    private Integer recordCount;
    @NotNull(message = "读片量不能为空")
    private Integer ailightCount;

    /**
     * Logical-delete flag for MyBatis-Plus; unlike the order record's flag it carries no NotNull
     * check.
     */
    @TableLogic
    private Boolean isDel;

    private Boolean enabled;

    private String createUserOrgCode;
}
