/*
 * Lets the user pick one of four ratings from a wheel picker, add optional comments and submit
 * them for the report ids passed in the "evaluateIds" extra. initView reads the ids. Tapping the
 * select text opens the picker, whose callback stores the rating in evaluate and shows the chosen
 * label. Submit refuses while evaluate is still empty, then posts rating, ids and comments behind
 * a loading dialog. The response callbacks hide the dialog; success closes the screen, while
 * failure leaves it open with the entered values so the user can retry.
 */
package com.unicom.taskmodule.activity.YearlyEvaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerformanceEvaluationActivity extends BaseToolbarActivity implements GWResponseListener {
    @BindView(R2.id.et_info)
    EditText etInfo;
    @BindView(R2.id.tv_select)
    TextView tvSelect;

    /**
     * Comma-separated report ids, e.g. "12,15" when several reports were checked on the list
     * screen, or a single "12".
     */
    private String evaluateIds;
    /**
     * Stays null until an option is picked, which is what the submit check below relies on.
     */
    private String evaluate;
    private String comments="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        evaluateIds = getIntent().getExtras().getString("evaluateIds");
        Log.i("alexr id:",evaluateIds);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_activity_performance_evaluate;
    }

    @Override
    public String getNewTitle() {
        return "履职评价";
    }

    @OnClick({R2.id.tv_select, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_select) {
            onAnimator();

        } else if (viewId == R.id.btn_submit) {
            // Only the rating is required; the comment box may be left blank.
            if(TextUtils.isEmpty(evaluate)){
                showToast("请选择评价结果！");
                return;
            }
            comments = etInfo.getText().toString();
            Log.i("alexr comments",comments);
            showLoadDialog();
            // This activity is passed as the listener, so the outcome arrives in successResult or
            // errorResult below.
            TaskApiManager.postReportEvaluate(this,evaluate,evaluateIds,comments);
        }
    }

    public void onAnimator() {
        List<String> mStrs=new ArrayList<>();
        mStrs.add("优秀");
        mStrs.add("良好");
        mStrs.add("合格");
        mStrs.add("不合格");
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this,mStrs);
        picker.setOffset(3);
        // Preselecting the first option only moves the wheel; evaluate is set only when the pick
        // callback fires, so submitting without confirming a pick is still rejected.
        picker.setSelectedIndex(0);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // evaluate is the 1-based index of the picked option
                int intEvaluate = position+1;
                evaluate = intEvaluate+"";
                tvSelect.setText(""+option);
                Log.i("alexr evaluate",""+evaluate);
            }
        });
        picker.show();
    }
    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // Responses for other API paths are ignored, so the dialog is hidden and the screen closed
        // only for this submit request.
        if(apiPath.equals("apijob/yearPerform/report/evaluate")){
            hideLoadDialog();
            showToast("评价成功");
            finish();
        }
    }


    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        if(apiPath.equals("apijob/yearPerform/report/evaluate")){
            hideLoadDialog();
            showToast("评价失败");
        }
    }
}
