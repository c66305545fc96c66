/*
 * Describes one river row in a health statistics table: rank, river and chief names, health level,
 * region, water level, water problem, water quality, delimitation text and a double score. Every
 * descriptive attribute is a free string, so the class enforces no vocabulary for levels or
 * quality grades. Instances are collected in the list held by RiverHealthStatisticResp alongside
 * its per-level counts.
 */
package com.unicom.riverpatrolstatistics.model;

public class RiverHealthStatisticBean {
    /**
     * Set by the caller and not derived from score, so ordering by rankId and by score can differ
     * unless the producer keeps them in step.
     */
    private int rankId;
    private String riverName;
    private String chiefName;
    private String healthLevel;
    private String region;
    private String waterLevel;
    private String waterProblem;
    private String waterQuality;
    private String delimitation;
    /**
     * A double, unlike the float scores in the other model classes here, so it keeps more
     * precision.
     */
    private double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getChiefName() {
        return chiefName;
    }

    public void setChiefName(String chiefName) {
        this.chiefName = chiefName;
    }

    public String getHealthLevel() {
        return healthLevel;
    }

    public void setHealthLevel(String healthLevel) {
        this.healthLevel = healthLevel;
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
