/*
 * Holds one detail line of a product order as a MyBatis-Plus entity on the product_order_record
 * table, with Bean Validation constraints on required fields and Jackson settings shaping its
 * JSON; Lombok generates accessors, equals/hashCode and both constructors.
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

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 产品订单明细 实体类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("product_order_record")
public class ProductOrderRecord extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * Serialized as a JSON string so large ids survive JavaScript clients, whose numbers lose
     * precision above 2^53; proId below follows the same rule.
     */
    @NotNull(message = "对应product_order表中的id不能为空")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long orderId;

    @NotNull(message = "产品/明细ID不能为空")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long proId;

    @NotEmpty(message = "产品/明细名称不能为空")
    private String proName;

    @NotNull(message = "产品类型不能为空")
    private Integer proType;

    @NotNull(message = "是否共享不能为空")
    private Boolean isShare;

    /**
     * MyBatis-Plus treats this as the logical-delete flag, so its delete calls update it instead
     * of removing the row and its generated queries skip flagged rows.
     */
    @TableLogic
    @NotNull(message = "是否删除，1删除，0未删除不能为空")
    private Boolean isDel;

    @NotNull(message = "读片量不能为空")
    private Integer ailightCount;

    @NotNull(message = "报告量不能为空")
    private Integer recordCount;

    /**
     * Both period bounds are written as text in the given pattern, read in GMT+8 rather than the
     * server zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date proBegintime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date proEndtime;

    private Boolean enabled;

    private String createUserOrgCode;
}
