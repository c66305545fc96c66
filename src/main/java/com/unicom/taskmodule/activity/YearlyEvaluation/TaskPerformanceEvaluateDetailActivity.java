/*
 * Shows the rating and comment of one report that has already been evaluated. The id comes from
 * the "evaluateIds" extra and is read in onCreate before super.onCreate, so it is already set when
 * initView runs. initView then requests the evaluation detail at once behind a loading dialog.
 * successResult fills the two text views from the returned bean, and errorResult shows the server
 * message.
 */
package com.unicom.taskmodule.activity.YearlyEvaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.bean.yearlyEvaluation.PerformanceEvaluateDetailBean;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

public class TaskPerformanceEvaluateDetailActivity extends BaseToolbarActivity implements GWResponseListener {
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    private String evaluateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra key is plural, but the list screen sends a single id here.
        evaluateId = getIntent().getExtras().getString("evaluateIds");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Log.i("alexr evaluateId",evaluateId);
        getEvaluateDetail();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_activity_performance_evaluate_detail;
    }

    @Override
    public String getNewTitle() {
        return "评价信息";
    }

    private void getEvaluateDetail() {
        showLoadDialog();
        // This activity is the listener, so the reply comes back to successResult or errorResult.
        TaskApiManager.getReportEvaluateInfo(this,evaluateId);
    }
    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        if(apiPath.equals("apijob/yearPerform/report/evaluate/annex/info")){
            hideLoadDialog();
            PerformanceEvaluateDetailBean performanceEvaluateDetailBean = (PerformanceEvaluateDetailBean) serializable;
            // A null bean or a null performReportEvaluateVO leaves both text views exactly as the
            // layout defines them.
            if(performanceEvaluateDetailBean!=null){
                if(performanceEvaluateDetailBean.performReportEvaluateVO!=null){
                    tvLevel.setText(performanceEvaluateDetailBean.performReportEvaluateVO.evaluate);
                    // Both null and empty comments show the placeholder text instead of a blank
                    // line.
                    if(TextUtils.isEmpty(performanceEvaluateDetailBean.performReportEvaluateVO.comment)){
                        tvContent.setText("暂无评价信息");
                    }else{
                        tvContent.setText(performanceEvaluateDetailBean.performReportEvaluateVO.comment);
                    }

                }

            }
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        // Unlike successResult, this does not check apiPath, so any failed request reported here
        // hides the dialog and shows the server message.
        hideLoadDialog();
        showToast("获取评价详情错误："+errorMsg);
    }
}
