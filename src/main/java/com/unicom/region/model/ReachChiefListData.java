/*
 * Serializable wrapper around a list of river chief beans kept under the reachChiefList name,
 * exposed through a plain getter and setter pair.
 */
package com.unicom.region.model;

import java.io.Serializable;
import java.util.List;

/**
 * description：河段河长列表
 */
public class ReachChiefListData implements Serializable {

    private List<RiverChiefBean> reachChiefList;

    public List<RiverChiefBean> getReachChiefList() {
        return reachChiefList;
    }

    public void setReachChiefList(List<RiverChiefBean> reachChiefList) {
        this.reachChiefList = reachChiefList;
    }
}
