/*
 * Holds three float shares, upper, lower and unchanged, for a water quality change breakdown.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

/**
 * 水质变化饼图
 */

public class WaterQualityChangePieResp implements Serializable {
    /**
     * Set independently; nothing here checks that the three values sum to 100 or to 1, or that any
     * of them is non-negative.
     */
    private float upperPercent;
    private float lowerPercent;
    private float unChangePercent;

    public float getLowerPercent() {
        return lowerPercent;
    }

    public void setLowerPercent(float lowerPercent) {
        this.lowerPercent = lowerPercent;
    }

    public float getUnChangePercent() {
        return unChangePercent;
    }

    public void setUnChangePercent(float unChangePercent) {
        this.unChangePercent = unChangePercent;
    }

    public float getUpperPercent() {
        return upperPercent;
    }

    public void setUpperPercent(float upperPercent) {
        this.upperPercent = upperPercent;
    }
}
