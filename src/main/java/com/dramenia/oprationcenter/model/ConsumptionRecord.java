/*
 * Maps the consumption_record table, one row per charging step against an order detail. Per the
 * field comments, businessCode and recordType number the same steps differently: a pre-deduction
 * is 200 and 1, a charge 201 and 4, a pre-deduction refund 300 and 2, a charge refund 301 and 3.
 * lastRecordId chains a row to an earlier one, and both id links are sent as JSON strings.
 */
package com.dramenia.oprationcenter.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.dramenia.common.model.SuperModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 消费记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("consumption_record")
@NoArgsConstructor
@AllArgsConstructor
public class ConsumptionRecord extends SuperModel {

    private static final long serialVersionUID = 1L;

    /**
     * 业务结果码（200预扣、201扣费、300退还预扣、301退还扣费）
     */
    private Integer businessCode;

    /**
     * 业务编号
     */
    private String businessId;

    /**
     * 消费数量
     */
    private Integer consumptionCount;

    /**
     * 记录类型 1预扣 2退还预扣 3退还扣费 4扣费
     */
    private Integer recordType;

    /**
     * 对应product_order_detail表中的id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long proOrderDetailId;

    /**
     * 关联的上一条记录id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long lastRecordId;
}
