/*
 * A read-only record for one casual photo report: type tag, river name, remark, coordinates,
 * pictures and creation time. Values are read through getters, and the class is Serializable so it
 * can be passed between screens.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 随手拍
 */
public class FreeShootInfoBean implements Serializable {

    private long id;
    private String tag;         //随手拍类型
    private String objectName;  //所属河道名称
    private String remark;
    private double latitude;
    private double longitude;
    /**
     * Uses the same comma-separated form as ComponentBean.pictures; split on commas to list the
     * images.
     */
    private String pictures;    //图片，逗号分隔
    /**
     * Kept as the string it arrived in; no date parsing happens here.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getRemark() {
        return remark;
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

    public String getCreateTime() {
        return createTime;
    }
}
