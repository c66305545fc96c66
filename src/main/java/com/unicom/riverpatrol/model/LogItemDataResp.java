/*
 * Serializable holder for one patrol log, with plain getters and setters and no validation. It
 * links the log to a detail record and a track, records who patrolled and who submitted it, and
 * carries its title, time, media, text sections, river level, area and status.
 * RiverPatrolLogRecyclerAdapter displays its title, submit time, river and status.
 */
package com.unicom.riverpatrol.model;

import java.io.Serializable;

public class LogItemDataResp implements Serializable {
    private String activity;
    private String building;
    private String other;
    /**
     * The three identifiers use different types: id is a long, logDetailId an int and trackId a
     * String. Comparing or passing them between APIs needs care with these types.
     */
    private long id;
    /**
     * As a primitive this reads 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int logDetailId;
    /**
     * Kept as text, unlike the numeric id fields above.
     */
    private String trackId;
    private String patrolPerson;
    private String ownRiver;
    private String submitPerson;
    /**
     * Kept as a preformatted string and shown unchanged by the log adapter, so no parsing or
     * time-zone handling happens in this class.
     */
    private String logSubmitTime;
    private String logTitle;
    /**
     * The picture and audio references are each a single String, and this class does not interpret
     * them.
     */
    private String logPic;
    private String logAudio;
    private String logContent;//日志内容
    private String waterQuality;//水质情况
    /**
     * The log adapter shows this unchanged, so a null status appears there as "null".
     */
    private String status; //判读日志是否达标
    private String level;//河段级别
    private String politicalArea;//行政区域

    public String getPoliticalArea() {
        return politicalArea;
    }

    public void setPoliticalArea(String politicalArea) {
        this.politicalArea = politicalArea;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLogDetailId() {
        return logDetailId;
    }

    public void setLogDetailId(int logDetailId) {
        this.logDetailId = logDetailId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getPatrolPerson() {
        return patrolPerson;
    }

    public void setPatrolPerson(String patrolPerson) {
        this.patrolPerson = patrolPerson;
    }

    public String getOwnRiver() {
        return ownRiver;
    }

    public void setOwnRiver(String ownRiver) {
        this.ownRiver = ownRiver;
    }

    public String getSubmitPerson() {
        return submitPerson;
    }

    public void setSubmitPerson(String submitPerson) {
        this.submitPerson = submitPerson;
    }

    public String getLogSubmitTime() {
        return logSubmitTime;
    }

    public void setLogSubmitTime(String logSubmitTime) {
        this.logSubmitTime = logSubmitTime;
    }

    public String getLogTitle() {
        return logTitle;
    }

    public void setLogTitle(String logTitle) {
        this.logTitle = logTitle;
    }

    public String getLogPic() {
        return logPic;
    }

    public void setLogPic(String logPic) {
        this.logPic = logPic;
    }

    public String getLogAudio() {
        return logAudio;
    }

    public void setLogAudio(String logAudio) {
        this.logAudio = logAudio;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(String waterQuality) {
        this.waterQuality = waterQuality;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
