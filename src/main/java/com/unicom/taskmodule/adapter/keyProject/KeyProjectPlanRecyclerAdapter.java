/*
 * Binds one key-project plan bean to each list row, filling text views and hiding a row's label
 * layout whenever its value is blank. convert stores the holder and bean in fields that every
 * helper reads. It then runs getLayoutView, getYearMonthDiffView and initContent in that order,
 * because the last two use the layout fields that the first one looks up. Plan type 1 shows the
 * year row and hides the month rows, and any other type shows the start and end months instead.
 * The completion fields are filled only when planStatus is 1, and the feedback button's visibility
 * follows canFeedback.
 */
package com.unicom.taskmodule.adapter.keyProject;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.keyProject.TaskKeyProjectPlanBean;

public class KeyProjectPlanRecyclerAdapter extends BaseQuickAdapter<TaskKeyProjectPlanBean, BaseViewHolder>
{
    /**
     * Per-bind state that each convert call overwrites; it is only meaningful while that call
     * runs.
     */
    private TaskKeyProjectPlanBean item;
    private BaseViewHolder helper;

    private LinearLayout llPlanYear,llPlanStartMonth,llPlanEndMonth,llPlanFinishIndicator1,llPlanFinishIndicator2,
            llDocumentDescription,llFinishedInvestment,llFinishedIndicator1,llFinishedIndicator2,llWorkDesc,llPlanFinishDetail;
    private LinearLayout llEmptyView;

    public KeyProjectPlanRecyclerAdapter()
    {
        super(R.layout.task_recycle_item_key_project_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskKeyProjectPlanBean item)
    {
        // These must be assigned first, since none of the helper methods take parameters.
        this.helper = helper;
        this.item = item;

        // Registers the feedback button as a child click, so the item-child-click listener set on
        // this adapter receives taps for this row.
        helper.addOnClickListener(R.id.tv_btn_feedback);

        getLayoutView();
        getYearMonthDiffView();
        initContent();
    }

    private void setText(int textViewId, String text, LinearLayout layoutView)
    {
        // Hides the layout for null, empty, the literal "null" (what value+"" yields for a null
        // object) and "0.0" (what a double zero concatenates to), so a zero amount counts as
        // missing; with a null layoutView only the text is written and no visibility changes.
        if (text != null && !text.equals("") && !text.equals("null") && !text.equals("0.0"))
        {
            helper.setText(textViewId,text);
            if (layoutView != null) layoutView.setVisibility(View.VISIBLE);
        }
        else
            if (layoutView != null) layoutView.setVisibility(View.GONE);
    }


    private void getLayoutView()
    {
        llPlanYear = helper.getView(R.id.ll_plan_year);
        llPlanStartMonth = helper.getView(R.id.ll_plan_start_month);
        llPlanEndMonth = helper.getView(R.id.ll_plan_end_month);
        llPlanFinishIndicator1 = helper.getView(R.id.ll_plan_finish_indicator_1);
        llPlanFinishIndicator2 = helper.getView(R.id.ll_plan_finish_indicator_2);
        llDocumentDescription = helper.getView(R.id.ll_document_description);
        llFinishedInvestment = helper.getView(R.id.ll_finished_investment);
        llFinishedIndicator1 = helper.getView(R.id.ll_finished_indicator_1);
        llFinishedIndicator2 = helper.getView(R.id.ll_finished_indicator_2);
        llWorkDesc = helper.getView(R.id.ll_work_desc);
        llPlanFinishDetail = helper.getView(R.id.ll_plan_finish_detail);
    }

    private void getYearMonthDiffView()
    {
        if (item.getPlanType() == 1)
        {
            helper.setText(R.id.tv_plan_type,"年度计划");
            helper.setText(R.id.tv_btn_feedback,"反馈年度计划");

            llPlanYear.setVisibility(View.VISIBLE);
            setText(R.id.tv_plan_year,item.getPlanYear(),llPlanYear);

            llPlanStartMonth.setVisibility(View.GONE);
            llPlanEndMonth.setVisibility(View.GONE);
        }
        else
        {
            helper.setText(R.id.tv_plan_type,"阶段性计划");
            helper.setText(R.id.tv_btn_feedback,"反馈阶段性计划");

            llPlanYear.setVisibility(View.GONE);
            llPlanStartMonth.setVisibility(View.VISIBLE);
            llPlanEndMonth.setVisibility(View.VISIBLE);

            // Each month row hides on its own, so a plan with a start month but no end month shows
            // only the start row.
            setText(R.id.tv_plan_start_month,item.getPlanStartMonth(),llPlanStartMonth);
            setText(R.id.tv_plan_end_month,item.getPlanEndMonth(),llPlanEndMonth);
        }
    }

    /**
     * Besides its result this toggles the feedback button from canFeedback; it returns true only
     * for planStatus 1, after showing the finish-detail block.
     */
    private boolean isShowCompleteView()
    {
        if (item.isCanFeedback()) helper.setVisible(R.id.tv_btn_feedback,true);
        else helper.setVisible(R.id.tv_btn_feedback,false);

        if (item.getPlanStatus() == 1)
        {
            llPlanFinishDetail.setVisibility(View.VISIBLE);
            return true;
        } else
        {
            llPlanFinishDetail.setVisibility(View.GONE);
            return false;
        }
    }


    private void initContent()
    {
        // For any other status the finished fields are not written, but their parent
        // llPlanFinishDetail is GONE, so whatever a recycled row held stays hidden.
        if (isShowCompleteView())
        {
            setText(R.id.tv_finished_investment,item.getFinishedInvestment()+"",llFinishedInvestment);
            setText(R.id.tv_finished_indicator_1,item.getFinishedIndicator1()+"",llFinishedIndicator1);
            setText(R.id.tv_finished_indicator_2,item.getFinishedIndicator2()+"",llFinishedIndicator2);
            setText(R.id.tv_work_desc,item.getWorkDesc(),llWorkDesc);
        }

        // Nothing in this class assigns llEmptyView, so it stays null and for these three values
        // setText only writes non-blank text without showing or hiding any layout.
        setText(R.id.tv_plan_name,item.getPlanName(),llEmptyView);
        setText(R.id.tv_project_name,item.getProjectName(),llEmptyView);
        setText(R.id.tv_plan_investment,item.getPlanInvestment()+"",llEmptyView);

        // A null indicator becomes the string "null" here and is hidden like an empty one.
        setText(R.id.tv_plan_finish_indicator_1,item.getPlanFinishIndicator1()+"",llPlanFinishIndicator1);
        setText(R.id.tv_plan_finish_indicator_2,item.getPlanFinishIndicator2()+"",llPlanFinishIndicator2);

        setText(R.id.tv_document_description,item.getDocumentDescription(),llDocumentDescription);
    }

}
