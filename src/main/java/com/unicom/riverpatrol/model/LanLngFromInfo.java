/*
 * Mutable pair of coordinates for one track point, stored as doubles. The no-argument constructor
 * leaves both at 0.0 and lets Gson create instances. The two-argument constructor takes latitude
 * first, then longitude.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 轨迹上的一个经纬度点
 */
public class LanLngFromInfo extends BaseModel {
    private double latitude;
    private double longitude;

    public LanLngFromInfo() {
    }

    public LanLngFromInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
