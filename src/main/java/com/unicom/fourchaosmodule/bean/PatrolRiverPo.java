/*
 * Nearby water body reduced to its numeric id.
 */
package com.unicom.fourchaosmodule.bean;

import com.unicom.basetool.model.BaseModel;

/**
 * 附近水体
 */
public class PatrolRiverPo extends BaseModel {

    private long id;

    public long getId() {
        return id;
    }
}
