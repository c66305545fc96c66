/*
 * Bundles four counts, best, better, good and bad, with the list of per-river health rows. The
 * counts are set separately from the list, so nothing here ensures they match the number of rows
 * at each health level.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;
import java.util.List;

public class RiverHealthStatisticResp implements Serializable {
    private int best;
    private int better;
    private int good;
    private int bad;
    /**
     * Stores the caller's list reference as given and stays null until set.
     */
    private List<RiverHealthStatisticBean> list;

    public int getBest() {
        return best;
    }

    public void setBest(int best) {
        this.best = best;
    }

    public int getBetter() {
        return better;
    }

    public void setBetter(int better) {
        this.better = better;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getBad() {
        return bad;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public List<RiverHealthStatisticBean> getList() {
        return list;
    }

    public void setList(List<RiverHealthStatisticBean> list) {
        this.list = list;
    }
}
