/*
 * Nearby river or lake entry, read-only, with a numeric id and a name.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 附近的河道/湖库
 */
public class PatrolRiverPo extends BaseModel {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
