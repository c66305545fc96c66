/*
 * Binds yearly tasks awaiting evaluation to rows of name, chief and deadline, plus an evaluate
 * button. The button's text reflects whether the current user has already commented on the task,
 * and its taps go to the item-child click callback.
 */
package com.unicom.taskmodule.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.TaskYearlyEvaluateRecyclerBean;

public class YearlyTaskEvaluateRecyclerAdapter extends BaseQuickAdapter<TaskYearlyEvaluateRecyclerBean,BaseViewHolder> {

    public YearlyTaskEvaluateRecyclerAdapter() {
        super(R.layout.task_recycle_item_yearly_evaluate_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskYearlyEvaluateRecyclerBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_chiefName,item.getChief());
        helper.setText(R.id.tv_time,item.getDeadline());

        Drawable complete = mContext.getResources().getDrawable(R.drawable.shape_corner3_soild_gray);
        Drawable unComplete = mContext.getResources().getDrawable(R.drawable.shape_corner3_soild_ffd5edff);

        TextView tvToEvaluate = helper.getView(R.id.tv_btn_go_evaluate);
        // The text is "已评价" once the current user has commented and "去评价" otherwise; the button
        // background is not changed here.
        if (item.isCommentedByCurrentUser()){
            tvToEvaluate.setText("已评价");
        }else{
            tvToEvaluate.setText("去评价");
        }

        helper.addOnClickListener(R.id.tv_btn_go_evaluate);
    }
}
