/*
 * Maps rows of the product_order_detail table and inherits common columns from SuperModel. When
 * validation runs, the order id, product id, name, type, share flag, delete flag, reading count
 * and report count are all required, while the validity dates and the enabled flag are optional.
 * Jackson writes the Long ids as strings and formats the validity dates as yyyy-MM-dd HH:mm:ss in
 * GMT+8. The @TableLogic mark on isDel makes MyBatis-Plus delete a row by setting that flag, and
 * its generated queries skip flagged rows.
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
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * <p>
 * 医院合同产品明细
 * </p>
 *
 */
@Data
@ToString
@NoArgsConstructor
@TableName("product_order_detail")
@AllArgsConstructor
public class ProductOrderDetail extends SuperModel {

    /**
     * Fixed serialization version, so serialized instances stay compatible while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应product_order表中的id
     */
    @NotNull(message ="对应product_order表中的id不能为空")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long orderId;
    /**
     * 产品/明细ID
     */
    @NotNull(message ="产品/明细ID不能为空")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long proId;
    /**
     * 产品/明细名称
     */
    @NotEmpty(message ="产品/明细名称不能为空")
    private String proName;
    /**
     * 产品类型
     */
    @NotNull(message ="产品类型不能为空")
    private Integer proType;
    /**
     * 是否共享
     */
    @NotNull(message ="是否共享不能为空")
    private Boolean isShare;
    /**
     * 是否删除，1删除，0未删除
     */
    @TableLogic
    @NotNull(message ="是否删除，1删除，0未删除不能为空")
    private Boolean isDel;
    /**
     * 读片量
     */
    @NotNull(message ="读片量不能为空")
    private Integer ailightCount;
    /**
     * 报告量
     */
    @NotNull(message ="报告量不能为空")
    private Integer recordCount;
    /**
     * 有效期开始时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date proBegintime;
    /**
     * 有效期结束时间
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date proEndtime;


    /**
     * 是否有效，1-有效，0-无效
     */
    private Boolean enabled;
    /**
     * create_user_org_code
     */
    private String createUserOrgCode;

}
