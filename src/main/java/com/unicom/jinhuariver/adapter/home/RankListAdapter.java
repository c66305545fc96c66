/*
 * Binds ranking rows, showing each row's 1-based position as its rank, the user's name, region and
 * score with a "分" suffix, plus a star rating derived from the score. The star bar is created and
 * added on a row's first bind, then reused when that row view is recycled. The rank text gets one
 * of three colours for the top three positions and black for every other rank.
 */
package com.unicom.jinhuariver.adapter.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.home.MonthlyDashBoardDTO;
import com.unicom.jinhuariver.model.home.RankListDTO;
import com.unicom.jinhuariver.widget.RatingStarBar;

/**
 * 排行数据
 */

public class RankListAdapter extends BaseQuickAdapter<RankListDTO.RankDTO, BaseViewHolder> {

    private int index = 1;

    public RankListAdapter() {
        super(R.layout.rank_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListDTO.RankDTO item) {

        TextView tvRank = helper.getView(R.id.tv_rank);
        // The field is recomputed from the adapter position on each bind, so it only holds the row
        // being bound; position 0 shows "1", position 4 shows "5".
        index = helper.getAdapterPosition() + 1;
        tvRank.setText(index + "");

        helper.setText(R.id.tv_name, item.userName);
        helper.setText(R.id.tv_location, item.cascadeRegion);
        helper.setText(R.id.tv_score, String.valueOf(item.score) + "分");

        LinearLayout llInfo = helper.getView(R.id.ll_info);
        // Two children means no star bar has been added yet; once added it sits at child index 2,
        // and the else branch reuses it for recycled rows.
        if (llInfo.getChildCount() == 2) {
            RatingStarBar ratingStarBar = new RatingStarBar(mContext);
            //设置星级
            llInfo.addView(ratingStarBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ratingStarBar.setRating(MonthlyDashBoardDTO.getStar(item.score));
        } else {
            ((RatingStarBar) llInfo.getChildAt(2)).setRating(MonthlyDashBoardDTO.getStar(item.score));

        }

        // Every case sets a colour, including the default, because a recycled row would otherwise
        // keep the orange or blue of an earlier top-three rank.
        switch (index) {
            case 1:
                tvRank.setTextColor(mContext.getResources().getColor(R.color.text_color_orange_f36100));
                break;
            case 2:
                tvRank.setTextColor(mContext.getResources().getColor(R.color.text_color_blue_3266ff));
                break;
            case 3:
                tvRank.setTextColor(mContext.getResources().getColor(R.color.text_blue_nomal));
                break;
            default:
                tvRank.setTextColor(mContext.getResources().getColor(R.color.text_black));

                break;
        }

    }


}
