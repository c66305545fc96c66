/*
 * Gson-mapped basin node with an id, code, name and a flag for the last level. The id and leaf
 * flag have no setters, so only deserialization fills them.
 */
package com.unicom.region.model;

import com.unicom.basetool.model.BaseModel;

/**
 * description：流域
 */
public class BasinBean extends BaseModel {

    private int id; //流域id
    private String code; //流域编码
    private String name; //流域名称
    private boolean leaf; //是否最后一级

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLeaf() {
        return leaf;
    }
}
