/*
 * Screen for filing a new snapshot report: it reads a position from the launching intent, lets the
 * user pick a tag and a nearby river, and posts the report with the typed remark and pictures.
 * Tapping the river selector sends a nearby-river query, and successResult, routing by apiPath,
 * fills mList and opens the river picker, whose choice sets riverId and riverName. rightClick
 * validates input, shows the loading dialog and calls uploadImgs. An UploadPicAndAudioEvent
 * received on the main thread then passes its logPic to insertSnapshot. Every response or error
 * hides the loading dialog.
 */
package com.unicom.jinhuariver.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.NeighRiverData;
import com.unicom.jinhuariver.model.mine.PatrolRiverPo;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增随手拍
 */
public class SnapshotActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    /**
     * Position from the "lat" and "lon" intent extras, 0 when an extra is absent; it is sent with
     * both the river query and the report.
     */
    double mLatitude;
    double mLongitude;
    @BindView(R.id.tv_river_select)
    TextView tvRiverSelect;
    @BindView(R.id.tv_tag_select)
    TextView tvTagSelect;
    @BindView(R.id.et_info)
    EditText etInfo;

    String riverName = "";
    private String remark = "";

    /**
     * Defaults to the only option the tag picker offers, so the empty-tag check in rightClick
     * passes without the picker ever being opened.
     */
    String tag = "美丽河湖活动";
    /**
     * Sent as the "type" parameter; nothing here sets it to anything but 0.
     */
    int waterBodyType = 0;
    /**
     * Empty until a river is picked, and rightClick refuses to submit while it is empty.
     */
    String riverId = "";

    /**
     * Receives the upload result on the main thread and submits the report with the picture value
     * it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upload(UploadPicAndAudioEvent event) {
        insertSnapshot(event.logPic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base class already sees the flag during its own
        // creation; upload relies on bus events arriving.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.snapshot_activity;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mLatitude = intent.getDoubleExtra("lat", 0);
        mLongitude = intent.getDoubleExtra("lon", 0);
        waterBodyType = 0;
        tvTagSelect.setText("美丽河湖活动");
        super.initView(savedInstanceState);
        showRightTV();
    }

    /**
     * Epoch milliseconds of the last accepted submit tap; it starts at 0, so the first tap always
     * passes the one-second check.
     */
    private long lastClickTime;

    @Override
    public void rightClick() {
        super.rightClick();
        if (!isRightButtonClickable()) {
            return;
        }
        if (!CommonUtils.isNetworkEnable(getContext())) {
            showToast("当前网络不可用,请检查网络配置!");
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            showToast("请选择随手拍类型!");
            return;
        }
        if (TextUtils.isEmpty(riverId)) {
            showToast("请选择所属河道!");
            return;
        }
        // At least two entries in imgUris are required before anything is sent.
        if (imgUris == null || imgUris.size() < 2) {
            showToast("请先添加图片!");
            return;
        }
        // The remark is read only after every check passes, so the report carries the text as it
        // was at submit time.
        remark = etInfo.getText().toString();
        // The dialog stays up until successResult or errorResult hides it.
        showLoadDialog();
        if (imgUris.size() - 1 == 0) {
            insertSnapshot("");
        } else
            uploadImgs();
    }

    /**
     * Accepts a tap only if 1000 ms have passed since the last accepted one. Rejected taps do not
     * move lastClickTime, so with taps at 5000, 5600 and 6000 ms the first and third pass.
     */
    private boolean isRightButtonClickable() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = curTime;
        return true;
    }

    @Override
    public String getNewTitle() {
        return "新增随手拍";
    }

    @OnClick({R.id.tv_river_select, R.id.tv_tag_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_river_select:
                if (!CommonUtils.isNetworkEnable(getContext())) {
                    showToast("当前网络不可用,请检查网络配置!");
                    return;
                }
                showLoadDialog();
                // Queries rivers around the current position with category 0 and distance "1"; the
                // picker opens only once the response arrives.
                findNeighRiver(0, "1", "" + mLatitude, "" + mLongitude);
                break;
            case R.id.tv_tag_select:
                showTagPicker();
                break;
        }
    }

    public void showTagPicker() {
        List<String> mStrs = new ArrayList<>();
        mStrs.add("美丽河湖活动");
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvTagSelect.setText(option + "");
                tag = option;
            }
        });
        picker.show();
    }


    /**
     * Rivers from the latest nearby-river response. Picker positions index straight into it,
     * because the picker's names are built in the same order.
     */
    private List<PatrolRiverPo> mList = new ArrayList<>();

    public void showRiverPicker() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        List<String> mStrs = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mStrs.add(mList.get(i).getName());
        }
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvRiverSelect.setText(option + "");
                // The id becomes the objectId parameter of insertSnapshot.
                riverId = mList.get(position).getId() + "";
                riverName = mList.get(position).getName();
            }
        });
        picker.show();
    }

    /**
     * Posts the report form with the current fields and "id" fixed to "0". The reply comes back
     * through successResult or errorResult under the create path.
     */
    public void insertSnapshot(String logPic) {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", mLongitude + "");
        params.put("latitude", mLatitude + "");
        params.put("remark", remark + "");
        params.put("pictures", logPic);
        params.put("tag", tag);
        params.put("objectId", riverId + "");
        params.put("type", waterBodyType + "");
        params.put("id", "0");
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, BaseModel.class, "apibase/freeshoot/create");
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        // Dispatches on apiPath, because both requests share this listener.
        if (apiPath.equals("apibase/freeshoot/create")) {
            showToast("上报成功！");
            finish();
        } else if (apiPath.equals("apipatrol/patrolRiver/free/findNeighRiver")) {
            NeighRiverData mData = (NeighRiverData) serializable;
            // Reset before reading so that a null response or null list yields an empty list,
            // which shows the no-rivers toast instead of reopening a stale picker.
            mList = new ArrayList<>();
            Logger.i("数据：" + mData);
            if (mData != null && mData.getList() != null) {
                mList = mData.getList();
            }
            if (mList.size() > 0) {
                showRiverPicker();
            } else {
                showToast("当前未获取到河道列表~");
            }
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        hideLoadDialog();
        // Appending "" shows the text "null" when no message is given.
        GToast.getInsance().show(message + "");
    }

    /**
     * Sends a GET with the values as strings, categorys under the key "category", and hands the
     * response, parsed as NeighRiverData, to this activity's listener methods.
     */
    public void findNeighRiver(int categorys, String distance, String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("distance", String.valueOf(distance));
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("category", String.valueOf(categorys));
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, NeighRiverData.class, "apipatrol/patrolRiver/free/findNeighRiver");
    }
}
