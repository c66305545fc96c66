/*
 * Collects the input for a new river component mark at coordinates passed in through the intent,
 * and submits it. On start the component type list is loaded; tapping the type field opens a type
 * picker followed by a subtype picker. Tapping the select field asks the server for nearby rivers
 * and opens a picker that sets reachId. The title-bar right button validates the name and subtype,
 * then either posts the mark directly or uploads the images first. In the upload case, the posted
 * pictures value arrives later through an UploadPicAndAudioEvent. Every server reply returns to
 * successResult, which branches on the API path.
 */
package com.unicom.jinhuariver.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.ComponentSubType;
import com.unicom.jinhuariver.model.mine.ComponentType;
import com.unicom.jinhuariver.model.mine.ComponentTypeListData;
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

public class MarkRiverInfoActivity extends ImgRecyclerGridActivity implements GWResponseListener {


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_part_name)
    EditText etPartName;
    @BindView(R.id.et_info)
    EditText etInfo;

    /**
     * Coordinates come from the "lon" and "lat" intent extras and default to 0 when those extras
     * are absent; they are used both for the nearby-river lookup and in the posted mark.
     */
    private double mLongitude;
    private double mLatitude;
    private String content;
    /**
     * typeId, subTypeId and reachId stay 0 until the matching picker is used, and are then sent as
     * "0".
     */
    private long typeId;
    private long subTypeId;
    /**
     * Non-null only after a subtype is picked; rightClick uses it as the check that a type was
     * chosen.
     */
    private String subType_name;
    private long reachId;
    private String partName;

    /**
     * Replaced by the type-list response; each entry carries its own subtype list, which
     * showTypePicker copies into subTypeList.
     */
    private List<ComponentType> typeList = new ArrayList<>();
    private List<ComponentSubType> subTypeList = new ArrayList<>();
    private List<PatrolRiverPo> mRiverList = new ArrayList<>();

    /**
     * Runs on the main thread once the image upload reports back, and posts the mark with
     * event.logPic as the pictures value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upload(UploadPicAndAudioEvent event) {
        createComponentMark(event.logPic);
    }

    /**
     * Time in milliseconds of the last accepted right-button click.
     */
    private long lastClickTime;
    @Override
    public void rightClick() {
        super.rightClick();
        // Clicks less than 1000 ms after the last accepted one are dropped before validation or
        // any request.
        if (!isRightButtonClickable()){
            return;
        }
        if (CommonUtils.isNetworkEnable(getContext())) {
            partName = etPartName.getText().toString();
            if (partName==null||"".equals(partName)){
                showToast("河道部件名称为必填项，请重新填写!");
                return;
            }
            if (subType_name==null||"".equals(subType_name)){
                showToast("河道部件类型为必选项，请重新选择!");
                return;
            }
            content = etInfo.getText().toString();
            showLoadDialog();
            // A size of 1 is treated as having no pictures, so the post goes out at once with an
            // empty pictures value. With e.g. 3 entries, uploadImgs runs instead, and the post
            // waits for the upload event.
            if ((imgUris.size() - 1) == 0) {
                //不存在图片的时候
                createComponentMark("");
            } else {
                uploadImgs();
            }
        } else {
            showToast("当前网络不可用，请检查网络配置!");
        }
    }
    /**
     * Rejected clicks do not move lastClickTime. For example, after an accepted click at 5000, a
     * click at 5600 is refused and a click at 6000 is accepted.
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
    protected int getLayoutResID() {
        return R.layout.mark_river_info_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (CommonUtils.isNetworkEnable(getContext())) {
            showLoadDialog();
            getComponentTypeList();
        } else {
            showToast("当前网络不可用，请检查网络配置！");
        }
        // The right title button is shown even when the type list could not be requested.
        showRightTV();

        etPartName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for every editor action. The listener returns true,
                // consuming the event, only for the action codes listed.
                CommonUtils.hideSoftInput(MarkRiverInfoActivity.this);
                return actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mLongitude = intent.getDoubleExtra("lon", 0);
        mLatitude = intent.getDoubleExtra("lat", 0);
        // Set before super.onCreate so the flag is in place while the base class is created; the
        // upload subscriber above only fires if this activity receives bus events.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_select, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                if (!CommonUtils.isNetworkEnable(getContext())) {
                    showToast("当前网络不可用,请检查网络配置!");
                    return;
                }
                showLoadDialog();
                // The request sends a fixed category of 0 and a distance of "4" together with the
                // stored coordinates converted to text.
                findNeighRiver(0, "4", mLatitude + "", mLongitude + "");
                break;
            case R.id.tv_type:
                // Guards against opening the picker before the type-list response has filled
                // typeList.
                if (typeList.size()==0){
                    showToast("当前未获取到类型列表~");
                    return;
                }
                showTypePicker();
                break;
        }
    }

    public void showTypePicker() {

        if (typeList == null||typeList.size()==0) {
            return;
        }

        // The picker shows names in list order, so a picked position indexes straight back into
        // typeList.
        final List<String> mStrs = new ArrayList<>();
            for (int i=0;i<typeList.size();i++){
                mStrs.add(typeList.get(i).getName());
            }

        CustomHeaderAndFooterPicker picker=new CustomHeaderAndFooterPicker(this,mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                typeId = typeList.get(position).getId();
                // Picking a type clears any earlier subtype and its text, so a subtype from a
                // previous type cannot be submitted. If the new type has no subtypes, no second
                // picker appears, and rightClick blocks the submission.
                subTypeId = 0;
                subType_name = null;
                tvType.setText("");
                subTypeList = typeList.get(position).getSubList();
                showSubTypePicker();
            }
        });
        picker.show();

    }

    public void showSubTypePicker() {
        if (subTypeList == null||subTypeList.size()==0) {
            return;
        }

        final List<String> mStrs = new ArrayList<>();
            for (int i=0;i<subTypeList.size();i++){
                mStrs.add(subTypeList.get(i).getName());
            }


        CustomHeaderAndFooterPicker picker=new CustomHeaderAndFooterPicker(this,mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The field shows only the subtype name; the id and name are kept for the post and
                // for validation.
                tvType.setText("" + option);
                subTypeId = subTypeList.get(position).getId();
                subType_name = subTypeList.get(position).getName();
            }
        });
        picker.show();

    }

    public void showRiverPicker() {
        if (mRiverList == null||mRiverList.size()==0) {
            return;
        }

        final List<String> mStrs = new ArrayList<>();
            for (int i=0;i<mRiverList.size();i++){
                mStrs.add(mRiverList.get(i).getName());
            }

        CustomHeaderAndFooterPicker picker=new CustomHeaderAndFooterPicker(this,mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvSelect.setText("" + option);
                // Position maps to mRiverList in the same order the names were added.
                reachId = mRiverList.get(position).getId();
            }
        });
        picker.show();
    }

    /**
     * Sends a GET with no parameters; the reply is handled in the typeList branch of
     * successResult.
     */
    public void getComponentTypeList(){
        Map<String, String> params = new HashMap<>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                ComponentTypeListData.class, "apibase/reach/component/typeList");
    }

    //获取关联河道
    public void findNeighRiver(int categorys, String distance, String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("distance", String.valueOf(distance));
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("category", String.valueOf(categorys));
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                NeighRiverData.class, "apipatrol/patrolRiver/findNeighRiver");
    }

    /**
     * 添加河道部件单点图
     * 请求方式:POST
     */
    public void createComponentMark(String picUrl) {
        // Posted as a form. The remark and name come from the fields read in rightClick, and the
        // token is taken from the App instance at call time.
        Map<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("typeId", String.valueOf(typeId));
        params.put("subTypeId", String.valueOf(subTypeId));
        params.put("remark", content);
        params.put("pictures", picUrl);
        params.put("name", partName);
        params.put("reachId", String.valueOf(reachId));
        params.put("longitude", String.valueOf(mLongitude));
        params.put("latitude", String.valueOf(mLatitude));
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params,
                BaseModel.class, "apibase/reach/component/mark");
    }

    @Override
    public String getNewTitle() {
        return "新增标绘";
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        // The loading dialog is closed first for every path. A successful mark post shows a toast
        // and closes the screen.
        if (apiPath.equals("apibase/reach/component/mark")){
            showToast("上报成功！");
            finish();
        }else if (apiPath.equals("apipatrol/patrolRiver/findNeighRiver")) {
            NeighRiverData data = (NeighRiverData) serializable;
            // The list is reset before reading the reply, so a null body or list gives an empty
            // picker source and a toast instead of leaving stale rivers.
            mRiverList = new ArrayList<>();
            Logger.i("数据：" + data);
            if (data != null && data.getList() != null) {
                mRiverList = data.getList();
            }
            if (mRiverList.size() > 0) {
                showRiverPicker();
            }else {
                showToast("当前未获取到河道列表~");
            }
        }else if (apiPath.equals("apibase/reach/component/typeList")){
            ComponentTypeListData data= (ComponentTypeListData) serializable;
            // A null body leaves the previous typeList in place.
            if (data!=null){
                typeList=data.getTypeList();
            }
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // Errors from any of the three requests are handled alike: the dialog is closed and the
        // server message is toasted.
        hideLoadDialog();
        GToast.getInsance().show("" + message);
    }
}
