/*
 * Wraps a list of patrol records; the list is null until set, so check it before iterating.
 */
package com.unicom.riverpatrol.model;

import java.io.Serializable;
import java.util.List;

public class RecordListResp implements Serializable {
    private List<RecordItemResp> list;

    public List<RecordItemResp> getList() {
        return list;
    }

    public void setList(List<RecordItemResp> list) {
        this.list = list;
    }
}
