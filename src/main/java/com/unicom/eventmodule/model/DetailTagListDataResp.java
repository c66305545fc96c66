/*
 * Serializable wrapper around a list of DetailTagBean items; getList returns null until setList
 * stores one.
 */
package com.unicom.eventmodule.model;

import java.io.Serializable;
import java.util.List;

public class DetailTagListDataResp implements Serializable {
    private List<DetailTagBean> list;

    public List<DetailTagBean> getList() {
        return list;
    }

    public void setList(List<DetailTagBean> list) {
        this.list = list;
    }
}
