/*
 * Wraps a list of uncompleted task items in one serializable object; setList stores the given
 * reference as is.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;
import java.util.List;

public class TaskUnCompletedListResp implements Serializable {
    private List<TaskUnCompletedItemResp> list;

    public List<TaskUnCompletedItemResp> getList() {
        return list;
    }

    public void setList(List<TaskUnCompletedItemResp> list) {
        this.list = list;
    }
}
