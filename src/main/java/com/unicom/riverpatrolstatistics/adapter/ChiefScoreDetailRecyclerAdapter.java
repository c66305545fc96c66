/*
 * Shows one score-detail row per item: its category, its score with a sign and a color for gains
 * or losses, and its statistics time.
 */
package com.unicom.riverpatrolstatistics.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.ChiefScoreDetailItemResp;

public class ChiefScoreDetailRecyclerAdapter extends BaseQuickAdapter<ChiefScoreDetailItemResp, BaseViewHolder> {

    public ChiefScoreDetailRecyclerAdapter() {
        super(R.layout.chief_score_detail_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChiefScoreDetailItemResp model) {
        helper.setText(R.id.tv_score_category, model.getScoreCategory() + "");
        float score = model.getScore();
        TextView textView = (TextView) helper.getView(R.id.tv_score);
        // Colors are resolved through the topmost activity's application context, not the
        // adapter's own context.
        Context context = BaseTopTopActivity.getTopActivity().getApplicationContext();
        // Zero counts as a gain, so it shows in the primary color with a plus sign. A score of 2.5
        // shows "+2.5"; -1.5 keeps its own minus sign as "-1.5" in the negative color.
        if (score >= 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            textView.setText("+" + score);
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.negative_text_color));
            textView.setText(score + "");
        }
        helper.setText(R.id.tv_time, model.getStatsTime() + "");
    }
}
