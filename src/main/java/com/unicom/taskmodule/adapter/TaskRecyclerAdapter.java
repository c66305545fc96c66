/*
 * Binds general task list entries to cards showing name, description, completion time, a
 * "已获goal/上限goal_max" counter with a progress bar, an optional reach name, a type label and an
 * action button. The button's text and background follow the mission status and the task's aims.
 * Button taps reach the adapter's owner through the item-child click callback.
 */
package com.unicom.taskmodule.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.commonui.util.PageJumpUtil;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.TaskListDTO;

public class TaskRecyclerAdapter extends BaseQuickAdapter<TaskListDTO.TaskDTO, BaseViewHolder> {




    public TaskRecyclerAdapter() {
        super(R.layout.task_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDTO.TaskDTO item) {
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_description,item.description);
        helper.setText(R.id.tv_time,item.completeTime);

        helper.setText(R.id.tv_count,"已获"+item.goal+"/上限"+item.goal_max);

        // The reach name view is written only when the name is non-empty.
        if(!TextUtils.isEmpty(item.reachName)){
            helper.setText(R.id.tv_river_name,item.reachName);
        }

        ProgressBar progressBar = helper.getView(R.id.pb_count);
        // goal is divided by goal_max, scaled by 100, and truncated with intValue before it is set
        // on the bar.
        double progress = item.goal/item.goal_max * 100;
        progressBar.setProgress(Double.valueOf(progress).intValue());

        Drawable complete = mContext.getResources().getDrawable(R.drawable.shape_soild_grey_corner_90);
        Drawable unComplete = mContext.getResources().getDrawable(R.drawable.shape_corner90_soild_blue);

        TextView tvGoFinish = helper.getView(R.id.tv_btn_go_finish);
        // Blue is applied first and reapplied for unfinished tasks; other statuses switch it to
        // grey below.
        tvGoFinish.setBackground(unComplete);
        // Only the status "未完成" gets an action prompt: temporary and patrol aims read "去完成", and
        // all other aims read "查看详情". Any other status string is shown as the button text itself.
        if(item.missionStatus.equals("未完成")){
            tvGoFinish.setBackground(unComplete);
            if(item.aims == PageJumpUtil.AIMS_TEMPORARY|| item.aims == PageJumpUtil.AIMS_PATROL){
                tvGoFinish.setText("去完成");
            }else {
                tvGoFinish.setText("查看详情");
            }
        }else {
            tvGoFinish.setText(item.missionStatus);
            tvGoFinish.setBackground(complete);
        }


        // Type 1 uses the task's own aims description, types 2 and 3 get fixed labels, and any
        // other type leaves the label unchanged.
        if(item.type == 1){
            helper.setText(R.id.tv_task_lable,item.aimsDesc);
        }
        else if(item.type==2){
            helper.setText(R.id.tv_task_lable,"最新问题");
        }else if (item.type ==3){
            helper.setText(R.id.tv_task_lable,"重点项目");
        }

        helper.addOnClickListener(R.id.tv_btn_go_finish);

    }
}
