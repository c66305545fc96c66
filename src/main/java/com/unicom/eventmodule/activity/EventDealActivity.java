/*
 * Lets the user record how an event was handled and hand it to a chosen next processor. On
 * creation it reads the event id and a canDelay flag from the intent, then fetches candidate
 * processors from apievent/userList/app and preselects the first one. A right-button tap checks
 * the delay days, note, pictures and processor. It then either posts to apievent/handle at once
 * with an empty picUrl, or uploads the pictures first; the upload result comes back as an
 * UploadPicAndAudioEvent whose logPic is then posted. The fields content, delayed and processorId
 * are filled before the upload and read again when the post is built.
 */
package com.unicom.eventmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.eventmodule.model.EventChiefBean;
import com.unicom.eventmodule.model.EventUserResp;
import com.unicom.eventmodule.model.event.RefreshEventDetail;
import com.unicom.eventmodule.model.event.RefreshEventList;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.usercenter.UserCenterTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDealActivity extends ImgRecyclerGridActivity implements GWResponseListener {
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_delay_days)
    LinearLayout llDelayDays;

    private String eventId = "";
    private boolean canDelay = false;
    /**
     * Processors from the last user-list response; allChiefs is a fresh copy of it that the picker
     * indexes by position.
     */
    List<EventChiefBean> otherChiefs = new ArrayList<>();
    List<EventChiefBean> allChiefs = new ArrayList<>();
    private String content = "";
    private String delayed;//延时时间
    @BindView(R.id.et_delay_days)
    EditText etDelayDays;
    /**
     * Accepts 1 to 30 with no leading zero: "7" and "30" match, while "0", "07" and "31" do not.
     */
    private String DELAY_DAYS_CHECK = "^([12][0-9]|30|[1-9])$";// 延时天数校验，只能是1-30（包含）的整正数
    /**
     * Id of the chosen next processor; 0 means none is chosen yet, which blocks submission.
     */
    private long processorId;

    /**
     * Receives the upload result after uploadImgs finishes and submits its logPic, together with
     * the content and processorId captured in rightClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(UploadPicAndAudioEvent event) {
        handlerEventPost(eventId, processorId + "", content, event.logPic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is in place while the base class creates the
        // screen; report only fires while this activity is on the event bus.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Ignores a tap that comes within 1000 ms of the last accepted one.
        if (!isRightButtonClickable())
            return;
        if (!CommonUtils.isNetworkEnable(getContext())) {
            showToast("当前网络不可用，请检查网络配置,稍后再试！");
            return;
        }

        // An empty delay field skips the check, and delayed is then left out of the request.
        delayed = etDelayDays.getText().toString();
        if (!TextUtils.isEmpty(delayed) && !delayed.matches(DELAY_DAYS_CHECK)) {
            showToast("请输入30以内（含）的正整数！");
            return;
        }

        content = etInfo.getText().toString();
        if (null == content || "".equals(content)) {
            showToast("老板，留个言，说点什么吧~");
            return;
        }
        //图片内容
        if (imgUris.size() - 1 == 0) {
            // Reached when imgUris holds a single entry, which this code treats as no picture
            // chosen; only admin users may go on without one.
            if (!UserCenterTool.getInstance(getContext()).isAdminRole()) {
                showToast("请上传图片");
                return;
            }
        }
        if (processorId == 0) {
            showToast("请选择下个环节处理人");
            return;
        }
        // With no pictures the form is posted straight away; otherwise uploadImgs runs first and
        // the post happens in report once the upload event arrives.
        showLoadDialog();
        if (imgUris.size() - 1 == 0) {
            handlerEventPost(eventId, processorId + "", content, "");
        } else {
            uploadImgs();
        }
    }

    private long lastClickTime;

    /**
     * Debounces the submit button, and the first tap always passes because lastClickTime starts at
     * 0. Taps at 5000 ms and 5600 ms give an interval of 600, so the second is rejected and
     * lastClickTime stays 5000; a tap at 6100 then passes.
     */
    private boolean isRightButtonClickable() {
        final long curTime = System.currentTimeMillis();
        long intervalTime = curTime - lastClickTime;
        if (intervalTime < 1000) {
            return false;
        }
        lastClickTime = curTime;

        return true;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_deal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initUi();
    }

    private void initUi() {
        showRightTV();
        Bundle b = getIntent().getExtras();
        eventId = b.getString("id");
        canDelay = b.getBoolean("canDelay");
        // The delay-days row is shown only when the caller allows a delay.
        if (canDelay) {
            llDelayDays.setVisibility(View.VISIBLE);
        } else {
            llDelayDays.setVisibility(View.GONE);
        }

        // Without a network the processor list is not fetched, so processorId stays 0 and
        // submission is blocked until a processor exists.
        if (CommonUtils.isNetworkEnable(getContext())) {
            showLoadDialog();
            getEventUserList(eventId);
        } else {
            showToast("当前网络不可用，请检查网络配置！");
        }
    }

    @OnClick({R.id.tv_next, R.id.main_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                //点击选择获取下个环节的处理人
                if (allChiefs.size() == 0) {
                    showToast("没有获取到下一级处理人员名单，请稍后再试！");
                    return;
                }
                onAnimator(); //picker
                break;
            case R.id.main_ll:
                hideSoftKeyboard();
                break;
        }
    }


    // 弹出下个环节处理人选择框
    public void onAnimator() {
        if (allChiefs == null || allChiefs.size() == 0) return;
        // Names are added in the same order as allChiefs, so the picked position indexes straight
        // back into that list.
        List<String> mStrs = new ArrayList<String>();
        for (int i = 0; i < allChiefs.size(); i++) {
            mStrs.add(allChiefs.get(i).getName());
        }
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                tvNext.setText("下个环节处理人员:" + item);
                processorId = allChiefs.get(position).getId();
            }
        });
        picker.show();
    }

    // 请求下步处理人员列表
    public void getEventUserList(String eventId) {
        // The result is delivered to this activity's successResult or errorResult, keyed by the
        // same path string.
        Map<String, String> params = new HashMap<>();
        params.put("eventId", eventId);
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, EventUserResp.EventUserData.class, "apievent/userList/app");
    }


    // 提交问题处理结果
    public void handlerEventPost(String event_id, String next_id, String content, String picUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        params.put("next_id", next_id);
        params.put("content", content);
        params.put("picUrl", picUrl);
        // picUrl is always sent, as an empty string when there are no pictures, while delayed is
        // added only when the user typed a value.
        if (!TextUtils.isEmpty(delayed)) {
            params.put("delayed", delayed);
        }
        String url = "apievent/handle";
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, BaseModel.class, url);
    }

    @Override
    public String getNewTitle() {
        return "问题处理";
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // Responses are told apart by apiPath, since one listener serves both requests.
        if (apiPath.equals("apievent/userList/app")) {
            hideLoadDialog();
            EventUserResp.EventUserData userData = (EventUserResp.EventUserData) serializable;
            if (userData != null) {
                otherChiefs = userData.getList();
                // allChiefs is rebuilt on each response, so a repeated fetch does not duplicate
                // names in the picker.
                allChiefs = new ArrayList<>();
                // The first processor is preselected; on an empty list processorId keeps whatever
                // value it had.
                if (otherChiefs.size() > 0) {
                    tvNext.setText("下个环节处理人员:" + otherChiefs.get(0).getName());
                    processorId = otherChiefs.get(0).getId();
                    allChiefs.addAll(otherChiefs);
                } else {
                    tvNext.setText("点击选择下个环节级处理人员");
                    showToast("没有获取到下个环节处理人员名单，请重新获取~");
                }
            }
        }

        if (apiPath.equals("apievent/handle")) {
            hideLoadDialog();
            showToast("提交成功！");
            // After a successful submit the screen closes, and the detail and list screens are
            // told to reload.
            finish();
            EventBus.getDefault().post(new RefreshEventDetail(0));
            EventBus.getDefault().post(new RefreshEventList());
        }

    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        if (apiPath.equals("apievent/userList/app")) {
            hideLoadDialog();
        }
        if (apiPath.equals("apievent/handle")) {
            hideLoadDialog();
            GToast.getInsance().show("提交失败,请稍后再试！");
        }
    }


}
