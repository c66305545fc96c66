/*
 * Shows the detail page of one published notice in a WebView. The notice id comes in through the
 * intent built by newIntent. initView sets up a progress bar, configures the WebView with it, and
 * then loads a page URL made from the id and the current network token. Both the hardware back key
 * and the toolbar back action go to TBSWebViewUtil together with the WebView.
 */
package com.unicom.commonui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.commonui.R;
import com.unicom.commonui.R2;
import com.unicom.network.NetworkGlobal;
import com.unicom.network.utils.LogUtil;
import com.unicom.tbswebview.TBSWebViewUtil;

/**
 * 动态详情信息
 */
public class DynamicDetailActivity extends BaseToolbarActivity {

    @BindView(R2.id.webView)
    WebView webView;

    private ProgressBar mPageLoadingProgressBar = null;
    /**
     * Read from the publishId intent extra; it defaults to 0 when the extra is absent.
     */
    private long publishId; // 公告id


    public static Intent newIntent(Context context, long publishId) {
        return new Intent(context, DynamicDetailActivity.class)
                .putExtra("publishId", publishId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void back() {
        TBSWebViewUtil.onBackPressed(this, webView);
    }

    @Override
    public void onBackPressed() {
        TBSWebViewUtil.onBackPressed(this, webView);
    }

    public void initData() {
        publishId = getIntent().getLongExtra("publishId", 0);

        // The id forms the last path segment and the token is added as the atoken query parameter,
        // e.g. id 42 gives 42?atoken= followed by the token.
        String params = publishId + "?atoken=" + NetworkGlobal.token;
        String prefix = "https:portal.example/jh-admin/system/messageReleasedList/detailPage/";
        String url = prefix + params;
        // The logged text is the prefix plus the id only, without the token query.
        LogUtil.e("DynamicDetail:", "" + prefix + publishId);
        webView.loadUrl(url);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_dynamic_detail_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The progress bar must exist before initWebView receives it, and the WebView must be
        // configured before initData loads the URL.
        initProgressBar();
        TBSWebViewUtil.initWebView(this, webView, mPageLoadingProgressBar);

        initData();
    }


    @Override
    public String getNewTitle() {
        return "动态详情";
    }

    private void initProgressBar() {
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // A max of 100 lets progress be given as a percentage.
        mPageLoadingProgressBar.setMax(100);
        @SuppressLint("ResourceType") Drawable progressDrawable = getResources().getDrawable(R.drawable.color_progressbar);
        mPageLoadingProgressBar.setProgressDrawable(progressDrawable);
    }
}
