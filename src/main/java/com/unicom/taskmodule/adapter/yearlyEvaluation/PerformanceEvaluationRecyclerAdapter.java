/*
 * Binds performance-evaluation rows, each with a report button, an evaluate button and a selection
 * checkbox, and keeps a multi-select mode that outside code drives. convert calls initBtn before
 * initCheckBox because initCheckBox toggles llBtnArea, which initBtn looks up. showCheckBox and
 * setCheckAll change adapter-wide flags and rebind every row. The two public flags record whether
 * the selection was changed by hand since select-all or since it was cleared, for callers to read.
 */
package com.unicom.taskmodule.adapter.yearlyEvaluation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.yearlyEvaluation.PerformanceEvaluationRecyclerBean;

public class PerformanceEvaluationRecyclerAdapter extends BaseQuickAdapter<PerformanceEvaluationRecyclerBean, BaseViewHolder>
{
    /**
     * These hold the views of the most recently bound row only, not per-row state.
     */
    private CheckBox checkBox;
    private LinearLayout llBtnArea;
    private boolean isShowCheckBox = false;

    private boolean isCheckAll = false;

    public boolean isChangedAfterCheckAll = true;
    public boolean isChangedBeforeCancel = false;

    public PerformanceEvaluationRecyclerAdapter()
    {
        super(R.layout.task_recycler_item_performance_evaluation_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceEvaluationRecyclerBean item)
    {
        initBtn(helper,item);
        initCheckBox(helper,item);
    }

    private void initBtn(BaseViewHolder helper, PerformanceEvaluationRecyclerBean item)
    {
        llBtnArea = helper.getView(R.id.ll_btn_area);
        TextView tvEvaluate = helper.getView(R.id.tv_btn_evaluate);
        TextView tvBtnPerformanceReport = helper.getView(R.id.tv_btn_performance_report);

        // Both drawables are loaded on every bind; blue marks an enabled button and gray a
        // disabled one.
        Drawable clickable = mContext.getResources().getDrawable(R.drawable.shape_corner7_blue);
        Drawable unClickable = mContext.getResources().getDrawable(R.drawable.shape_corner7_gray);

        // The report child click is registered only for uploaded items, so rows without a report
        // never forward a report tap.
        if (item.isUpload)
        {
            tvBtnPerformanceReport.setBackground(clickable);
            tvBtnPerformanceReport.setClickable(true);

            helper.addOnClickListener(R.id.tv_btn_performance_report);
        } else
        {
            tvBtnPerformanceReport.setBackground(unClickable);
            tvBtnPerformanceReport.setClickable(false);
        }

        // With canEvaluate the button is blue and clickable with 立即评价; otherwise evaluate "0"
        // gives a gray, unclickable 立即评价 and any other value gives 查看评价 on blue.
        if (item.canEvaluate)
        {
            tvEvaluate.setBackground(clickable);
            tvEvaluate.setClickable(true);
            tvEvaluate.setText("立即评价");

        } else
        {
            if (item.evaluate.equals("0"))
            {
                tvEvaluate.setText("立即评价");
                tvEvaluate.setBackground(unClickable);
                tvEvaluate.setClickable(false);

            } else
            {
                tvEvaluate.setBackground(clickable);
                tvEvaluate.setText("查看评价");
            }
        }
        helper.addOnClickListener(R.id.tv_btn_evaluate);
    }


    private void initCheckBox(BaseViewHolder helper, PerformanceEvaluationRecyclerBean item)
    {
        checkBox = helper.getView(R.id.cb_report);
        // Detaching the listener before setChecked keeps a recycled view's old listener from
        // firing and writing this check state into the row it was bound to before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        if (isShowCheckBox)
        {
            checkBox.setVisibility(View.VISIBLE);
            llBtnArea.setVisibility(View.GONE);
            // Only rows that can be evaluated can be toggled by hand.
            checkBox.setClickable(item.canEvaluate);
        } else
        {
            checkBox.setVisibility(View.GONE);
            llBtnArea.setVisibility(View.VISIBLE);
        }

        // On each bind the bean's isChecked comes from isCheckAll and canEvaluate alone; with
        // select-all on, a row whose canEvaluate is false stays unchecked.
        if (isCheckAll && item.canEvaluate)
        {
            item.isChecked = true;
            checkBox.setChecked(true);

        } else
        {
            item.isChecked = false;
            checkBox.setChecked(false);
        }
        // The position is captured at bind time, and the listener writes into getData() at that
        // index.
        final int position = helper.getAdapterPosition();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck)
            {
                getData().get(position).isChecked = ischeck;

                // Any manual toggle sets both flags to true.
                isChangedAfterCheckAll = true;
                isChangedBeforeCancel = true;
            }
        });

    }


    /**
     * Hiding the checkboxes goes through setCheckAll(false), which clears select-all, resets both
     * flags and refreshes; showing them only refreshes.
     */
    public void showCheckBox(boolean isShow)
    {
        this.isShowCheckBox = isShow;
        if (isShow) notifyDataSetChanged();
        else setCheckAll(false);
    }

    public void setCheckAll(boolean isChecked)
    {
        this.isCheckAll = isChecked;
        // Select-all sets changed-after to false and changed-before-cancel to true; clearing it
        // reverses both.
        if (isChecked) {
            isChangedAfterCheckAll = false;
            isChangedBeforeCancel = true;
        }
        else {
            isChangedAfterCheckAll = true;
            isChangedBeforeCancel = false;
        }
        notifyDataSetChanged();
    }


}
