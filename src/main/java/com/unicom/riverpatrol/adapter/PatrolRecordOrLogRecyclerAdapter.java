/*
 * Renders per-river statistics rows that count either patrols or logs. Which one is fixed once per
 * adapter by the page code given at construction. Each row shows the river and the person, a
 * labelled required count and valid count, and a yes/no completion flag coloured by its value.
 */
package com.unicom.riverpatrol.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.RecordOrLogItemResp;

public class PatrolRecordOrLogRecyclerAdapter extends BaseQuickAdapter<RecordOrLogItemResp, BaseViewHolder> {
    /**
     * Page codes 0 and 2 pick the patrol labels and track counts, and codes 1 and 3 pick the log
     * labels and log counts. Any other value matches no case, so those four views keep whatever
     * text the layout or an earlier bind gave them.
     */
    private int srcPage;

    public PatrolRecordOrLogRecyclerAdapter(int srcPage) {
        super(R.layout.patrol_record_or_log_recycler_item);
        this.srcPage=srcPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordOrLogItemResp item) {
        helper.setText(R.id.tv_river_name,item.getRiverName());
        helper.setText(R.id.tv_patrol_person,item.getPatrolPerson());
        switch (srcPage) {
            case 2:
            case 0:
                helper.setText(R.id.tv_total_track_label, "应巡次数：");
                helper.setText(R.id.tv_normal_track_label, "有效巡查：");
                helper.setText(R.id.tv_total_track_count, "" + item.getTotalTrackCount());
                helper.setText(R.id.tv_normal_track_count, "" + item.getNormalTrackCount());
                break;
            case 3:
            case 1:
                helper.setText(R.id.tv_total_track_label, "应写日志：");
                helper.setText(R.id.tv_normal_track_label, "有效日志：");
                helper.setText(R.id.tv_total_track_count, "" + item.getTotalLogCount());
                helper.setText(R.id.tv_normal_track_count, "" + item.getNormalLogCount());
                break;
        }
        TextView tv_is_complete = (TextView) helper.getView(R.id.tv_is_complete);
        String isComplete;
        // A null flag or the exact text "未达标" shows "否" in red, while any other value, even an
        // empty string, shows "是" in black. Colours are resolved against the activity returned by
        // BaseTopTopActivity.getTopActivity().
        if (item.getIsComplete() == null || item.getIsComplete().equals("未达标")) {
            isComplete = "否";
            tv_is_complete.setTextColor(ContextCompat.getColor(BaseTopTopActivity.getTopActivity(),R.color.text_red));
        } else {
            tv_is_complete.setTextColor(ContextCompat.getColor(BaseTopTopActivity.getTopActivity(),R.color.text_black));
            isComplete = "是";
        }
        tv_is_complete.setText(isComplete);
    }
}
