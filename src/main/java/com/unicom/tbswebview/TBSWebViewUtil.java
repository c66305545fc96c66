/*
 * Configures a WebView from the com.tencent.smtt SDK: it turns on JavaScript and DOM storage, fits
 * wide pages to the screen, loads followed links in the same view and shows load progress on an
 * optional bar. onBackPressed goes with it, stepping back through the page history before it
 * closes the activity.
 */
package com.unicom.tbswebview;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页页面的WebView设置：页内跳转留在WebView里，加载进度显示在进度条上
 */
public class TBSWebViewUtil {

    public static void initWebView(Activity activity, WebView webView, final ProgressBar progressBar) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Together with overview mode, a page that declares a wide layout starts zoomed out to fit
        // the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this view rather
                // than passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again on the first progress
                // update of the next load.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 网页能后退则后退，否则关闭页面
     */
    public static void onBackPressed(Activity activity, WebView webView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
