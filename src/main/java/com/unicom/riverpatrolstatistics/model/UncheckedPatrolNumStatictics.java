/*
 * Counts items for one region, split into five levels: province, city, country, town and village.
 * Each count is an int that defaults to 0. The region is a free string, and the class computes no
 * total across levels, so any sum is built by the caller.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

public class UncheckedPatrolNumStatictics implements Serializable {
    private String region;
    /**
     * Accessor names keep the underscores, for example getCountry_num, so mapped property names
     * match the field names exactly.
     */
    private int country_num;
    private int town_num;
    private int village_num;
    private int city_num;
    private int province_num;

    public int getCity_num() {
        return city_num;
    }

    public void setCity_num(int city_num) {
        this.city_num = city_num;
    }

    public int getCountry_num() {
        return country_num;
    }

    public void setCountry_num(int country_num) {
        this.country_num = country_num;
    }

    public int getProvince_num() {
        return province_num;
    }

    public void setProvince_num(int province_num) {
        this.province_num = province_num;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getTown_num() {
        return town_num;
    }

    public void setTown_num(int town_num) {
        this.town_num = town_num;
    }

    public int getVillage_num() {
        return village_num;
    }

    public void setVillage_num(int village_num) {
        this.village_num = village_num;
    }
}
