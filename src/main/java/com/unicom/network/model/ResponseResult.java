/*
 * Generic gateway envelope read through getters. T is the type the data field is parsed into, and
 * data stays null when it is absent.
 */
package com.unicom.network.model;

/**
 * 网关统一返回结构 {"code":200,"message":..,"data":..}
 */
public class ResponseResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
