/*
 * Lists the plan entries of one key project and lets the user give feedback on an entry. getData
 * shows a loading dialog and requests the plan list for the id read from the arguments.
 * successResult then fills the adapter through doSuc or shows the empty view, and errorResult
 * shows the empty view and reports the error. Tapping an entry's feedback button opens
 * KeyProjectFeedbackPopupWindow. Dismissing it restores the window alpha and reloads the list.
 */
package com.unicom.taskmodule.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.activity.KeyProjectTabActivity;
import com.unicom.taskmodule.adapter.keyProject.KeyProjectPlanRecyclerAdapter;
import com.unicom.taskmodule.bean.keyProject.TaskKeyProjectPlanBean;
import com.unicom.taskmodule.network.TaskApiManager;
import com.unicom.taskmodule.util.KeyProjectFeedbackPopupWindow;

import java.io.Serializable;
import java.util.List;

public class KeyProjectPlanFragment extends BaseRecyclerFragment implements GWResponseListener {

    /**
     * Key project id from the arguments, sent with each plan-list request.
     */
    private long id;
    @BindView(R2.id.tv_emptyView)
    TextView tvEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getLong("id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_fragment_key_project_plan;
    }

    private void showKeyProjectFeedbackPopupWindow(TaskKeyProjectPlanBean taskKeyProjectPlanBean) {
        // The host activity must be a KeyProjectTabActivity, because it is cast to that type here.
        final KeyProjectFeedbackPopupWindow menuWindow = new KeyProjectFeedbackPopupWindow((KeyProjectTabActivity) getActivity(), getContext(), taskKeyProjectPlanBean);
        menuWindow.popOutShadow(getActivity());
        View viewTemp = getActivity().findViewById(R.id.ll_main_view);
        // The popup is centred over the activity's ll_main_view, so that view must exist in the
        // host layout.
        menuWindow.showAtLocation(viewTemp, Gravity.CENTER, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha is set back to 1f to undo any dimming of the window while the popup was
                // open. getData then reloads the list so that feedback given in the popup shows
                // up.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                getData();
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new KeyProjectPlanRecyclerAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the feedback button reacts; the bean at the tapped position is passed to the popup.
        if (view.getId() == R.id.tv_btn_feedback) {
            TaskKeyProjectPlanBean taskKeyProjectPlanBean = (TaskKeyProjectPlanBean) baseQuickAdapter.getData().get(position);
            showKeyProjectFeedbackPopupWindow(taskKeyProjectPlanBean);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void getData() {
        showLoadDialog();
        TaskApiManager.getKeyProjectPlan(this, id);
    }

    /**
     * Pull-to-refresh and load-more are both off, so the list is loaded only through getData.
     */
    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int code, int subCode) {
        hideLoadDialog();
        if (apiPath.equals("apispecial/projectPlan/list")) {
            //重点项目计划
            List<TaskKeyProjectPlanBean> list = (List<TaskKeyProjectPlanBean>) serializable;
            // An empty list only makes the empty view visible. doSuc is not called, so the adapter
            // is not updated.
            if (list.isEmpty()) {
                tvEmptyView.setVisibility(View.VISIBLE);
            } else {
                tvEmptyView.setVisibility(View.GONE);
                doSuc(list, 10);
            }
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int code, int subCode, String message) {
        hideLoadDialog();
        // Any failure, on any path, shows the empty view before the error is passed to doError.
        tvEmptyView.setVisibility(View.VISIBLE);
        doError(new Exception(message));
        Log.d("devtag", "errorResult: " + message);
    }
}
