/*
 * Detail of one water body: its name and its outline points. Each point is a string with longitude
 * before latitude, the opposite order to LanLngFromInfo's constructor.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 水体(河道/湖库/小微水体)详情
 */
public class WaterBodyDetailData extends BaseModel {
    private String name;
    private String[] coordinate;//坐标点 "经度,纬度"

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String[] coordinate) {
        this.coordinate = coordinate;
    }
}
