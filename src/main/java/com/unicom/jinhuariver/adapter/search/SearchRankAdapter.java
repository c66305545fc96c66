/*
 * Binds town-wide ranking rows. The base binding calls convert, which fills name, score and
 * difference and highlights the row whose chief name matches the one given to the constructor.
 * onBindViewHolder then sets the rank marker: a medal image for the first three positions and the
 * number as text for every later one.
 */
package com.unicom.jinhuariver.adapter.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.search.SearchRankBean;

/**
 * @Description: 全镇排行
 */
public class SearchRankAdapter extends BaseQuickAdapter<SearchRankBean, BaseViewHolder> {
    /**
     * Compared with each row's chief name using equals; when this is null, no row is highlighted.
     */
    private String chiefName;//用于定位本人高亮

    public SearchRankAdapter(String chiefName) {
        super(R.layout.recycle_item_seach_rank);
        this.chiefName=chiefName;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs the base binding first, so the rank marker is set after convert has filled the row.
        super.onBindViewHolder(holder, position);
        TextView tvRankNum = holder.getView(R.id.tv_rank_num);
        ImageView ivRankNum = holder.getView(R.id.iv_rank_num);

        // Skips the rank marker for any row view that lacks either of these views.
        if (null != tvRankNum && null != ivRankNum) {
            // Every branch sets both visibilities because recycled rows may come from the other
            // case; position 3, for example, hides the image and shows "4".
            if (position == 0) {
                ivRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.GONE);
                ivRankNum.setImageResource(R.mipmap.rank_top_1);
            } else if (position == 1) {
                ivRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.GONE);
                ivRankNum.setImageResource(R.mipmap.rank_top_2);
            } else if (position == 2) {
                ivRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.GONE);
                ivRankNum.setImageResource(R.mipmap.rank_top_3);
            } else {
                ivRankNum.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setText((position + 1) + "");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull SearchRankBean model) {
        helper.setText(R.id.tv_name, model.getChiefName());
        helper.setText(R.id.tv_score, model.getScore() + "");

        TextView tvScoreChainRatio = helper.getView(R.id.tv_score_chain_ratio);
        tvScoreChainRatio.setText(model.getDiff() + "");
        // Both branches set a colour so a recycled row does not keep the highlight from another
        // chief.
        if (model.getChiefName().equals(chiefName)){

            helper.setBackgroundColor(R.id.ll_main,mContext.getResources().getColor(R.color.text_hint));
        }else {
            helper.setBackgroundColor(R.id.ll_main,mContext.getResources().getColor(R.color.transparent));
        }

    }
}
