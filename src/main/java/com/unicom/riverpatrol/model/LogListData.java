/*
 * Wraps a list of log items under the key list, which is null when the response leaves it out.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

public class LogListData extends BaseModel {
    private List<LogItemDataResp> list;

    public List<LogItemDataResp> getList() {
        return list;
    }

    public void setList(List<LogItemDataResp> list) {
        this.list = list;
    }
}
