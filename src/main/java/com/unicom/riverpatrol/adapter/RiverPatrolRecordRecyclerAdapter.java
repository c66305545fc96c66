/*
 * Binds patrol track records to the shared record-or-log row, filling in the person, time span,
 * river, duration, mileage and status. When isShowCommitLog is set, each row also shows whether a
 * log exists for the track. Unsubmitted tracks get a submit button, which is enabled only when the
 * track ended on the current day. Taps on that button reach the adapter's child-click listener.
 */
package com.unicom.riverpatrol.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.RecordItemResp;

public class RiverPatrolRecordRecyclerAdapter extends BaseQuickAdapter<RecordItemResp, BaseViewHolder> {
    /**
     * Used only to resolve the log-status text colours.
     */
    private Context context;
    boolean isShowCommitLog;
    int category;

    public RiverPatrolRecordRecyclerAdapter(Activity context, int category, boolean isShowCommitLog) {
        super(R.layout.river_patrol_record_or_log_recycler_item);
        this.context = context;
        this.category = category;
        this.isShowCommitLog = isShowCommitLog;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordItemResp item) {
        helper.setText(R.id.tv_name, item.getPatrolPerson());
        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        helper.setText(R.id.tv_location, item.getRiverName());
        // The "" prefix, like the one on status below, makes a null value show as "null" rather
        // than failing.
        helper.setText(R.id.tv_status, "" + item.getTotalTime());
        // Mileage is shown as given, with "km" appended and no rounding, so 3.456 appears as
        // "3.456km".
        helper.setText(R.id.tv_distance, item.getTotalMileage() + "km");
        helper.setText(R.id.tv_long, "" + item.getStatus());
        LinearLayout ll_log_status = (LinearLayout) helper.getView(R.id.ll_log_status);
        if (isShowCommitLog) {
            ll_log_status.setVisibility(View.VISIBLE);
            TextView tvLogStatus = (TextView) helper.getView(R.id.tv_log_status);
            Button btnSubmit = (Button) helper.getView(R.id.btn_submit);
            // Only needLog equal to "1" counts as submitted; null, empty or any other value falls
            // to the unsubmitted branch.
            if (!TextUtils.isEmpty(item.getNeedLog()) && item.getNeedLog().equals("1")) {
                helper.setText(R.id.tv_log_status, "已提交");
                tvLogStatus.setTextColor(ContextCompat.getColor(context, R.color.black_191919));
                btnSubmit.setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_log_status, "未提交");
                tvLogStatus.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                btnSubmit.setVisibility(View.VISIBLE);
                //只有当天的轨迹才能提交日志或者编辑日志
                long patrolEndTimeL = DateTimeUtils.date2TimeStampBySecond(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                // The end time is parsed to seconds and reformatted as a day, so only the
                // year-month-day part is compared with today's day string. A track that ended late
                // on the previous day is therefore disabled and shown with the gray shape.
                String patrolEndTimeDay = DateTimeUtils.formatDataBySecond("yyyy-MM-dd", patrolEndTimeL);
                String curDay = DateTimeUtils.getNow("yyyy-MM-dd");
                if (patrolEndTimeDay.equals(curDay)) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setBackgroundResource(R.drawable.shape_blue_small);
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.shape_gray_small);
                }
                // The listener is registered only in this branch, where the button is visible.
                helper.addOnClickListener(R.id.btn_submit);
            }
        } else {
            // A recycled row may have had the strip made visible by an earlier bind, so it must be
            // hidden again here.
            ll_log_status.setVisibility(View.GONE);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
