package com.unicom.jinhuariver.model.search;

import java.io.Serializable;

/**
 * One ranked entry in a search result.
 */
public class SearchRankBean implements Serializable {


    /**
     * belongRegionCode : 13001362071680
     * belongRegionCodeStr : 32-13-001-362-071-680
     * chiefLevel : 6
     * diff : 1
     * rank : 2
     * score : 92
     */

    private long belongRegionCode;
    /**
     * Stored separately from the numeric belongRegionCode. Nothing here keeps the two consistent.
     */
    private String belongRegionCodeStr;
    private int chiefLevel;
    private String chiefName;
    private float diff;
    private int rank;
    private float score;

    public long getBelongRegionCode() {
        return belongRegionCode;
    }

    public void setBelongRegionCode(long belongRegionCode) {
        this.belongRegionCode = belongRegionCode;
    }

    public String getBelongRegionCodeStr() {
        return belongRegionCodeStr;
    }

    public void setBelongRegionCodeStr(String belongRegionCodeStr) {
        this.belongRegionCodeStr = belongRegionCodeStr;
    }

    public int getChiefLevel() {
        return chiefLevel;
    }

    public void setChiefLevel(int chiefLevel) {
        this.chiefLevel = chiefLevel;
    }

    public String getChiefName() {
        return chiefName;
    }

    public void setChiefName(String chiefName) {
        this.chiefName = chiefName;
    }

    public float getDiff() {
        return diff;
    }

    public void setDiff(float diff) {
        this.diff = diff;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
