/*
 * Shows one performance report, either as a local file in a TbsReaderView or as a web page in the
 * WebView, chosen by the "type" extra. onCreate reads all extras before super.onCreate. initView
 * then sets up the progress bar, the WebView and the reader view before initData chooses a display
 * path, since displayFile relies on the reader already existing. The right toolbar text opens the
 * rating form with the same evaluateIds. Toolbar back and system back both go through
 * TBSWebViewUtil with the WebView, and finish stops the reader view.
 */
package com.unicom.taskmodule.activity.YearlyEvaluation;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;
import com.unicom.basetool.FileDownloadUtil;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.tbswebview.TBSWebViewUtil;

import java.io.File;

public class TaskPerformanceReportActivity extends BaseToolbarActivity implements TbsReaderView.ReaderCallback {
    @BindView(R2.id.mWebView)
    WebView mWebView;
    @BindView(R2.id.rl_pdf_reader)
    RelativeLayout rlPdfReader;

    private TbsReaderView mTbsReaderView;
    /**
     * Scratch folder on external storage that is handed to the reader as tempPath.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
    private String reportUrl;
    private String filePath;
    private String type;
    private String evaluateIds;

    @Override
    protected int getLayoutResID() {
        return R.layout.task_performance_report_activity;
    }

    @Override
    public String getNewTitle() {
        return "履职报告";
    }

    private ProgressBar mPageLoadingProgressBar = null;
    /**
     * The remote report URL is appended to this prefix; it is used only when type is not "1".
     */
    private String prefix = "http://view.officeapps.live.com/op/view.aspx?src=";

    @Override
    public void back() {
        TBSWebViewUtil.onBackPressed(this, mWebView);
    }

    @Override
    public void onBackPressed() {
        TBSWebViewUtil.onBackPressed(this, mWebView);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showRightTV();
        setRightText("评价");
        initProgressBar();
        TBSWebViewUtil.initWebView(this, mWebView, mPageLoadingProgressBar);
        mTbsReaderView = new TbsReaderView(this, this);
        rlPdfReader.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Extras are read before super.onCreate so they are set by the time initView and initData
        // use them.
        Bundle bundle = getIntent().getExtras();
        reportUrl = bundle.getString("reportUrl");
        filePath = bundle.getString("filePath");
        type = bundle.getString("type");
        evaluateIds = bundle.getString("evaluateIds");
        super.onCreate(savedInstanceState);
    }

    private void displayFile(String path) {
        //TbsReaderTemp文件夹不存在时先创建
        File bsReaderTempFile = new File(tbsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            // mkdir creates only the last folder level; a failure is only logged, and the file is
            // still handed to the reader.
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", tbsReaderTemp);
        // preOpen gets the extension from FileDownloadUtil.getFileType; if it returns false,
        // nothing is opened.
        boolean result = mTbsReaderView.preOpen(FileDownloadUtil.getFileType(path), false);
        if (result)
            mTbsReaderView.openFile(bundle);
    }

    public void initData() {
        // "1" means filePath holds a file downloaded by the list screen; otherwise reportUrl is
        // loaded through the prefix and the reader area is hidden.
        if (type.equals("1")) {
            displayFile(filePath);
        } else {
            String url = prefix + reportUrl;
            mWebView.loadUrl(url);
            mWebView.setVisibility(View.VISIBLE);
            rlPdfReader.setVisibility(View.GONE);
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Passes the same evaluateIds on to the rating form, so the rating applies to the report
        // shown here.
        showToast(evaluateIds);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Log.i("alexr", "itemChildClick: id:" + evaluateIds);
        bundle.putString("evaluateIds", evaluateIds + "");
        intent.putExtras(bundle);
        intent.setClass(getContext(), PerformanceEvaluationActivity.class);

        startActivity(intent);
    }

    private void initProgressBar() {
        // Must run before TBSWebViewUtil.initWebView, which receives this progress bar.
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources().getDrawable(
                R.drawable.color_progressbar));
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void finish() {
        // Stops the reader view before the base finish on every path that closes this screen
        // through finish.
        mTbsReaderView.onStop();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
