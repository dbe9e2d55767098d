/*
 * Maps rows of the product_order table through MyBatis-Plus and inherits common columns from
 * SuperModel. When validation runs, a missing hospital or department id is rejected, and so is an
 * empty hospital name, department name, contract number or contract title. Jackson writes both
 * Long ids as JSON strings, which keeps values above 2^53 exact in JavaScript clients. It formats
 * the three contract dates as yyyy-MM-dd HH:mm:ss in GMT+8. Lombok generates accessors, toString
 * and both constructors, and the all-args constructor takes the fields in declaration order.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.dramenia.common.model.SuperModel;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * <p>
 * 产品合同
 * </p>
 *
 */
@Data
@ToString
@NoArgsConstructor
@TableName("product_order")
@AllArgsConstructor
public class ProductOrder extends SuperModel {

    /**
     * Fixed serialization version, so serialized instances stay readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 医院标识id
     */
    @NotNull(message = "医院标识id不能为空")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long hospitalId;
    /**
     * 医院名称
     */
    @NotEmpty(message ="医院名称不能为空")
    private String hospitalName;
    /**
     * 科室ID
     */
    @NotNull(message = "科室ID不能为空")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long departmentId;
    /**
     * 科室名称
     */
    @NotEmpty(message ="科室名称不能为空")
    private String departmentName;
    /**
     * 合同编号
     */
    @NotEmpty(message ="合同编号不能为空")
    private String contractNo;
    /**
     * 合同名称
     */
    @NotEmpty(message ="合同名称不能为空")
    private String contractTitle;

    /**
     * 合同开始时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date contractBeginTime;
    /**
     * 合同结束时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date contractEndTime;
    /**
     * 合同签订时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date contractTime;

    /**
     * 是否删除，1删除，0未删除
     */
    private Boolean isDel;
    /**
     * 是否有效，1-有效，0-无效
     */
    private Boolean enabled;
    /**
     * create_user_org_code
     */
    private String createUserOrgCode;

}
