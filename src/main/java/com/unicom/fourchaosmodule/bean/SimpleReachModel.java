/*
 * Reach a chief is responsible for. reachName is the label the reach picker shows.
 */
package com.unicom.fourchaosmodule.bean;

import com.unicom.basetool.model.BaseModel;

/**
 * 河长负责的河道
 */
public class SimpleReachModel extends BaseModel {

    private long reachId;
    private String reachName;

    public long getReachId() {
        return reachId;
    }

    public String getReachName() {
        return reachName;
    }
}
