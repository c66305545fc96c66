/*
 * Serializable wrapper for a river chief list; RegionApiManager has both river chief list
 * endpoints parsed into this type.
 */
package com.unicom.region.model;

import java.io.Serializable;
import java.util.List;

/**
 * description：河长列表
 */
public class RiverChiefListData implements Serializable {

    private List<RiverChiefBean> riverChiefList;

    public List<RiverChiefBean> getRiverChiefList() {
        return riverChiefList;
    }

    public void setRiverChiefList(List<RiverChiefBean> riverChiefList) {
        this.riverChiefList = riverChiefList;
    }
}
