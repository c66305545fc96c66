/*
 * Fills the shared record-or-log row layout with a log's title, submit time, river and status. It
 * hides the log-status strip, which only the record adapter can show.
 */
package com.unicom.riverpatrol.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.LogItemDataResp;

public class RiverPatrolLogRecyclerAdapter extends BaseQuickAdapter<LogItemDataResp, BaseViewHolder> {
    public RiverPatrolLogRecyclerAdapter() {
        super(R.layout.river_patrol_record_or_log_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogItemDataResp item) {
        helper.setText(R.id.tv_name, item.getLogTitle());
        helper.setText(R.id.tv_time, item.getLogSubmitTime());
        // The "" prefix renders a null river or status as the literal text "null".
        helper.setText(R.id.tv_location, "" + item.getOwnRiver());
        helper.setText(R.id.tv_long, "" + item.getStatus());
        helper.getView(R.id.ll_log_status).setVisibility(View.GONE);
    }
}
