/*
 * Year-month picker. It lists every month from January, YEARS - 1 years back, through the current
 * month as "yyyy-MM" strings. It preselects the last one and reports the picked year and month
 * separately.
 */
package com.unicom.commonui.util;

import android.app.Activity;
import android.view.Gravity;

import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 年月选择
 */
public class DateSelector {

    private static final int YEARS = 5; // 可选的年数，含今年

    public interface DateCallBack {
        void selected(String year, String month);
    }

    /**
     * 弹出年月选择器（近几年到本月，默认选中本月），选中后回调年和两位的月
     */
    public static void onYearMonthPicker(Activity activity, final DateCallBack callBack) {
        Calendar now = Calendar.getInstance();
        int curYear = now.get(Calendar.YEAR);
        int curMonth = now.get(Calendar.MONTH) + 1;
        List<String> yearMonths = new ArrayList<>();
        // When the current month is 3, the list has 4 full years of 12 months plus 3 months, 51
        // entries in all, oldest first.
        for (int year = curYear - YEARS + 1; year <= curYear; year++) {
            int lastMonth = year == curYear ? curMonth : 12;
            for (int month = 1; month <= lastMonth; month++) {
                yearMonths.add(String.format(Locale.US, "%d-%02d", year, month));
            }
        }
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(activity, yearMonths);
        picker.setOffset(3);
        // The last index is the current month, because the list is built in ascending order and
        // stops there.
        picker.setSelectedIndex(yearMonths.size() - 1);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Every item has the form "yyyy-MM", so the split always yields the year and a
                // two-digit month.
                String[] yearMonth = item.split("-");
                callBack.selected(yearMonth[0], yearMonth[1]);
            }
        });
        picker.show();
    }
}
