/*
 * Lists regions ranked by monthly average score, showing region name and score. The base class
 * binds those fields through convert. The rank cell is then set: the first three positions get
 * rank images, and later rows show the number position + 1.
 */
package com.unicom.riverpatrolstatistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScoreRank;

public class MouthlyScoreRankRecyclerAdapter extends BaseQuickAdapter<MonthlyAverageScoreRank, BaseViewHolder> {
    public MouthlyScoreRankRecyclerAdapter() {
        super(R.layout.mouthly_score_rank_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Calling the base first binds the name and score before the rank cell is adjusted.
        super.onBindViewHolder(holder, position);
        TextView tv_rank_num = (TextView) holder.getView(R.id.tv_rank_num);
        ImageView iv_rank_num = (ImageView) holder.getView(R.id.iv_rank_num);
        // Nothing more is done when the layout lacks either rank view.
        if (tv_rank_num == null || iv_rank_num == null)
            return;
        // Image and number visibility are set in every branch because holders are reused; position
        // 3 shows "4".
        if (position == 0) {
            iv_rank_num.setVisibility(View.VISIBLE);
            tv_rank_num.setVisibility(View.GONE);
            iv_rank_num.setImageResource(R.mipmap.rank_top_1);
        } else if (position == 1) {
            iv_rank_num.setVisibility(View.VISIBLE);
            tv_rank_num.setVisibility(View.GONE);
            iv_rank_num.setImageResource(R.mipmap.rank_top_2);

        } else if (position == 2) {
            iv_rank_num.setVisibility(View.VISIBLE);
            tv_rank_num.setVisibility(View.GONE);
            iv_rank_num.setImageResource(R.mipmap.rank_top_3);
        } else {
            iv_rank_num.setVisibility(View.GONE);
            tv_rank_num.setVisibility(View.VISIBLE);
            tv_rank_num.setText((position + 1) + "");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthlyAverageScoreRank model) {
        helper.setText(R.id.tv_area, model.getRegionName());
        // The score is shown through string concatenation, with no rounding.
        helper.setText(R.id.tv_score,model.getScore()+"");
    }
}
