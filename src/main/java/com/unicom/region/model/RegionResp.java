/*
 * One administrative region from the server, with its division code, name, last-level flag and the
 * number of people under it. Code and name can be changed locally, while leaf and total are
 * read-only and come only from deserialization.
 */
package com.unicom.region.model;

import com.unicom.basetool.model.BaseModel;

/**
 * description：行政区域
 */
public class RegionResp extends BaseModel {

    private String code; //行政区划码
    private String name; //区域名称
    private boolean leaf; //是否最后一级
    private int total; //区域下人数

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

    public int getTotal() {
        return total;
    }
}
