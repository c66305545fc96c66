/*
 * Lets the user close an event with a note and optional pictures. The event id comes from the
 * intent in onCreate. A right-button tap checks the network and the note, then either posts to
 * apievent/end at once or uploads the pictures first; in the second case report posts once the
 * UploadPicAndAudioEvent arrives with their logPic. On success the screen closes and the event
 * detail and list are told to refresh.
 */
package com.unicom.eventmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.EventGlobal;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.event.RefreshEventDetail;
import com.unicom.eventmodule.model.event.RefreshEventList;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.usercenter.UserCenterTool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventEndActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    /**
     * The river-role check comes first, so a user holding both roles gets no album; only the XJLLY
     * role without the river role turns it on.
     */
    @Override
    public boolean isShowAlbum() {
        if(EventGlobal.getInstance(this).isRiverRole()){
            return false;
        }else if(EventGlobal.getInstance(this).isXJLLYRole()){
            return true;
        }
        return false;
    }

    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    private String event_id = "";

    @Override
    public void rightClick() {
        super.rightClick();
        if (!CommonUtils.isNetworkEnable(getContext())) {
            showToast("当前网络不可用，请检查网络配置,稍后再试！");
            return;
        }
        content = etInfo.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("老板，留个言，说点什么吧~");
            return;
        }
        // A list of size 1 is treated as no picture chosen; admins can close without a picture,
        // and others are stopped with a prompt.
        if (imgUris.size() - 1 == 0) {
            if (UserCenterTool.getInstance(getContext()).isAdminRole()) {
                showLoadDialog();
                endEventPost(event_id, content, "");
            } else {
                showToast("请上传图片");
            }
        } else {
            showLoadDialog();
            uploadImgs();
        }
    }

    private String content = "";

    /**
     * Fires after uploadImgs completes and submits the note captured in rightClick together with
     * the uploaded picture reference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(UploadPicAndAudioEvent event) {
        endEventPost(event_id, content, event.logPic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and event id are set before super.onCreate so both are ready while the base
        // class builds the screen.
        setNeedOnBus(true);
        Bundle b = getIntent().getExtras();
        event_id = b.getString("id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_end;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showRightTV();
    }

    @OnClick(R.id.main_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_ll:
                hideSoftKeyboard();
                break;
        }
    }

    /**
     * Always marks the close as effective, and leaves picUrl out entirely when it is empty. It
     * opens the loading dialog itself because report calls it directly.
     */
    public void endEventPost(String event_id, String content, String picUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        params.put("effective", "true");
        params.put("content", content);
        if (!TextUtils.isEmpty(picUrl)) {
            params.put("picUrl", picUrl);
        }
        showLoadDialog();
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, BaseModel.class, "apievent/end");
    }

    @Override
    public String getNewTitle() {
        return "问题结案";
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        if (apiPath.equals("apievent/end")) {
            hideLoadDialog();
            showToast("提交成功！");
            finish();
            EventBus.getDefault().post(new RefreshEventDetail(0));
            EventBus.getDefault().post(new RefreshEventList());
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        // On failure the screen stays open, so the user can retry with the same input.
        if (apiPath.equals("apievent/end")) {
            hideLoadDialog();
            GToast.getInsance().show(errorMsg+"");
        }
    }
}
