package com.unicom.studymodule.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.unicom.basetool.AppUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.network.NetworkGlobal;
import com.unicom.network.utils.LogUtil;
import com.unicom.studymodule.R;
import com.unicom.studymodule.R2;
import com.unicom.studymodule.module.event.StudyRecyclerRefreshEvent;
import com.unicom.studymodule.network.StudyApiManager;
import com.unicom.tbswebview.TBSWebViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one study item in a WebView. The first time an unread item is opened, it is also checked
 * in on the server.
 */
public class StudyDetailActivity extends BaseToolbarActivity {

    @BindView(R2.id.mWebView)
    WebView mWebView;

    private Long studyId;
    private boolean isRead;
    private int isReadInt;

    private int isOnlineTest = 2;

    private ProgressBar mPageLoadingProgressBar = null;

    private String prefix = "https://study.example/detail/";

    @Override
    public void back() {
        TBSWebViewUtil.onBackPressed(this, mWebView);
    }

    @Override
    public void onBackPressed() {
        TBSWebViewUtil.onBackPressed(this, mWebView);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.studymodule_activity_study_detail;
    }

    @Override
    public String getNewTitle() {
        return "学习内容";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initProgressBar();
        TBSWebViewUtil.initWebView(this, mWebView, mPageLoadingProgressBar);
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent window format is set before super.onCreate runs.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // getExtras() is null when the intent has no extras, so callers must always supply a
        // bundle. A missing "id" becomes 0, and a missing "isRead" becomes true, so no check-in is
        // sent.
        Bundle bundle = getIntent().getExtras();
        studyId = bundle.getLong("id", 0);
        isRead = bundle.getBoolean("isRead", true);
        isOnlineTest = AppUtils.isOnlineTest;
        switch (isOnlineTest) {
            case 2: {
                prefix = "https://study.example/detail/";
            }
            break;
            case 3: {
                prefix = "https://study.example/detail/";
            }
            break;
        }
        // The page gets read state as 1 or 0, not true or false.
        if (isRead) {
            isReadInt = 1;
        } else {
            isReadInt = 0;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        // Posting this before finishing reloads the list, so it shows the new read state however
        // the page is left.
        EventBus.getDefault().post(new StudyRecyclerRefreshEvent());
        super.finish();
    }

    public void initData() {
        // Example: id 42, unread, gives prefix + "42?isRead=0&isOnlineTest=3&atoken=" + token.
        String param = studyId + "?isRead=" + isReadInt + "&isOnlineTest=" + 3 + "&atoken=" + NetworkGlobal.token;
        String url = prefix + param;
        // the access token is kept out of the log
        LogUtil.e("study", "" + prefix + studyId + "?isRead=" + isReadInt);
        mWebView.loadUrl(url);
        // The check-in is sent only for unread items and with no listener, so its result is not
        // handled here.
        if (!isRead) {
            StudyApiManager.postCheckIn(null, studyId);
        }
    }

    private void initProgressBar() {
        // A maximum of 100 matches page progress reported as a percentage.
        mPageLoadingProgressBar = findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
    }

}
