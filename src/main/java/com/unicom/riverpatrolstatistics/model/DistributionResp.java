/*
 * One slice of an event distribution by type or by status: its label, its count, and its share
 * held both as a number and as text.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 事件分布项（类型/状态）
 */
public class DistributionResp extends BaseModel {
    private String keyName;
    private int num;
    /**
     * percentNum and percentile arrive as separate fields; neither is worked out from num here, so
     * they can differ from a share computed on the client.
     */
    private float percentNum;
    private String percentile;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getPercentNum() {
        return percentNum;
    }

    public void setPercentNum(float percentNum) {
        this.percentNum = percentNum;
    }

    public String getPercentile() {
        return percentile;
    }

    public void setPercentile(String percentile) {
        this.percentile = percentile;
    }
}
