/*
 * Shows the water-quality target rows: reach name and level, chief name, last year's quality and
 * this month's quality. An arrow icon is chosen from a numeric change code.
 */
package com.unicom.riverpatrolstatistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.WaterQualityScoreItemResp;

/**
 * 水质达标率
 */
public class WaterQualityTargetRecyclerAdapter extends BaseQuickAdapter<WaterQualityScoreItemResp, BaseViewHolder> {
    public WaterQualityTargetRecyclerAdapter() {
        super(R.layout.water_quality_target_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterQualityScoreItemResp model) {
        // Each value is concatenated with an empty string, so a null field shows the literal text
        // "null" instead of an empty view.
        helper.setText(R.id.tv_reach_name, "" + model.getReachName());
        helper.setText(R.id.tv_reach_level, "" + model.getReachLevel());
        helper.setText(R.id.tv_chief_name, "" + model.getChiefName());
        helper.setText(R.id.tv_last_year_wq, "" + model.getLastYearWq());
        helper.setText(R.id.tv_this_month_wq, "" + model.getThisMonthWq());
        ImageView ivWqChange = helper.getView(R.id.iv_wq_change);
        // Code 1 shows the up arrow and code 2 the down arrow. Code 3 and every other value,
        // including 0, show the unchanged icon.
        if(model.getWqChangeCode() == 1){
            ivWqChange.setImageResource(R.mipmap.ic_up_arrow);
        }else if(model.getWqChangeCode() == 2){
            ivWqChange.setImageResource(R.mipmap.ic_down_arrow);
        }else if(model.getWqChangeCode() == 3){
            ivWqChange.setImageResource(R.mipmap.ic_wq_unchange);
        }else {
            ivWqChange.setImageResource(R.mipmap.ic_wq_unchange);
        }
    }
}
