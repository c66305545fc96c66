/*
 * Holds one river health appraisal as plain string fields, with a getter and setter for each and
 * no other logic. SApiManager.getRiverAppraisalsData names this class as the response type when it
 * calls commonListGet on the river health appraisal endpoint. It implements Serializable, so
 * instances can go through Java serialization.
 */
package com.unicom.riverpatrolstatistics.model.apparisal;

import java.io.Serializable;

/**
 * Every field is a String, including the levels and the period, so values are kept as text and any
 * parsing or comparison is left to the code that reads them.
 */
public class RiverAppraisalsResp implements Serializable {

    private String healthLevel; // 河流健康等级
    private String riverName; // 河流名称
    private String region; // 行政区域
    private String waterLevel; // 水位状况
    private String waterProblem; // 河流问题
    private String waterQuality; // 水质状况
    private String delimitation; // 评价开始和结束时间


    public String getHealthLevel() {
        return healthLevel;
    }

    public void setHealthLevel(String healthLevel) {
        this.healthLevel = healthLevel;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getWaterLevel() {
        return waterLevel;
    }

    public void setWaterLevel(String waterLevel) {
        this.waterLevel = waterLevel;
    }

    public String getWaterProblem() {
        return waterProblem;
    }

    public void setWaterProblem(String waterProblem) {
        this.waterProblem = waterProblem;
    }

    public String getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(String waterQuality) {
        this.waterQuality = waterQuality;
    }

    public String getDelimitation() {
        return delimitation;
    }

    public void setDelimitation(String delimitation) {
        this.delimitation = delimitation;
    }
}
