/*
 * A read-only record for one plotted river component: name, type and subtype labels, remark,
 * region, map coordinates and pictures. It has only getters, and being Serializable lets a whole
 * record travel in an Intent or Bundle.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 河道部件标绘
 */
public class ComponentBean implements Serializable {

    private long id;
    private String name;
    private String type;        //部件类型
    private String subType;     //部件子类型
    private String remark;
    private String regionShow;  //所属区域
    private double latitude;
    private double longitude;
    /**
     * Split the value on commas to get each picture; for example, "a,b" yields two entries.
     */
    private String pictures;    //图片，逗号分隔

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getRemark() {
        return remark;
    }

    public String getRegionShow() {
        return regionShow;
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
