/*
 * A MyBatis-Plus entity for the business_server table that describes a department's networked
 * service. It records the doctor account quota, the service end time, ray and record totals, a
 * tenant id, a logical delete flag and an enabled flag. Validation constraints apply only where
 * bean validation is triggered.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.dramenia.common.model.SuperModel;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description ：联网服务信息表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("business_server")
@NoArgsConstructor
@AllArgsConstructor
public class BusinessServer extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * Serialized as a string, like the other ids, so JavaScript clients keep the full value. A
     * missing department fails NotNull validation.
     */
    @JsonSerialize(using= ToStringSerializer.class)
    @NotNull(message = "科室ID不能为空")
    private Long departmentId;

    @NotNull(message = "医生账户数量不能为空")
    private Integer doctorCount;

    /**
     * Parsed and written as text in the pattern yyyy-MM-dd HH:mm:ss and read in the GMT+8 zone, so
     * the JSON value does not depend on the server's default time zone.
     */
    @NotNull(message = "服务到期时间不能为空")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date serverEndDate;

    private Long totalRayCount;

    private Long totalRecordCount;

    /**
     * Logical delete column.
     */
    @TableLogic
    @NotNull(message = "是否删除，1删除，0未删除不能为空")
    private Boolean isDel;

    private String tenantId;

    /**
     * According to its validation message, true means enabled and false means disabled. Null is
     * rejected when validation runs.
     */
    @NotNull(message = "状态，1启用，0停用不能为空")
    private Boolean enabled;
}
