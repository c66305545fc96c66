/*
 * A read-only record for one small water body: name, type name, region, reason for listing,
 * description, coordinates and pictures. Fields are only read through getters, and Serializable
 * lets a whole record be passed as an Intent extra.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 小微水体
 */
public class MicroPartBean implements Serializable {

    private long id;
    private String name;           //水体名称
    private String waterTypeName;  //水体类型名称
    private String regionShow;     //所属区域
    private String reason;         //列入原因
    private String measure;        //水体描述
    /**
     * Latitude and longitude are primitive doubles, so a value that was never set reads as 0.0,
     * not null.
     */
    private double latitude;
    private double longitude;
    /**
     * Comma-separated, like the pictures field of the other beans.
     */
    private String pictures;       //图片，逗号分隔

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWaterTypeName() {
        return waterTypeName;
    }

    public String getRegionShow() {
        return regionShow;
    }

    public String getReason() {
        return reason;
    }

    public String getMeasure() {
        return measure;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPictures() {
        return pictures;
    }
}
