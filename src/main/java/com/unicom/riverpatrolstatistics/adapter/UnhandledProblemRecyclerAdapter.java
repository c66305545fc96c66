/*
 * Fills each row of the unhandled-problem list with the water name, problem type and handler. The
 * report time is split into separate date and time views.
 */
package com.unicom.riverpatrolstatistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.UnhandledProblem;

/**
 * 未处理问题
 */
public class UnhandledProblemRecyclerAdapter extends BaseQuickAdapter<UnhandledProblem, BaseViewHolder> {
    public UnhandledProblemRecyclerAdapter() {
        super(R.layout.unhandled_problem_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnhandledProblem model) {
        helper.setText(R.id.tv_river_name, model.getWaterName());
        helper.setText(R.id.tv_type_name, model.getTypeName());
        helper.setText(R.id.tv_name, model.getHandleMan());
        // The report time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a timestamp. It is
        // then formatted twice, once as "yyyy-MM-dd" and once as "HH:mm:ss". The stored string
        // must match that pattern for the split to give meaningful parts.
        long reportTimeL = DateTimeUtils.date2TimeStampBySecond(model.getReport_time(), "yyyy-MM-dd HH:mm:ss");
        String day = DateTimeUtils.formatDataBySecond("yyyy-MM-dd", reportTimeL);
        String time = DateTimeUtils.formatDataBySecond("HH:mm:ss", reportTimeL);
        helper.setText(R.id.tv_day, day);
        helper.setText(R.id.tv_time, time);

    }
}
