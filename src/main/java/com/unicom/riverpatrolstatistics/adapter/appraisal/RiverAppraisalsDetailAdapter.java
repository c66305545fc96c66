/*
 * Shows river appraisal cards. Each card's top gradient colour is chosen by comparing the
 * health-level string, and then the health level, river name, region, water level, water quality,
 * water problem and delimitation texts are written.
 */
package com.unicom.riverpatrolstatistics.adapter.appraisal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.apparisal.RiverAppraisalsResp;

public class RiverAppraisalsDetailAdapter extends BaseQuickAdapter<RiverAppraisalsResp, BaseViewHolder> {
    public RiverAppraisalsDetailAdapter() {
        super(R.layout.riverpatrolstatistic_river_appraisals_detail_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseViewHolder helper, RiverAppraisalsResp item) {
        View viewTopGradient = helper.getView(R.id.view_top_gradient);
        // The comparison matches exact strings. "健康" gives blue, "非常健康" deep blue, "亚健康" yellow,
        // and any other text red. getHealthLevel must not return null, because equals is called on
        // it.
        if (item.getHealthLevel().equals("健康")) {
            viewTopGradient.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_blue_gradient));
        } else if (item.getHealthLevel().equals("非常健康")) {
            viewTopGradient.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_deep_blue_gradient));
        } else if (item.getHealthLevel().equals("亚健康")) {
            viewTopGradient.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_yellow_gradient));
        } else {
            viewTopGradient.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_red_gradient));
        }
        // The setText calls are chained because each one returns the holder.
        helper.setText(R.id.tv_health, item.getHealthLevel())
                .setText(R.id.tv_river_name, item.getRiverName())
                .setText(R.id.tv_region, item.getRegion())
                .setText(R.id.tv_water_level, item.getWaterLevel())
                .setText(R.id.tv_water_quality, item.getWaterQuality())
                .setText(R.id.tv_water_problem, item.getWaterProblem())
                .setText(R.id.tv_delimitation, item.getDelimitation());
    }
}
