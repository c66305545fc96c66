/*
 * Person a problem passed through, reduced to a numeric man_id.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 问题流转经过的人员
 */
public class ProcessPeopleBean extends BaseModel {
    private long man_id;

    public long getMan_id() {
        return man_id;
    }
}
