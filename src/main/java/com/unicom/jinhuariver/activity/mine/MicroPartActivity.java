/*
 * Collects a new small water body's type, region, name, reason, description, location and photos,
 * and submits them as a form post. Tapping the type field fetches the type options and then opens
 * a picker. Tapping the region field starts a drill-down that fetches child regions one level at a
 * time into the overlay list, building up codes and names in shared fields. The right toolbar
 * action checks the input, makes a 32-character random code, and then either submits directly or
 * uploads photos first; in the upload case, completion arrives as an event that triggers the
 * submit. Every network result comes back through successResult or errorResult, which branch on
 * the API path.
 */
package com.unicom.jinhuariver.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.adapter.mine.RegionCodeListAdapter;
import com.unicom.jinhuariver.model.mine.MicroPartTypeBean;
import com.unicom.jinhuariver.model.mine.MicroPartTypeData;
import com.unicom.jinhuariver.model.mine.RegionCodeBean;
import com.unicom.jinhuariver.model.mine.RegionCodeListData;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增小微水体
 */

public class MicroPartActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    /**
     * Alphabet used by generateString: 62 characters (upper and lower case letters and digits),
     * each equally likely to be picked.
     */
    public static final String SOURCES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.mylist)
    ListView mylist;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_show)
    FrameLayout llShow;

    /**
     * Replaced by each type list response. Picker positions map straight back into this list
     * because the names are added in the same order.
     */
    private List<MicroPartTypeBean> typeList = new ArrayList<>();  //查询获得到的类型集合
    private RegionCodeListAdapter mAdapter;

    private String typeCode;  //类型编码

    private String waterName;  //水体名称
    private String reason;     //列入原因
    private String content;    //水体描述

    /**
     * Regenerated on every submit attempt in rightClick, so a retry after a failure sends a new
     * code.
     */
    private String randomCode;   //随机32位字符串  唯一值
    /**
     * Taken from the lat and lon intent extras in onCreate, 0.0 when absent, and sent unchanged as
     * the latitude and longitude form fields.
     */
    double mLatitude;   //纬度
    double mLongitude;  //经度

    /**
     * Set to the full comma-joined code chain after each region pick. For example, the two fixed
     * codes plus a county and a town code give a four-part string, which is sent as regionCode.
     */
    private String regionCode;  //区域编码
    /**
     * Stays empty until the first region pick. rightClick refuses to submit while it is empty, so
     * at least the county level must be chosen.
     */
    private String regionStr = "";   //区域名称
    private List<RegionCodeBean> regionList = new ArrayList<>();   //区域列表的集合
    /**
     * Drives the drill-down: the item click handler checks its parts, split on commas, to tell
     * which level was just picked (the fixed two-code start, three parts after a county, four
     * after a town).
     */
    private String requestCode;  //区域编码    接口参数
    private String requestName;  //区域名称    接口参数
    /**
     * countyCode, townCode and villageCode hold the code picked at each level. Picking a higher
     * level resets the lower ones to null.
     */
    private String countyCode;  //区域编码    接口参数
    private String townCode;  //区域编码    接口参数
    private String villageCode;  //区域编码    接口参数

    private String typeName;    //类型名称

    /**
     * 图片上传完成后提交小微水体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upload(UploadPicAndAudioEvent event) {
        // Runs on the main thread because threadMode is MAIN. The event's logPic becomes the
        // pictures field of the create request.
        createMicroPart(event.logPic);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.small_water_body_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Missing lat or lon extras leave the coordinates at 0.0.
        Intent intent = getIntent();
        mLatitude = intent.getDoubleExtra("lat", 0.0);
        mLongitude = intent.getDoubleExtra("lon", 0.0);
        // The bus flag is set before super.onCreate so it is already in effect while the base
        // class runs its creation steps.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showRightTV();
        // Hides the keyboard on any editor action from the reason field. Returning true for the
        // listed ids marks the event as handled.
        etReason.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils.hideSoftInput(MicroPartActivity.this);
                return actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE
                        || actionId == EditorInfo.IME_ACTION_DONE  || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION;
            }
        });
    }


    @OnClick({R.id.tv_type, R.id.ib_dismiss, R.id.tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Type options are fetched again on every tap. The picker opens only from
                // successResult once they arrive.
                if (CommonUtils.isNetworkEnable(getContext())) {
                    showLoadDialog();
                    getMicroPartTypeList();
                } else {
                    showToast("当前网络不可用，请检查网络配置！");
                }
                break;
            case R.id.tv_region:
                if (CommonUtils.isNetworkEnable(getContext())) {
                    showLoadDialog();
                    // Each tap restarts the drill-down from the two fixed top-level codes and
                    // label, discarding any partial chain in requestCode. It then fetches the
                    // children of the second code.
                    requestCode = "330000000000,330700000000";
                    requestName = "浙江省金华市";
                    tvShow.setText("浙江省金华市");
                    getRegionCodeList("330700000000", "");
                } else {
                    showToast("当前网络不可用，请检查网络配置！");
                }
                break;
            case R.id.ib_dismiss:  //显示区域取消
                // Only hides the overlay; the region picked so far stays in regionCode and
                // regionStr.
                llShow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing when no types are loaded. The picked index reads both the code and the name
     * from typeList, so the list must not change between show and pick.
     */
    public void showTypePicker() {
        if (typeList == null || typeList.size() == 0) {
            return;
        }
        List<String> mStrs = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            mStrs.add(typeList.get(i).getName());
        }
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                typeCode = typeList.get(index).getCode();
                typeName = typeList.get(index).getName();
                tvType.setText("" + typeName);
            }
        });
        picker.show();
    }

    public void getMicroPartTypeList() {
        Map<String, String> params = new HashMap<>();
        // The reply lands in the microPartType branch of successResult, which replaces typeList
        // and opens the picker.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, MicroPartTypeData.class, "apibase/micropart/microPartType");
    }

    /**
     * logPic is the pictures value: empty when no photos were attached, otherwise whatever the
     * upload event carried. id is fixed at 0 and enable at 1, and the province and city codes are
     * the same fixed pair that starts the region drill-down.
     */
    public void createMicroPart(String logPic) {
        Map<String, String> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("code", randomCode);       //编码
        params.put("id", "0");
        params.put("measure", content);     //描述
        params.put("pictures", logPic);
        params.put("name", waterName);     //水体名称
        params.put("reason", reason);
        params.put("longitude", mLongitude + "");  //经度
        params.put("latitude", mLatitude + "");  //纬度
        params.put("waterTypeCode", typeCode);
        params.put("enable", "1");  //1--登记  0--注销
        params.put("provinceCode", "330000000000");
        params.put("cityCode", "330700000000");
        params.put("countyCode", countyCode);
        // Town and village are null when the drill-down stopped at the county or town level. They
        // are replaced by empty strings in both the fields and the parameters.
        if (townCode == null) {
            townCode = "";
        }
        params.put("townCode", townCode);
        if (villageCode == null) {
            villageCode = "";
        }
        params.put("villageCode", villageCode);
        params.put("regionCode", regionCode);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, BaseModel.class, "apibase/micropart/app/create");
    }

    /**
     * Both callers pass an empty name filter. Results land in the regionCodeList branch of
     * successResult.
     */
    public void getRegionCodeList(String parentCode, String regionName) {
        Map<String, String> params = new HashMap<>();
        params.put("parentCode", parentCode);
        params.put("regionName", regionName);
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, RegionCodeListData.class, "apibase/region/app/regionCodeList");
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Checks run in order: network, then region, then type. The first failure shows a toast
        // and stops. Name, reason and description are read only after all checks pass and are not
        // checked, so they may be empty.
        if (!CommonUtils.isNetworkEnable(getContext())) {
            showToast("当前网络不可用，请检查网络配置!");
            return;
        }
        if (regionStr == null || "".equals(regionStr)) {
            showToast("没有选择区域，请重新设置!");
            return;
        }
        if (typeCode == null || "".equals(typeCode)) {
            showToast("没有选择水体类型，请重新设置!");
            return;
        }
        waterName = etName.getText().toString();   //水体名称
        reason = etReason.getText().toString();  //列入原因
        content = etInfo.getText().toString();   //水体描述

        randomCode = generateString(new Random(), SOURCES, 32);   //随机32位字符串
        showLoadDialog();
        // imgUris holds one placeholder entry for the camera button, so a size of 1 means no
        // photos and the form is submitted at once with empty pictures. Otherwise uploadImgs runs
        // and the submit waits for the UploadPicAndAudioEvent handled by upload.
        int mImgNumber = imgUris.size() - 1;//拍照按钮占位--不会删除
        if (mImgNumber == 0) { //没有图片，直接提交
            createMicroPart("");
            return;
        }
        uploadImgs();
    }

    @Override
    public String getNewTitle() {
        return "新增小微水体";
    }

    /**
     * Fills length characters, each picked with rng.nextInt over the whole alphabet. A length of 0
     * returns an empty string, and an empty characters string makes nextInt throw
     * IllegalArgumentException.
     */
    public String generateString(Random rng, String characters, int length) {
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }


    @Override
    public void successResult(Serializable serializable, String apiPath, int requestId, int responseCode) {
        // The loading dialog is hidden for every response before the branch on apiPath, which
        // names the request that finished.
        hideLoadDialog();
        if (apiPath.equals("apibase/micropart/microPartType")) {  //水体类型列表
            MicroPartTypeData data = (MicroPartTypeData) serializable;
            if (data == null || data.getMicroPartType() == null) {
                showToast("没有获取到水体类型，请稍后再试!");
                return;
            }
            typeList = data.getMicroPartType();
            showTypePicker();
        } else if (apiPath.equals("apibase/micropart/app/create")) {  //小微水体添加
            // A successful create closes the screen.
            showToast("提交成功！");
            finish();
        } else if (apiPath.equals("apibase/region/app/regionCodeList")) {  //区域列表展开
            RegionCodeListData data = (RegionCodeListData) serializable;
            // A missing or empty child list means the current level has no children: the overlay
            // closes and tvRegion shows the name chain picked so far, ending the drill-down there.
            // An empty adapter is still set below and no click listener is attached.
            if (data == null || data.getRegionCode() == null || data.getRegionCode().size() == 0) {
                regionList = new ArrayList<>();
                llShow.setVisibility(View.GONE);
                tvRegion.setText("" + regionStr);
                Logger.i(regionStr + "-----" + regionCode + "------" + requestCode + "----" + requestName + "---\n" + countyCode + "---" + townCode + "---" + villageCode);
            } else {
                regionList = data.getRegionCode();
            }
            // A new adapter is built for every response, replacing the previous level's list.
            mAdapter = new RegionCodeListAdapter(getContext(), regionList);
            mylist.setAdapter(mAdapter);

            if (regionList.size() > 0) {
                llShow.setVisibility(View.VISIBLE);
                // The listener reads the regionList field, which holds the items of the level now
                // shown, so position indexes the visible list.
                mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Trace: the chain starts as P,C. Picking county X gives P,C,X (3 parts),
                        // picking town Y then gives P,C,X,Y (4 parts), and picking village Z gives
                        // P,C,X,Y,Z and ends. Names are appended the same way, without separators.
                        if ("330000000000,330700000000".equals(requestCode)) {
                            requestCode = requestCode + "," + regionList.get(position).getCode();
                            requestName = requestName + regionList.get(position).getName();

                            regionCode = requestCode;
                            regionStr = requestName;
                            if (CommonUtils.isNetworkEnable(getContext())) {
                                tvShow.setText(requestName);
                                // countyCode is set before the fetch below, which uses it as the
                                // parent code. Town and village are cleared because they belonged
                                // to the previous county.
                                MicroPartActivity.this.countyCode = regionList.get(position).getCode() + "";
                                MicroPartActivity.this.townCode = null;
                                MicroPartActivity.this.villageCode = null;

                                hideLoadDialog();
                                getRegionCodeList(countyCode, "");
                            } else {
                                showToast("当前网络不可用，请检查网络配置！");
                            }
                        } else if (requestCode.split(",").length == 3) {
                            requestCode = requestCode + "," + regionList.get(position).getCode();
                            requestName = requestName + regionList.get(position).getName();
                            regionCode = requestCode;
                            regionStr = requestName;
                            if (CommonUtils.isNetworkEnable(getContext())) {
                                MicroPartActivity.this.townCode = regionList.get(position).getCode() + "";
                                MicroPartActivity.this.villageCode = null;
                                tvShow.setText(requestName);
                                hideLoadDialog();
                                getRegionCodeList(townCode, "");
                            } else {
                                showToast("当前网络不可用，请检查网络配置！");
                            }
                        } else if (requestCode.split(",").length == 4) {
                            // Village is the last level: its code is stored, the overlay closes
                            // and tvRegion shows the full chain, with no further fetch.
                            requestCode = requestCode + "," + regionList.get(position).getCode();
                            requestName = requestName + regionList.get(position).getName();
                            villageCode = regionList.get(position).getCode() + "";
                            regionCode = requestCode;
                            regionStr = requestName;
                            tvShow.setText(requestName);
                            llShow.setVisibility(View.GONE);
                            tvRegion.setText("" + regionStr);
                            Logger.i("选择完毕---" + requestCode + "-----" + regionStr);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestId, int errorCode, String message) {
        // Every failed request ends here whatever its path, and the server message is shown as a
        // toast.
        hideLoadDialog();
        ToastUtils.show(getApplicationContext(), "" + message);
    }

}
