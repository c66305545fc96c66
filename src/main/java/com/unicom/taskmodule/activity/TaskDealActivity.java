/*
 * Lets the user submit a handling report for a temporary task, with a message and at least one
 * picture. rightClick checks the network, the text and the images, then starts the parent's image
 * upload. The upload result arrives as an UploadPicAndAudioEvent on the main thread, and report
 * forwards its picture value to TaskApiManager along with missionId and the saved text. On success
 * the screen posts a refresh event carrying missionId and closes; on failure it shows the server
 * message.
 */
package com.unicom.taskmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.bean.event.TempTaskHandleRefreshEvent;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDealActivity extends ImgRecyclerGridActivity implements GWResponseListener {
    @BindView(R2.id.etInfo)
    EditText etInfo;
    @BindView(R2.id.llInfo)
    LinearLayout llInfo;
    @BindView(R2.id.main_ll)
    LinearLayout mainLl;

    /**
     * Empty until initUi reads the "missionId" extra; content is captured in rightClick so that
     * report can still send it after the upload finishes.
     */
    private String missionId = "";
    private String content = "";

    @Override
    public boolean isShowAlbum() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(UploadPicAndAudioEvent event) {
        handlerEventPost(event.logPic, missionId, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the setting is in place while the parent's onCreate runs;
        // report depends on receiving bus events.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        if (!CommonUtils.isNetworkEnable(getContext())) {
            showToast("当前网络不可用，请检查网络配置,稍后再试！");
            return;
        }

        content = etInfo.getText().toString();
        if (null == content || "".equals(content)) {
            showToast("老板，留个言，说点什么吧~");
            return;
        }

        // One entry of imgUris is not counted as a picture. A list of size 1 gives 0 and stops
        // with a prompt; a list of size 3 gives 2 and goes on.
        int count = imgUris.size() - 1;
        if (count == 0) {
            showToast("请上传图片");
            return;
        }
        // The dialog stays up through the upload; handlerEventPost shows it again, and only the
        // result callbacks hide it.
        showLoadDialog();
        uploadImgs();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_deal_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initUi();
    }

    private void initUi() {
        showRightTV();
        missionId = getIntent().getExtras().getString("missionId");
    }

    @OnClick({R2.id.main_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.main_ll) {
            hideSoftKeyboard();
        }
    }

    public void handlerEventPost(String logPic, String missionId, String content) {
        showLoadDialog();
        TaskApiManager.postTempTaskHandle(this,logPic,missionId,content);
    }

    @Override
    public String getNewTitle() {
        return "临时任务处理";
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        ToastUtils.show(getApplicationContext(),"提交成功");
        EventBus.getDefault().post(new TempTaskHandleRefreshEvent(missionId));
        finish();
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int responseCode, String responseMessage) {
        hideLoadDialog();
        // Appending "" turns a null message into the text "null" rather than passing null on.
        GToast.getInsance().show(responseMessage + "");
    }
}
