/*
 * Lists performance reports for evaluation and reloads them from page 1 each time the screen
 * resumes; load-more is off. Each row offers two actions. The evaluate button opens the rating
 * form or the read-only detail, depending on the row's evaluate value. The report button downloads
 * the file and opens it in the report viewer. The right toolbar text toggles a batch mode: the
 * first tap shows checkboxes and the submit button, and later taps select all, while the left text
 * cancels the mode instead of leaving. Submitting the batch joins the checked ids into one
 * comma-separated extra for the rating form.
 */
package com.unicom.taskmodule.activity.YearlyEvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.FileDownloadUtil;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.adapter.yearlyEvaluation.PerformanceEvaluationRecyclerAdapter;
import com.unicom.taskmodule.bean.yearlyEvaluation.PerformanceEvaluationRecyclerBean;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;
import java.util.List;

public class TaskPerformanceEvaluationRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

    @BindView(R2.id.btn_evaluate_all)
    Button btnEvaluateAll;
    @BindView(R2.id.emptyview)
    View emptyView;

    /**
     * Created lazily by getAdapter, so the base class, the toolbar handlers and the click handlers
     * all share one instance.
     */
    private PerformanceEvaluationRecyclerAdapter performanceEvaluationRecyclerAdapter;
    /**
     * True while batch mode is shown; it changes what both toolbar texts and back do.
     */
    private boolean isShowCheckBox = false;
    /**
     * Sent with every list request and passed to doSuc along with the returned page.
     */
    private int pageSize = 20;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showRightTV();
        setRightText("批量");

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_activity_performance_evaluate_recycler;
    }

    @Override
    public void rightClick() {
        // The first tap enters batch mode; once in batch mode, a tap selects all only when the
        // adapter's isChangedAfterCheckAll flag is set.
        if (!isShowCheckBox) {
            showHideCheckBox(true);
        } else {
            if(performanceEvaluationRecyclerAdapter!=null&&performanceEvaluationRecyclerAdapter.isChangedAfterCheckAll){
                performanceEvaluationRecyclerAdapter.setCheckAll(true);
            }
        }
    }

    @OnClick({R2.id.btn_evaluate_all})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_evaluate_all) {
            String evaluateId = "";
            // Checked state is read straight from the beans in the adapter data, so it reflects
            // whatever the row checkboxes wrote to each bean.
            List<PerformanceEvaluationRecyclerBean> list = getAdapter().getData();
            // Each checked row appends its id and a comma; for example, ids printed as 12.0 and
            // 15.0 give "12.0,15.0,", which the code below turns into "12,15".
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).isChecked) {
                    evaluateId = evaluateId + list.get(j).id + ",";
                }
            }
            // An empty string here means no row is checked.
            if (TextUtils.isEmpty(evaluateId)) {
                showToast("请选择履职报告");
                return;
            }
            // drop the trailing comma and the ".0" of numeric ids
            evaluateId = evaluateId.substring(0, evaluateId.length() - 1).replaceAll("\\.0","");
            Log.i("alexr evaluateId:", evaluateId);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("evaluateIds", evaluateId);
            intent.putExtras(bundle);
            intent.setClass(getContext(), PerformanceEvaluationActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Keeps the toolbar texts, the flag, the submit button and the adapter's checkboxes in step;
     * change modes through this method rather than by setting isShowCheckBox alone.
     */
    private void showHideCheckBox(boolean isShow) {
        if (isShow) {
            setRightText("全选");
            setLeftText("取消");
            isShowCheckBox = true;
            btnEvaluateAll.setVisibility(View.VISIBLE);
        } else {
            setRightText("批量");
            setLeftText("返回");
            isShowCheckBox = false;
            btnEvaluateAll.setVisibility(View.GONE);
        }
        // The field is checked directly, so before getAdapter has first run, only the toolbar and
        // the button change.
        if (performanceEvaluationRecyclerAdapter != null) {
            performanceEvaluationRecyclerAdapter.showCheckBox(isShow);
        }
    }

    @Override
    public void back() {
        if (isShowCheckBox) {
            showHideCheckBox(false);
            // Leaving batch mode clears the checks only when the adapter's isChangedBeforeCancel
            // flag is set.
            if (performanceEvaluationRecyclerAdapter != null&&performanceEvaluationRecyclerAdapter.isChangedBeforeCancel) {
                performanceEvaluationRecyclerAdapter.setCheckAll(false);
            }
        }else{
            finish();
        }
    }

    @Override
    public boolean isShowRefresh() {
        return true;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (performanceEvaluationRecyclerAdapter == null) {
            performanceEvaluationRecyclerAdapter = new PerformanceEvaluationRecyclerAdapter();
        }
        return performanceEvaluationRecyclerAdapter;
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        Log.i("alexr", "itemChildClick: " + id);
        if (view.getId() == R.id.tv_btn_evaluate) {
            // position indexes the adapter data the clicked row was bound from.
            PerformanceEvaluationRecyclerBean performanceEvaluationRecyclerBean = (PerformanceEvaluationRecyclerBean) adapter.getData().get(position);
            // Returns only when the report cannot be evaluated and evaluate is "0"; an already
            // evaluated report still opens its detail even if canEvaluate is false.
            if(!performanceEvaluationRecyclerBean.canEvaluate&&performanceEvaluationRecyclerBean.evaluate.equals("0")){
                return;
            }
            String idStr = performanceEvaluationRecyclerBean.id+"";
                    // An id printed as "12.0" becomes "12" here.
                    idStr = idStr.replaceAll("\\.0","");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Log.i("alexr", "itemChildClick: id:"+idStr);
            bundle.putString("evaluateIds", idStr+"");
            intent.putExtras(bundle);
            // "0" means not yet evaluated and opens the rating form; any other value opens the
            // read-only detail screen.
            if(performanceEvaluationRecyclerBean.evaluate.equals("0")){
                intent.setClass(getContext(), PerformanceEvaluationActivity.class);
            }else{
                intent.setClass(getContext(), TaskPerformanceEvaluateDetailActivity.class);
            }

            startActivity(intent);
        }
        if(view.getId() == R.id.tv_btn_performance_report){
            PerformanceEvaluationRecyclerBean performanceEvaluationRecyclerBean = (PerformanceEvaluationRecyclerBean) adapter.getData().get(position);
            String idStr = performanceEvaluationRecyclerBean.id+"";
            // Declared final so the download callback below can capture it.
            final String evaluateIds = idStr.replaceAll("\\.0","");
            // Returns only when the report is not marked uploaded and also has no URL; a non-empty
            // URL is still downloaded even if isUpload is false.
            if(!performanceEvaluationRecyclerBean.isUpload&&TextUtils.isEmpty(performanceEvaluationRecyclerBean.reportUrl)){
                return;
            }
            if (CommonUtils.isNetworkEnable(this)) {
                this.showLoadDialog();
                try {
                    // On success the local path is sent with type "1", which makes the viewer open
                    // the downloaded file instead of loading a web page.
                    FileDownloadUtil.download(this,performanceEvaluationRecyclerBean.reportUrl,new FileDownloadUtil.fileDownLoadCallBack() {
                        @Override
                        public void success(String path) {
                            hideLoadDialog();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            Log.i("alexr filePath", "accept: "+path);
                            bundle.putString("filePath", path);
                            bundle.putString("type",  "1");
                            bundle.putString("evaluateIds", evaluateIds + "");
                            intent.putExtras(bundle);
                            intent.setClass(getContext(), TaskPerformanceReportActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void failed() {
                            // A failed download only hides the dialog and shows no message.
                            hideLoadDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("当前网络不可用");
            }

        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // In batch mode, tapping a row that cannot be evaluated only shows a toast; outside batch
        // mode, row taps do nothing here.
        if (isShowCheckBox) {
           PerformanceEvaluationRecyclerBean performanceEvaluationRecyclerBean = (PerformanceEvaluationRecyclerBean) adapter.getData().get(position);
           if(!performanceEvaluationRecyclerBean.canEvaluate){
               showToast("该报告无法评价");
           }
        }
    }

    @Override
    public void getData() {
        if (CommonUtils.isNetworkEnable(this)) {
            // The reply arrives in successResult or errorResult under the list API path.
            TaskApiManager.getReportEvaluateList(this, getPageIndex(), pageSize);
        } else {
            showToast("当前网络不可用");
        }
    }

    @Override
    public void refresh() {
        // Resets to the first page before the base refresh reloads the list.
        setPageIndex(1);
        super.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that after returning from the rating form, rows show the
        // state the server now reports.
        refresh();

    }


    @Override
    public String getNewTitle() {
        return "履职评价";
    }
    String fileName;
    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        if (apiPath.equals("apijob/yearPerform/report/evaluate/annex/list")) {
            hideLoadDialog();

            List<PerformanceEvaluationRecyclerBean> list = (List<PerformanceEvaluationRecyclerBean>) serializable;
            // The empty view is shown only when the first page is empty; an empty later page keeps
            // it hidden.
            if (getPageIndex() == 1 && CommonUtils.isEmpty(list)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // Hands the page and its size to the base class, which fills the adapter.
            doSuc(list, pageSize);

        }
    }


    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        if (apiPath.equals("apijob/yearPerform/report/evaluate/annex/list")) {
            hideLoadDialog();
            // Wraps the server message so the base error handling receives an Exception.
            doError(new Exception(errorMsg));
        }
    }
}
