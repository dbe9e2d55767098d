/*
 * Maps one row of the data_need table: a doctor's request for visit or screening data over a time
 * window, with tags, a remark and a data file. Lombok generates the accessors, both constructors
 * and an equals that ignores SuperModel fields. The validation annotations take effect only where
 * a caller validates the object.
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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 需求数据
 */
@Data
@TableName("data_need")
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class DataNeed extends SuperModel {

    private static final long serialVersionUID = 1L;

    /**
     * 需求类型 0就诊数据 1筛查数据
     */
    @NotNull(message = "需求类型 0就诊数据 1筛查不能为空")
    private Integer needType;

    /**
     * Serialized as a JSON string so that ids beyond 2^53 keep full precision in JavaScript
     * clients; the other id fields do the same.
     */
    @JsonSerialize(using= ToStringSerializer.class)
    @NotNull(message = "提需求的医生不能为空")
    private Long doctorId;

    @NotEmpty(message = "医生姓名不能为空")
    private String doctorName;

    @JsonSerialize(using= ToStringSerializer.class)
    private Long hospitalId;

    private String hospitalName;

    @JsonSerialize(using= ToStringSerializer.class)
    private Long departmentId;

    private String departmentName;

    private String doctorTel;

    /**
     * Read and written as text in GMT+8, so an instant at UTC midnight appears as 08:00:00; the
     * end time and downTime use the same format.
     */
    @NotNull(message = "需求数据的开始时间不能为空")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date needBegintime;

    @NotNull(message = "需求数据的结束时间不能为空")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date needEndtime;

    @NotEmpty(message = "需求标签不能为空")
    private String needTags;

    /**
     * 需求数据备注
     */
    private String needDataRemark;

    /**
     * 是否删除，1删除，0未删除
     */
    private Boolean isDel;

    /**
     * 业务数据OSS图片地址
     */
    private String dataFile;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    private Date downTime;

    /**
     * 状态，1启用，0停用
     */
    private Boolean enabled;

}
