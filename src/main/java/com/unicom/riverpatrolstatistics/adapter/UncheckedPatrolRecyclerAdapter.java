/*
 * Fills each row of a list of river-patrol tasks without a check-in with the reach name, region
 * name, chief level and chief name. The values are copied straight from the model getters.
 */
package com.unicom.riverpatrolstatistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.UncheckedPatrolItemResp;

/**
 * 未打卡巡河任务
 */
public class UncheckedPatrolRecyclerAdapter extends BaseQuickAdapter<UncheckedPatrolItemResp, BaseViewHolder> {
    public UncheckedPatrolRecyclerAdapter() {
        super(R.layout.unchecked_patrol_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only delegates, so all binding happens in convert.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, UncheckedPatrolItemResp model) {
        helper.setText(R.id.tv_reach_name, model.getReach_name());
        helper.setText(R.id.tv_region_name, model.getRegion_name());
        helper.setText(R.id.tv_chief_level, model.getLevel());
        helper.setText(R.id.tv_chief_name, model.getCheif());
    }
}
