/*
 * Generic response envelope whose static factories start a result and whose msg and data setters
 * return the same instance, so calls chain as ResultBody.ok().data(x).
 */
package com.dramenia.common.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一返回结果：code 为 0 表示成功，其余为失败
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResultBody<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    private T data;

    public static ResultBody ok() {
        return new ResultBody(0, "操作成功", null);
    }

    public static ResultBody failed() {
        return new ResultBody(1, "操作失败", null);
    }

    public static ResultBody failed(String msg) {
        // Creates a new failure with code 1, then overwrites its default message.
        return failed().msg(msg);
    }

    public ResultBody msg(String msg) {
        this.msg = msg;
        return this;
    }

    public ResultBody data(T data) {
        this.data = data;
        return this;
    }
}
