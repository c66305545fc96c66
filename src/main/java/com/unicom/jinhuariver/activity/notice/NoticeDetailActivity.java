/*
 * Shows one notice. onCreate takes the notice id from the intent, binds the views and, if a
 * network is available, shows the loading dialog and requests the notice detail. successResult
 * fills the title, send time and content views from the response, and errorResult shows the error
 * message. Without a network it only shows a toast, and the views keep their layout contents.
 */
package com.unicom.jinhuariver.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.notice.NoticeDetailData;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.HashMap;

public class NoticeDetailActivity extends
        BaseToolbarActivity implements GWResponseListener {

    private String id;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutResID() {
        return R.layout.notice_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the launching intent must carry extras holding an "id"
        // string.
        id = getIntent().getExtras().getString("id");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
            getNoticeDetail(id);
        } else Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
    }

    /**
     * The request base comes from the system property named by App.NOTICE_SERVER_PROPERTY, with a
     * fixed default base when that property is unset, and the detail path is appended to it.
     */
    public void getNoticeDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("noticeid", id);
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, NoticeDetailData.class, System.getProperty(App.NOTICE_SERVER_PROPERTY, "http://notice-server.example:9897/") + "apinotice/inbox/detail");
        params.put("token", App.getInstance().getToken());
    }

    @OnClick(2131231718)
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public String getNewTitle() {
        return "通知详情";
    }

    /**
     * No apiPath check is made, because this screen sends only the detail request; appending ""
     * turns null fields into the text "null".
     */
    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        NoticeDetailData data = (NoticeDetailData) serializable;
        tvShow.setText(data.getTitle() + "");
        tvTime.setText(data.getSendTime() + "");
        tvContent.setText(data.getContent() + "");
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        hideLoadDialog();
        GToast.getInsance().show(message + "");
    }
}
