/*
 * Binds yearly tasks to cards with name, description, completion time, a "已获goal/上限goal_max"
 * counter and progress bar, and a check button. The button's label and background come from the
 * mission status first and then from the canHandle flag. Taps on it are reported through the
 * item-child click callback.
 */
package com.unicom.taskmodule.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.YearlyTaskRecyclerDTO;

public class YearlyTaskRecyclerAdapter extends BaseQuickAdapter<YearlyTaskRecyclerDTO.TaskDTO, BaseViewHolder> {




    public YearlyTaskRecyclerAdapter() {
        super(R.layout.task_recycle_item_yearly_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, YearlyTaskRecyclerDTO.TaskDTO item) {
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_description,item.description);
        helper.setText(R.id.tv_time,item.completeTime);
        helper.setText(R.id.tv_count,"已获"+item.goal+"/上限"+item.goal_max);

        ProgressBar progressBar = helper.getView(R.id.pb_count);
        // goal is divided by goal_max, scaled by 100, and truncated with intValue before it is set
        // on the bar.
        double progress = item.goal/item.goal_max * 100;
        progressBar.setProgress(Double.valueOf(progress).intValue());

        Drawable unFocusTag = mContext.getResources().getDrawable(R.drawable.shape_corner3_stroke_blue);
        Drawable FocusTag = mContext.getResources().getDrawable(R.drawable.shape_corner3_soild_ffd5edff);

        Drawable complete = mContext.getResources().getDrawable(R.drawable.shape_soild_grey_corner_90);
        Drawable unComplete = mContext.getResources().getDrawable(R.drawable.shape_corner90_soild_blue);

        TextView tvGoCheck = helper.getView(R.id.tv_btn_go_check);

        // The order matters: "已完成" and "已过期" win over canHandle and get the grey background with
        // the status as text. Only the remaining statuses use blue, showing "更新进度" when the user
        // can handle the task and "查看详情" otherwise.
        if(item.missionStatus.equals("已完成")){
            tvGoCheck.setBackground(complete);
            tvGoCheck.setText("已完成");
        }
        else if(item.missionStatus.equals("已过期")){
            tvGoCheck.setBackground(complete);
            tvGoCheck.setText("已过期");
        }
        else if(item.canHandle){
            tvGoCheck.setBackground(unComplete);
            tvGoCheck.setText("更新进度");
        }

        else {
            tvGoCheck.setBackground(unComplete);
            tvGoCheck.setText("查看详情");
        }

        helper.addOnClickListener(R.id.tv_btn_go_check);
    }
}
