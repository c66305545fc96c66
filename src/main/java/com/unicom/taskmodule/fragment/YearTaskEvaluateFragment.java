/*
 * Paged list of yearly tasks awaiting evaluation. getData requests one page, successResult hands
 * the returned list to doSuc, and tapping the evaluate button opens the evaluation detail. The
 * fragment subscribes to the event bus, so a TaskYearlyEvaluateRecyclerRefreshEventBean posted
 * elsewhere reloads the list on the main thread.
 */
package com.unicom.taskmodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.activity.YearlyTaskEvaluateDetailActivity;
import com.unicom.taskmodule.adapter.YearlyTaskEvaluateRecyclerAdapter;
import com.unicom.taskmodule.bean.TaskYearlyEvaluateRecyclerBean;
import com.unicom.taskmodule.bean.event.TaskYearlyEvaluateRecyclerRefreshEventBean;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待点评年度任务列表
 */
public class YearTaskEvaluateFragment extends BaseRecyclerFragment implements GWResponseListener {

    private static final int PAGE_SIZE = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super, so the bus flag is already in place while the base class
        // builds the view.
        setNeedOnBus(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new YearlyTaskEvaluateRecyclerAdapter();
    }

    @Override
    public void getData() {
        TaskApiManager.getYearlyTaskEvaluateList(this, getPageIndex(), PAGE_SIZE);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tv_btn_go_evaluate) {
            TaskYearlyEvaluateRecyclerBean bean = (TaskYearlyEvaluateRecyclerBean) baseQuickAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), YearlyTaskEvaluateDetailActivity.class);
            // The id and the two comment flags are read from the tapped row bean and passed on as
            // extras.
            intent.putExtra("id", bean.getId());
            intent.putExtra("commentable", bean.isCommentable());
            intent.putExtra("commentedByCurrentUser", bean.isCommentedByCurrentUser());
            startActivity(intent);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    //评价详情关闭后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(TaskYearlyEvaluateRecyclerRefreshEventBean event) {
        // Calls the no-argument refresh() from the base class; this method differs from it only by
        // its event parameter.
        refresh();
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // The response here is a bare List, not the DTO wrapper that TaskRecyclerFragment unwraps.
        List<TaskYearlyEvaluateRecyclerBean> list = (List<TaskYearlyEvaluateRecyclerBean>) serializable;
        doSuc(list, PAGE_SIZE);
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // Errors reach the base list as a Throwable carrying only the message.
        doError(new Throwable(message));
    }
}
