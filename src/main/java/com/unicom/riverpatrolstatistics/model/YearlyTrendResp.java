/*
 * Yearly trend as a list of monthly average scores under the key bars, one entry for each bar.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * 年度趋势（各月平均积分）
 */
public class YearlyTrendResp extends BaseModel {
    private List<MonthlyAverageScore> bars;

    public List<MonthlyAverageScore> getBars() {
        return bars;
    }

    public void setBars(List<MonthlyAverageScore> bars) {
        this.bars = bars;
    }
}
