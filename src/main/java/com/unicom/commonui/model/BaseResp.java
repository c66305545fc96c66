/*
 * Common response fields: a code, a message and a success flag, set by the full constructor or
 * left at defaults by the empty one. Of the three, only message has a getter here.
 */
package com.unicom.commonui.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 接口返回的公共部分
 */
public class BaseResp extends BaseModel {

    private int code;
    private String message;
    private boolean success;

    public BaseResp() {
    }

    public BaseResp(int code, String message, boolean success) {
        this.code = code;
        this.message = message;
        this.success = success;
    }

    public String getMessage() {
        return message;
    }
}
