/*
 * A MyBatis-Plus entity mapped to the business_records table, where each row is one operation log
 * entry with its title, operator, application, IP and detail. Lombok generates accessors and the
 * no-argument and all-argument constructors, and equals and hashCode ignore the fields inherited
 * from SuperModel.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.dramenia.common.model.SuperModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * @Description ：操作日志
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("business_records")
@NoArgsConstructor
@AllArgsConstructor
public class BusinessRecords extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * Hibernate Validator's NotEmpty rejects both null and empty strings, but only when bean
     * validation is run on this object.
     */
    @NotEmpty(message = "记录标题不能为空")
    private String recordTitle;

    /**
     * Written to JSON as a string, so large Long ids keep full precision in JavaScript clients.
     */
    @JsonSerialize(using= ToStringSerializer.class)
    private Long userId;

    @NotEmpty(message = "操作人姓名不能为空")
    private String userName;

    @NotEmpty(message = "应用名称不能为空")
    private String appName;

    private String recordIp;

    private String recordDetail;

    /**
     * The logical delete column. MyBatis-Plus deletes a row by setting this flag and leaves
     * flagged rows out of the queries it generates.
     */
    @TableLogic
    private Boolean isDel;

    private Boolean enabled;
}
