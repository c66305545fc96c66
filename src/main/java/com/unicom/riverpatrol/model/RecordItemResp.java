/*
 * One patrol record from the server, holding two integer ids, river and patroller names, start and
 * end times, duration, mileage, a compliance status and a marker for whether the log was
 * submitted. Apart from the two ids, every value is a string kept exactly as the server formatted
 * it, so any arithmetic on time or distance needs parsing first.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 巡查记录(一次巡河轨迹)
 */
public class RecordItemResp extends BaseModel {
    private int id;//河道id
    /**
     * This is the value to use when the record must point at its track rather than at the river,
     * since id holds the river.
     */
    private int trackDetailId;//轨迹id
    private String riverName;
    private String patrolPerson;
    private String startTime;
    private String endTime;
    private String totalTime;//巡河时长
    /**
     * Text in kilometres, for example "3.25"; summing records means parsing each value to a
     * number.
     */
    private String totalMileage;//巡河里程(km)
    /**
     * Kept as text; nothing here maps it to a boolean.
     */
    private String status;//是否达标
    /**
     * Compare it as the string "1"; any other value, including null when the field is missing,
     * does not match submitted.
     */
    private String needLog;//日志是否已提交 1:已提交

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTrackDetailId() {
        return trackDetailId;
    }

    public void setTrackDetailId(int trackDetailId) {
        this.trackDetailId = trackDetailId;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getPatrolPerson() {
        return patrolPerson;
    }

    public void setPatrolPerson(String patrolPerson) {
        this.patrolPerson = patrolPerson;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNeedLog() {
        return needLog;
    }

    public void setNeedLog(String needLog) {
        this.needLog = needLog;
    }
}
