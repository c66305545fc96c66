/*
 * Shows, for each region, its standard, bonus and deduct points for one indicator fixed when the
 * adapter is built. Indicator 3 reads the sewage fields and indicator 2 reads the sign fields.
 */
package com.unicom.riverpatrolstatistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScoreRank;

public class PublicSignsRecyclerAdapter extends BaseQuickAdapter<MonthlyAverageScoreRank, BaseViewHolder> {
    /**
     * Set once in the constructor; it decides which group of point fields every row shows.
     */
    private int indicator;

    public PublicSignsRecyclerAdapter(int indicator) {
        super(R.layout.public_signs_recycler_item);
        this.indicator = indicator;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
    @Override
    protected void convert(BaseViewHolder helper, MonthlyAverageScoreRank model) {
        // The region name is set for every indicator value.
        helper.setText(R.id.tv_chief_or_region,model.getRegionName());
        // Any indicator other than 2 or 3 leaves the three point views unchanged, so they keep the
        // layout's text or a reused row's old values.
        if(indicator==3){
            helper.setText(R.id.tv_standard_points,String.valueOf(model.getSewageStandard()));
            helper.setText(R.id.tv_bonus_points,String.valueOf(model.getSewageBonus()));
            helper.setText(R.id.tv_deduct_points,String.valueOf(model.getSewageDeduct()));
        }else if(indicator==2){
            helper.setText(R.id.tv_standard_points,String.valueOf(model.getSignStandard()));
            helper.setText(R.id.tv_bonus_points,String.valueOf(model.getSignBonus()));
            helper.setText(R.id.tv_deduct_points,String.valueOf(model.getSignDeduct()));
        }
    }
}
