/*
 * Serializable response holder for a list of basin beans, read and written only through the
 * riverList getter and setter.
 */
package com.unicom.region.model;

import java.io.Serializable;
import java.util.List;

/**
 * description：流域列表
 */
public class BasinListResp implements Serializable {

    private List<BasinBean> riverList;

    public List<BasinBean> getRiverList() {
        return riverList;
    }

    public void setRiverList(List<BasinBean> riverList) {
        this.riverList = riverList;
    }
}
