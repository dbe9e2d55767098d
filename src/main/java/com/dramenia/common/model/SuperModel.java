/*
 * Base entity for tables with a key, creation and update times and creator fields; subclasses
 * inherit the JSON formats below.
 */
package com.dramenia.common.model;

import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 实体父类：主键、创建与更新信息
 */
@Data
public class SuperModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Sent as a JSON string so JavaScript clients keep every digit of ids above 2^53.
     */
    @TableId
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * The pattern and zone also govern parsing, so incoming dates must match this pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    @JsonSerialize(using = ToStringSerializer.class)
    private Long createUserId;

    private String createUserName;
}
