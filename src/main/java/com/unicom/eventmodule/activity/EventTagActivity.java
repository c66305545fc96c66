/*
 * Collects instruction text for the event whose id arrives in the intent's "id" extra and submits
 * it through EventApiManager.tag. On success it closes the screen, shows a toast and posts
 * RefreshEventDetail(1) so the detail view can refresh, and on failure it shows the server
 * message.
 */
package com.unicom.eventmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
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

/**
 * 问题批示Activity
 */
public class EventTagActivity extends BaseToolbarActivity implements GWResponseListener {

    @BindView(R2.id.et_info)
    EditText etInfo;
    private String event_id = "";
    private String content = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_tag;
    }

    @Override
    public String getNewTitle() {
        return "问题批示";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        event_id = getIntent().getExtras().getString("id");
        super.onCreate(savedInstanceState);
    }


    @OnClick({R2.id.btn_tag, R2.id.main_ll})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Network availability is checked first, then non-empty text; either failure shows a toast
        // and sends nothing.
        if (viewId == R.id.btn_tag) {
            if (!CommonUtils.isNetworkEnable(getContext())) {
                showToast("当前网络不可用，请检查网络配置,稍后再试！");
                return;
            }
            content = etInfo.getText().toString();
            if (content == null || "".equals(content)) {
                showToast("请输入批示");
                return;
            }

            // Both callbacks hide this dialog again.
            showLoadDialog();

            EventApiManager.tag(EventTagActivity.this,event_id,content);


        } else if (viewId == R.id.main_ll) {
            hideSoftKeyboard();
        }

    }

    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int responseCode) {
        // apiPath is not checked, because tag is the only request this screen sends, so any
        // success is treated as a successful instruction.
        hideLoadDialog();
        finish();
        ToastUtils.show(getContext(),"批示成功");
        EventBus.getDefault().post(new RefreshEventDetail(1));
    }

    @Override
    public void errorResult(Serializable errorResult, String apiPath, int requestCode, int errorCode, String msg) {
        hideLoadDialog();

        GToast.getInsance().show("" + msg);
    }
}
