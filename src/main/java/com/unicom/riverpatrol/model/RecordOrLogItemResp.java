/*
 * Holds one river's patrol and log statistics for a person in an area. For both tracks and logs it
 * keeps a required count, a valid count and an all count (valid plus repeated). It also holds area
 * codes from province down to village, the river's identity and level, a paging flag and a
 * completion flag. PatrolRecordOrLogRecyclerAdapter displays the river, person, required and valid
 * counts, and completion.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

public class RecordOrLogItemResp extends BaseModel {
    /**
     * Primitive, so it reads 0 when unset.
     */
    private int patrolRiverTrackId;
    private int totalLogCount;// 应写日志
    /**
     * Stored separately from the required and valid log counts; nothing here relates it to them.
     */
    private int againWriteLogCount;//应再次填写日志的数量
    /**
     * By its meaning this should be at least normalLogCount, but the setters do not enforce that.
     */
    private int allLogCount;//有效日志+重复日志
    private int normalLogCount;//有效日志
    private int riverId;
    private String riverName;
    private String level;
    private String patrolPerson;
    private String politicalArea;
    /**
     * A single area code kept alongside the per-level codes below; nothing here checks that they
     * agree.
     */
    private String politicalAreaCode;

    /**
     * Each administrative level has its own String code, and nothing here checks that a lower code
     * lies within a higher one.
     */
    private String cityAreaCode;//市级区域码
    private String provinceAreaCode;//省级区域码
    private String districtAreaCode;//县级区域码
    private String townAreaCode;//乡级区域码
    private String villageAreaCode;//村级区域码

    /**
     * As with logs, this should be at least normalTrackCount, but nothing enforces it.
     */
    private int allTrackCount;//有效轨迹和重复轨迹
    private int totalTrackCount;// 应巡轨迹
    private int normalTrackCount;//有效轨迹

    /**
     * A numeric level code held separately from the text level, with no link kept between the two.
     */
    private long levelCode;
    /**
     * A paging flag stored on each item rather than on the list wrapper.
     */
    private boolean hasNext;
    /**
     * The adapter treats null or "未达标" as not met and any other text as met, so an unexpected
     * string shows as complete.
     */
    private String isComplete;//河流巡查是否达标

    public int getPatrolRiverTrackId() {
        return patrolRiverTrackId;
    }

    public void setPatrolRiverTrackId(int patrolRiverTrackId) {
        this.patrolRiverTrackId = patrolRiverTrackId;
    }

    public int getAgainWriteLogCount() {
        return againWriteLogCount;
    }

    public void setAgainWriteLogCount(int againWriteLogCount) {
        this.againWriteLogCount = againWriteLogCount;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public String getDistrictAreaCode() {
        return districtAreaCode;
    }

    public void setDistrictAreaCode(String districtAreaCode) {
        this.districtAreaCode = districtAreaCode;
    }

    public String getProvinceAreaCode() {
        return provinceAreaCode;
    }

    public void setProvinceAreaCode(String provinceAreaCode) {
        this.provinceAreaCode = provinceAreaCode;
    }

    public String getTownAreaCode() {
        return townAreaCode;
    }

    public void setTownAreaCode(String townAreaCode) {
        this.townAreaCode = townAreaCode;
    }

    public String getVillageAreaCode() {
        return villageAreaCode;
    }

    public void setVillageAreaCode(String villageAreaCode) {
        this.villageAreaCode = villageAreaCode;
    }

    public int getAllLogCount() {
        return allLogCount;
    }

    public void setAllLogCount(int allLogCount) {
        this.allLogCount = allLogCount;
    }

    public int getTotalLogCount() {
        return totalLogCount;
    }

    public void setTotalLogCount(int totalLogCount) {
        this.totalLogCount = totalLogCount;
    }

    public int getNormalLogCount() {
        return normalLogCount;
    }

    public void setNormalLogCount(int normalLogCount) {
        this.normalLogCount = normalLogCount;
    }

    public String getPoliticalArea() {
        return politicalArea;
    }

    public void setPoliticalArea(String politicalArea) {
        this.politicalArea = politicalArea;
    }

    public String getPoliticalAreaCode() {
        return politicalAreaCode;
    }

    public void setPoliticalAreaCode(String politicalAreaCode) {
        this.politicalAreaCode = politicalAreaCode;
    }

    public int getRiverId() {
        return riverId;
    }

    public void setRiverId(int riverId) {
        this.riverId = riverId;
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

    public int getAllTrackCount() {
        return allTrackCount;
    }

    public void setAllTrackCount(int allTrackCount) {
        this.allTrackCount = allTrackCount;
    }

    public int getTotalTrackCount() {
        return totalTrackCount;
    }

    public void setTotalTrackCount(int totalTrackCount) {
        this.totalTrackCount = totalTrackCount;
    }

    public int getNormalTrackCount() {
        return normalTrackCount;
    }

    public void setNormalTrackCount(int normalTrackCount) {
        this.normalTrackCount = normalTrackCount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(long levelCode) {
        this.levelCode = levelCode;
    }


    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
