/*
 * Screen that shows task completion counts and lists, switched along two axes: a task type of 0, 1
 * or 2 set by the daily, year and temporary buttons, and a tab for completed or uncompleted tasks.
 * On start it opens the completed tab and requests region statistics. The reply fills the counts
 * for the current type and is handed to the completed fragment. On every button or tab click the
 * highlights are updated, then onTabItemClicked hides both fragments, creates or refreshes the
 * chosen one with the current taskType, and shows it. Fragments are looked up by tag first so that
 * copies the FragmentManager restored are reused rather than duplicated.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrolstatistics.fragment.ManagerTaskCompletedRecyclerFragment;
import com.unicom.riverpatrolstatistics.fragment.ManagerTaskUnCompletedRecyclerFragment;
import com.unicom.riverpatrolstatistics.model.TaskRegionStatisticsDetailResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;

import java.io.Serializable;

public class ManagerTaskStatisticsRecyclerActivity extends BaseToolbarActivity implements GWResponseListener {
    /**
     * These are the tab ids; item holds one of them and chooses which fragment onTabItemClicked
     * shows.
     */
    public final static int MANAGER_TASK_COMPLETED_LSIT_ITEM = 1;
    public final static int MANAGER_TASK_UNCOMPLETED_LSIT_ITEM = 2;

    /**
     * Stays null until the statistics request succeeds, and updateTaskCountView returns early
     * while it is null.
     */
    private TaskRegionStatisticsDetailResp taskRegionStatisticsDetailResp;

    /**
     * Holds the last fragment shown; an unknown item leaves it unchanged, so that fragment is
     * shown again.
     */
    private Fragment curFragment = null;
    private ManagerTaskCompletedRecyclerFragment managerTaskCompletedListFragment; // 已完成的
    private ManagerTaskUnCompletedRecyclerFragment managerTaskUnCompletedListFragment; // 未完成的

    /**
     * 0 means daily, 1 year and 2 temporary, following the button that sets it; any other value
     * matches no branch in the update methods.
     */
    private int taskType = 0;
    private int item = MANAGER_TASK_COMPLETED_LSIT_ITEM;

    @BindView(R.id.btn_daily_task)
    Button btnDailyTask;
    @BindView(R.id.btn_year_task)
    Button btnYearTask;
    @BindView(R.id.btn_temp_task)
    Button btnTempTask;

    @BindView(R.id.tv_task_completed)
    TextView tvTaskCompleted;
    @BindView(R.id.tv_task_completed_num)
    TextView tvTaskCompletedNum;
    @BindView(R.id.tv_task_uncompleted)
    TextView tvTaskUncompleted;
    @BindView(R.id.tv_task_uncompleted_num)
    TextView tvTaskUncompletedNum;

    @Override
    public String getNewTitle() {
        return "任务完成情况";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.manager_task_statistics_recycler_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs before the request is sent, so the completed fragment, built with taskType 0,
        // already exists when successResult hands it the data.
        onTabItemClicked(MANAGER_TASK_COMPLETED_LSIT_ITEM);

        // The dialog is hidden in both successResult and errorResult, so it closes whichever way
        // the request ends.
        showLoadDialog();
        getTaskRegionStatisticsDetail();
    }

    private void getTaskRegionStatisticsDetail() {
        // This activity is the listener, so the reply comes back to successResult or errorResult
        // below.
        SApiManager.getTaskRegionStatisticsDetail(this);
    }

    @OnClick({R.id.btn_daily_task, R.id.btn_year_task, R.id.btn_temp_task,
            R.id.ll_completed_task, R.id.ll_uncompleted_task})
    public void onViewClicked(View view) {
        // Type buttons keep the current tab and reload it with the new type, while tab rows keep
        // the type and only switch tabs. taskType must be set before the counts and the fragment
        // are refreshed, because both read it.
        switch (view.getId()) {
            case R.id.btn_daily_task:
                taskType = 0;
                updateTaskBtnView();
                updateTaskCountView();
                onTabItemClicked(item);
                break;
            case R.id.btn_year_task:
                taskType = 1;
                updateTaskBtnView();
                updateTaskCountView();
                onTabItemClicked(item);
                break;
            case R.id.btn_temp_task:
                taskType = 2;
                updateTaskBtnView();
                updateTaskCountView();
                onTabItemClicked(item);
                break;
            case R.id.ll_completed_task:
                item = MANAGER_TASK_COMPLETED_LSIT_ITEM;
                onTabItemClicked(item);
                break;
            case R.id.ll_uncompleted_task:
                item = MANAGER_TASK_UNCOMPLETED_LSIT_ITEM;
                onTabItemClicked(item);
                break;
        }
    }

    /**
     * Exactly one button gets the blue background and white text, and the other two are drawn
     * gray; for example, taskType 1 highlights only the year button.
     */
    private void updateTaskBtnView() {
        if (taskType == 0) {
            btnDailyTask.setBackgroundResource(R.drawable.shape_blue_radius_12);
            btnDailyTask.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            btnYearTask.setBackgroundResource(R.drawable.shape_gray_border_radius_12);
            btnYearTask.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            btnTempTask.setBackgroundResource(R.drawable.shape_gray_border_radius_12);
            btnTempTask.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        } else if (taskType == 1) {
            btnDailyTask.setBackgroundResource(R.drawable.shape_gray_border_radius_12);
            btnDailyTask.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            btnYearTask.setBackgroundResource(R.drawable.shape_blue_radius_12);
            btnYearTask.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            btnTempTask.setBackgroundResource(R.drawable.shape_gray_border_radius_12);
            btnTempTask.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        } else if (taskType == 2) {
            btnDailyTask.setBackgroundResource(R.drawable.shape_gray_border_radius_12);
            btnDailyTask.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            btnYearTask.setBackgroundResource(R.drawable.shape_gray_border_radius_12);
            btnYearTask.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            btnTempTask.setBackgroundResource(R.drawable.shape_blue_radius_12);
            btnTempTask.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * Colors the chosen tab's label and count with colorPrimary and the other tab in gray.
     */
    private void updateTabView(int item) {
        if (item == MANAGER_TASK_COMPLETED_LSIT_ITEM) {
            tvTaskCompleted.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tvTaskCompletedNum.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

            tvTaskUncompleted.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            tvTaskUncompletedNum.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        } else if (item == MANAGER_TASK_UNCOMPLETED_LSIT_ITEM) {
            tvTaskCompleted.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            tvTaskCompletedNum.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            tvTaskUncompleted.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tvTaskUncompletedNum.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
    }

    /**
     * Public and driven by its argument rather than by the field item; a value that is neither tab
     * id still hides both fragments and shows curFragment again.
     */
    public void onTabItemClicked(int item) {
        updateTabView(item);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // After recreation these fields are null, but the FragmentManager may still hold the
        // fragments, so they are looked up by tag before a new one is added.
        if (managerTaskCompletedListFragment == null)
            managerTaskCompletedListFragment = (ManagerTaskCompletedRecyclerFragment) getSupportFragmentManager().findFragmentByTag("ManagerTaskCompletedListFragmentTag");

        if (managerTaskUnCompletedListFragment == null)
            managerTaskUnCompletedListFragment = (ManagerTaskUnCompletedRecyclerFragment) getSupportFragmentManager().findFragmentByTag("ManagerTaskUnCompletedListFragmentTag");

        // Both fragments are hidden first so that only the one shown at the end is visible.
        if (managerTaskCompletedListFragment != null)
            transaction.hide(managerTaskCompletedListFragment);

        if (managerTaskUnCompletedListFragment != null)
            transaction.hide(managerTaskUnCompletedListFragment);

        String tag;
        switch (item) {
            case MANAGER_TASK_COMPLETED_LSIT_ITEM: // 已完成任务情况
                tag = "ManagerTaskCompletedListFragmentTag";
                // A new fragment receives taskType through newInstance, while an existing one gets
                // setTaskType and then refresh so that it reloads for the new type.
                if (managerTaskCompletedListFragment == null) {
                    managerTaskCompletedListFragment = ManagerTaskCompletedRecyclerFragment.newInstance(taskType);
                    transaction.add(R.id.container, managerTaskCompletedListFragment, tag);
                } else {
                    managerTaskCompletedListFragment.setTaskType(taskType);
                    managerTaskCompletedListFragment.refresh();
                }
                curFragment = managerTaskCompletedListFragment;
                break;
            case MANAGER_TASK_UNCOMPLETED_LSIT_ITEM: // 未完成任务情况
                tag = "ManagerTaskUnCompletedListFragmentTag";
                if (managerTaskUnCompletedListFragment == null) {
                    managerTaskUnCompletedListFragment = ManagerTaskUnCompletedRecyclerFragment.newInstance(taskType);
                    transaction.add(R.id.container, managerTaskUnCompletedListFragment, tag);
                } else {
                    managerTaskUnCompletedListFragment.setTaskType(taskType);
                    managerTaskUnCompletedListFragment.refresh();
                }
                curFragment = managerTaskUnCompletedListFragment;
                break;
            default:
                break;
        }

        // The hides, any add and the show all go into one transaction and are committed together.
        if (curFragment != null)
            transaction.show(curFragment).commit();
    }

    /**
     * Reads the done and undone counts for the current taskType from the nested count object; for
     * example, taskType 2 reads getTemporary().
     */
    private void updateTaskCountView() {
        // counts are not loaded yet (request pending or failed)
        if (taskRegionStatisticsDetailResp == null) {
            return;
        }
        if (taskType == 0) {
            // Concatenating with "" turns the value into a String, so it is shown as text rather
            // than sent to a setText overload that treats an int as a resource id.
            tvTaskCompletedNum.setText(""+taskRegionStatisticsDetailResp.getCount().getDailyMission().getDone());
            tvTaskUncompletedNum.setText(""+taskRegionStatisticsDetailResp.getCount().getDailyMission().getUndone());
        } else if (taskType == 1) {
            tvTaskCompletedNum.setText(""+taskRegionStatisticsDetailResp.getCount().getYearMission().getDone());
            tvTaskUncompletedNum.setText(""+taskRegionStatisticsDetailResp.getCount().getYearMission().getUndone());
        } else if (taskType == 2) {
            tvTaskCompletedNum.setText(""+taskRegionStatisticsDetailResp.getCount().getTemporary().getDone());
            tvTaskUncompletedNum.setText(""+taskRegionStatisticsDetailResp.getCount().getTemporary().getUndone());
        }
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int code, int extra) {
        hideLoadDialog();
        if (apiPath.equals("apitask/mission/app/regionCountDetail")) {
            taskRegionStatisticsDetailResp = (TaskRegionStatisticsDetailResp) serializable;

            // Only the completed fragment receives the data; initView creates it before the
            // request is sent.
            if (managerTaskCompletedListFragment != null) {
                managerTaskCompletedListFragment.setData(taskRegionStatisticsDetailResp);
            }

            // Fills the counts for whichever type is selected when the reply arrives.
            updateTaskCountView();
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int code, int extra, String msg) {
        hideLoadDialog();
    }
}
