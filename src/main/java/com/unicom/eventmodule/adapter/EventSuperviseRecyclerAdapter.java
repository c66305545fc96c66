/*
 * Renders one supervision record per row, with the supervision block always filled. The
 * responsible party's feedback block is shown only once feedback text exists. A feedback button
 * appears for records that allow feedback, and its taps reach the host as child clicks.
 */
package com.unicom.eventmodule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.DetailSuperviseBean;

public class EventSuperviseRecyclerAdapter extends BaseQuickAdapter<DetailSuperviseBean, BaseViewHolder> {

    public EventSuperviseRecyclerAdapter() {
        super(R.layout.event_recycler_item_supervise);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailSuperviseBean item) {
        helper.setText(R.id.tv_responsible_name, item.getResponsible_man_name());
        helper.setText(R.id.tv_supervise_role, item.getSuperviseRole());
        helper.setText(R.id.tv_responsible_time, item.getFeedback_time());
        helper.setText(R.id.tv_responsible_content, item.getFeedback());

        helper.setText(R.id.tv_supervise_time, item.getSupervise_time());
        helper.setText(R.id.tv_supervise_name, item.getSupervise_man());
        helper.setText(R.id.tv_supervise_role, item.getSuperviseRole());
        helper.setText(R.id.tv_theme, item.getTheme());
        helper.setText(R.id.tv_supervise_responsible_name, item.getResponsible_man_name());
        helper.setText(R.id.tv_supervise_content, item.getContent());

        // An empty or null feedback hides the whole responsible section.
        if (TextUtils.isEmpty(item.getFeedback())) {
            helper.setGone(R.id.ll_responsible, false);
        } else {
            helper.setGone(R.id.ll_responsible, true);
        }
        // The button shows only when the record reports that feedback is allowed.
        if (item.isCanFeedback()) {
            helper.setGone(R.id.btn_feedback, true);
        } else {
            helper.setGone(R.id.btn_feedback, false);
        }
        helper.addOnClickListener(R.id.btn_feedback);
    }
}
