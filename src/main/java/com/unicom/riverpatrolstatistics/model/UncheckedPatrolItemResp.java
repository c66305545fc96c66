/*
 * Describes one reach in a list of unchecked patrol results: its reach name, region name, chief
 * and level, all held as strings.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

public class UncheckedPatrolItemResp implements Serializable {
    /**
     * The accessors keep the underscore names, such as getReach_name, so bean-based mapping sees
     * reach_name rather than reachName.
     */
    private String reach_name;
    private String region_name;
    private String cheif;
    private String level;

    public String getCheif() {
        return cheif;
    }

    public void setCheif(String cheif) {
        this.cheif = cheif;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReach_name() {
        return reach_name;
    }

    public void setReach_name(String reach_name) {
        this.reach_name = reach_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
