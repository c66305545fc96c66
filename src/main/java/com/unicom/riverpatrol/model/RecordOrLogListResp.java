/*
 * Wraps the list of per-river statistics items that PatrolRecordOrLogRecyclerAdapter renders; the
 * list stays null until set.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

public class RecordOrLogListResp extends BaseModel {
    private List<RecordOrLogItemResp> list;

    public List<RecordOrLogItemResp> getList() {
        return list;
    }

    public void setList(List<RecordOrLogItemResp> list) {
        this.list = list;
    }
}
