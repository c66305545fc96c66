/*
 * Serializable wrapper around a list of DetailSuperviseBean entries; the list is null until
 * setList is called.
 */
package com.unicom.eventmodule.model;

import java.io.Serializable;
import java.util.List;

public class DetailSuperviseListDataResp implements Serializable {
    private List<DetailSuperviseBean> list;

    public List<DetailSuperviseBean> getList() {
        return list;
    }

    public void setList(List<DetailSuperviseBean> list) {
        this.list = list;
    }
}
