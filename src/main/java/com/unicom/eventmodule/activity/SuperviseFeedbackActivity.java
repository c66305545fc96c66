/*
 * Sends feedback text for the supervision record whose id arrives in the "superviseId" intent
 * extra, using EventApiManager.feedback. A successful "apievent/feedback" reply shows a toast,
 * closes the screen and posts RefreshEventDetail(2), the same refresh value the supervise screen
 * posts. An error on that path shows the server message.
 */
package com.unicom.eventmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.R2;
import com.unicom.eventmodule.model.event.RefreshEventDetail;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class SuperviseFeedbackActivity extends BaseToolbarActivity implements GWResponseListener {

    @BindView(R2.id.et_feedback)
    EditText etFeedback;

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_supervise_feedback;
    }

    @Override
    public String getNewTitle() {
        return "督办反馈";
    }
    private String superviseId ;//事件督办id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing, and that value is passed on
        // unchanged to the feedback request.
        superviseId = getIntent().getStringExtra("superviseId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This override only delegates to the base class.
        super.initView(savedInstanceState);
    }

    @OnClick(R2.id.btn_feedback)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_feedback) {
            String feedback = etFeedback.getText().toString();
            // TextUtils.isEmpty treats both null and "" as empty. No loading dialog is shown, so
            // the callbacks have no dialog to hide.
            if (TextUtils.isEmpty(feedback)){
                ToastUtils.show(getApplicationContext(),"请输入督办反馈内容");
                return;
            }
            EventApiManager.feedback(this,superviseId,feedback);
        }
    }

    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int responseCode) {
        if (apiPath.equals("apievent/feedback")){
            ToastUtils.show(getApplicationContext(),"督办反馈成功");
            finish();
            EventBus.getDefault().post(new RefreshEventDetail(2));
        }
    }

    @Override
    public void errorResult(Serializable errorResult, String apiPath, int requestCode, int errorCode, String msg) {
        // Errors reported for any other apiPath are ignored silently.
        if (apiPath.equals("apievent/feedback")){
            GToast.getInsance().show("" + msg);
        }
    }
}
