/*
 * Holds one person's log counts within a patrol category: this week's count, and this month's
 * compliant and total counts. The fields are primitive ints, so absent values read as 0. A ratio
 * of compliant to total must therefore guard against a zero total.
 */
package com.unicom.riverpatrol.model;

import java.io.Serializable;

public class PersonLogStatisticsDataResp implements Serializable {
    private int category;//巡河类别
    private int curWeekCount;//本周的日志数量
    private int curMonthNormalCount;//本月达标的日志数量
    private int curMonthTotalCount;//本月总的日志数量

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCurMonthNormalCount() {
        return curMonthNormalCount;
    }

    public void setCurMonthNormalCount(int curMonthNormalCount) {
        this.curMonthNormalCount = curMonthNormalCount;
    }

    public int getCurMonthTotalCount() {
        return curMonthTotalCount;
    }

    public void setCurMonthTotalCount(int curMonthTotalCount) {
        this.curMonthTotalCount = curMonthTotalCount;
    }

    public int getCurWeekCount() {
        return curWeekCount;
    }

    public void setCurWeekCount(int curWeekCount) {
        this.curWeekCount = curWeekCount;
    }
}
