/*
 * Candidate handler for a problem's next step, identified by a numeric id and a display name.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 下个环节处理人
 */
public class EventChiefBean extends BaseModel {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
