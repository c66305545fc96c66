/*
 * The same envelope as ResponseResult, except that data is an ArrayList of T. Fields are read only
 * through getters, and data may be null.
 */
package com.unicom.network.model;

import java.util.ArrayList;

/**
 * 网关统一返回结构，data为列表
 */
public class ListResponseResult<T> {

    private int code;
    private String message;
    private ArrayList<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
