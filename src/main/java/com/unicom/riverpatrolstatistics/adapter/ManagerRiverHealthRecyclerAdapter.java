/*
 * Lists river-health entries as a ranked table with river name, chief name and score. The rank
 * shown is the adapter position plus one. The first three ranks get large text in their own
 * colors, rank 4 uses the primary color at small size, and later ranks use black at small size.
 */
package com.unicom.riverpatrolstatistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.RiverHealthStatisticBean;

public class ManagerRiverHealthRecyclerAdapter extends BaseQuickAdapter<RiverHealthStatisticBean, BaseViewHolder> {


    public ManagerRiverHealthRecyclerAdapter() {
        super(R.layout.riverstatistic_river_health_rank_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverHealthStatisticBean item) {
        TextView tvRank = helper.getView(R.id.tv_rank);
        TextView tvSt = helper.getView(R.id.tv_st);
        // Text sizes in scaled pixels, the unit setTextSize(float) uses.
        float bigSize = 18;
        float smallSize = 9;
        // Position 0 shows rank 1. If the holder has no adapter position (-1), rank is 0 and falls
        // into the default black style.
        int rank = helper.getAdapterPosition() + 1;
        tvRank.setText((helper.getAdapterPosition() + 1) + "");
        // Each branch sets both color and size because holders are reused; a reused row would
        // otherwise keep the previous rank's style.
        if (rank == 1) {
            tvRank.setTextColor(mContext.getResources().getColor(R.color.riverpatrolstatistics_score_dynamic_text_one));
            tvRank.setTextSize(bigSize);
            tvSt.setTextColor(mContext.getResources().getColor(R.color.riverpatrolstatistics_score_dynamic_text_one));
        } else if (rank == 2) {
            tvRank.setTextColor(mContext.getResources().getColor(R.color.riverpatrolstatistics_score_dynamic_text_two));
            tvRank.setTextSize(bigSize);
            tvSt.setTextColor(mContext.getResources().getColor(R.color.riverpatrolstatistics_score_dynamic_text_two));
        } else if (rank == 3) {
            tvRank.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvRank.setTextSize(bigSize);
            tvSt.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (rank == 4) {
            tvRank.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvRank.setTextSize(smallSize);
            tvSt.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            tvRank.setTextColor(mContext.getResources().getColor(R.color.black_191919));
            tvRank.setTextSize(smallSize);
            tvSt.setTextColor(mContext.getResources().getColor(R.color.black_191919));
        }
        helper.setText(R.id.tv_name, item.getRiverName());
        // The tv_location view receives the chief name.
        helper.setText(R.id.tv_location, item.getChiefName());
        helper.setText(R.id.tv_score, item.getScore() + "");
    }
}
