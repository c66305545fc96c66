/*
 * Lets the user supervise an event: they enter a theme and content, choose a region and then a
 * responsible person or unit, and submit everything through EventApiManager.supervise. Choosing is
 * a two-step chain. Tapping the region label fetches a region list and shows a popup, and the
 * popup's choice returns as a SelectRegionEvent, which updates the label and politicalAreaCode.
 * Tapping the person label fetches the chief list for that code, and that popup's choice returns
 * as a SelectChiefEvent, which sets target_id. Every server reply comes back through successResult
 * or errorResult, which tell the requests apart by apiPath.
 */
package com.unicom.eventmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.R2;
import com.unicom.eventmodule.model.event.RefreshEventDetail;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.RiverChiefBean;
import com.unicom.region.model.RiverChiefListData;
import com.unicom.region.model.event.SelectChiefEvent;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiManager;
import com.unicom.region.widget.ChiefRecyclerPopupWindow;
import com.unicom.region.widget.RegionRecyclerPopupWindow;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题督办
 */
public class EventSuperviseActivity extends BaseToolbarActivity implements GWResponseListener {


    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.et_theme)
    EditText etTheme;

    @BindView(R2.id.tv_region)
    TextView tv_region;

    @BindView(R2.id.tv_person)
    TextView tv_person;

    /**
     * event_id comes from the launching intent, and content keeps the most recently submitted body
     * text.
     */
    private String event_id = "";
    private String content = "";


    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_supervise;
    }

    @Override
    public String getNewTitle() {
        return "问题督办";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getExtras() is dereferenced directly, so the launching intent must carry extras; the
        // "id" value is sent as the event id with the supervise request.
        event_id = getIntent().getExtras().getString("id");
        // The bus flag is set before super.onCreate runs, so it is already in place during the
        // base class setup; the two @Subscribe handlers below receive the popup selections.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }


    @OnClick({R2.id.btn_supervise,R2.id.main_ll,R2.id.tv_region,R2.id.tv_person})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The submit checks run in order: network, content, theme, then the selected target. The
        // first one that fails shows a toast and returns before any request is made.
        if (viewId == R.id.btn_supervise) {


            if (!CommonUtils.isNetworkEnable(getContext())) {
                showToast("当前网络不可用，请检查网络配置,稍后再试！");
                return;
            }


            content = etContent.getText().toString();
            if (content == null || "".equals(content)) {
                showToast("请输入督办内容");
                return;
            }
            String theme = etTheme.getText().toString();
            if (theme == null || "".equals(theme)) {
                showToast("请输入督办主题");
                return;
            }

            if (TextUtils.isEmpty(target_id)){
                showToast("请选择责任人员/单位");
                return;
            }

            // The loading dialog is hidden again in both successResult and errorResult, whichever
            // one answers.
            showLoadDialog();

            // target_type keeps its initial value of 1, because no code here changes it.
            EventApiManager.supervise(EventSuperviseActivity.this,event_id,target_id,target_type,content,theme);



        } else if (viewId == R.id.main_ll) {
            hideSoftKeyboard();

        } else if (viewId == R.id.tv_region) {
            hideSoftKeyboard();

            showLoadDialog();
            // The region list is always requested for the fixed root code, whatever region is
            // currently selected.
            RegionApiManager.getRegionCodeList(this, "330000000000");


        } else if (viewId == R.id.tv_person) {
            hideSoftKeyboard();
            showLoadDialog();

            // politicalAreaCode is the root code until a region is picked, and after that it is
            // the comma-joined chain built by setPoliticalAreaCode.
            RegionApiManager.getDirectRiverChiefList(this, politicalAreaCode);

        }

    }

    //具体人 、单位id 及类型
    private String target_id = null;
    /**
     * target_id stays null until a SelectChiefEvent arrives, and submitting is refused while it is
     * empty.
     */
    private int target_type = 1;





    //当前选择的区域集合
    private SelectRegionEvent regionEvent;

    //获取当前区域
    public String getShowRegion() {

        // Returns the fixed province name when nothing or no city is selected. Otherwise it joins
        // the names of the city, area, street and village levels that are present, with no
        // separator, so a city "A" and area "B" give "AB".
        if (regionEvent == null){
            return "浙江省";
        }
        if (regionEvent.curCityRegionResp == null) {
            return "浙江省";
        }
        StringBuffer sb = new StringBuffer();


        if (regionEvent.curCityRegionResp != null) {
            sb.append(regionEvent.curCityRegionResp.getName());
        }
        if (regionEvent.curAreaRegionResp != null) {
            sb.append(regionEvent.curAreaRegionResp.getName());
        }

        if (regionEvent.curStreetRegionResp != null) {
            sb.append(regionEvent.curStreetRegionResp.getName());
        }



        if (regionEvent.curVillageRegionResp != null) {
            sb.append(regionEvent.curVillageRegionResp.getName());
        }

        return sb.toString();
    }


    private String  politicalAreaCode = "330000000000";

    /**
     * Leaves politicalAreaCode unchanged if no region event has arrived, and resets it to the root
     * code alone if no city is set. Otherwise it appends the root code and each non-null level's
     * code, each one followed by a comma.
     */
    public void setPoliticalAreaCode() {
        if (regionEvent == null){
            return;
        }
        StringBuffer sb = new StringBuffer();

        if (regionEvent.curCityRegionResp == null) {
            sb.append("330000000000");
            politicalAreaCode = sb.toString();
            return;
        }


        sb.append("330000000000");
        sb.append(",");
        if (regionEvent.curCityRegionResp != null) {
            sb.append(regionEvent.curCityRegionResp.getCode());
            sb.append(",");
        }
        if (regionEvent.curAreaRegionResp != null) {
            sb.append(regionEvent.curAreaRegionResp.getCode());
            sb.append(",");
        }

        if (regionEvent.curStreetRegionResp != null) {
            sb.append(regionEvent.curStreetRegionResp.getCode());
            sb.append(",");
        }


        if (regionEvent.curVillageRegionResp != null) {
            sb.append(regionEvent.curVillageRegionResp.getCode());
            sb.append(",");
        }

        politicalAreaCode = sb.toString();
        // At least the root code and its comma are always appended on this path, so removing the
        // last character is safe. For example, "330000000000,c1,a1," becomes "330000000000,c1,a1".
        politicalAreaCode = politicalAreaCode.substring(0,politicalAreaCode.length()-1);
    }


    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        // A successful supervise closes the screen and posts RefreshEventDetail(2) so the event
        // detail can refresh.
        if (apiPath.equals("apievent/supervise")){
            finish();
            ToastUtils.show(getContext(),"督办成功");
            EventBus.getDefault().post(new RefreshEventDetail(2));

        }else if (apiPath.equals("apibase/region/regionCodeList")) {
            RegionListResp resp = (RegionListResp) result;
            showRegionPopup(resp.getRegionCode());
        }  else if (apiPath.equals("apibase/river/chief/directRiverChiefList")) {
            RiverChiefListData data = (RiverChiefListData)result;
            // A null or empty chief list shows a toast and opens no popup.
            if (data.getRiverChiefList() == null || data.getRiverChiefList().size() == 0){
                ToastUtils.show(getContext(),"该区域没有对应责任人/单位");
                return;
            }
            showChiefPopup(data.getRiverChiefList());
        }

    }

    @Override
    public void errorResult(Serializable errorResult, String apiPath, int requestCode, int errorCode, String msg) {
        hideLoadDialog();
        // String concatenation makes a null msg show as the text "null" instead of throwing.
        GToast.getInsance().show("" + msg);
    }

    /**
     * The popup is anchored to main_ll at the bottom centre, and its data is set after it is
     * shown.
     */
    private void showRegionPopup(List<RegionResp> list) {
        RegionRecyclerPopupWindow menuWindow = new RegionRecyclerPopupWindow(EventSuperviseActivity.this);

        menuWindow.popOutShadow(EventSuperviseActivity.this);
        View viewTemp = findViewById(R.id.main_ll);
        menuWindow.showAtLocation(viewTemp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setData(list);


    }


    private void showChiefPopup(List<RiverChiefBean> list) {
        // Unlike the region popup, the chief popup receives its list through the constructor.
        ChiefRecyclerPopupWindow menuWindow = new ChiefRecyclerPopupWindow(EventSuperviseActivity.this,list);

        menuWindow.popOutShadow(EventSuperviseActivity.this);
        View viewTemp = findViewById(R.id.main_ll);
        menuWindow.showAtLocation(viewTemp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        //1. 显示区域
        regionEvent = event;
        // regionEvent is assigned first because both getShowRegion and setPoliticalAreaCode read
        // it.
        tv_region.setText(getShowRegion());

        //2. 拼接区划代码
        setPoliticalAreaCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void person(SelectChiefEvent event){
        // Concatenating with "" turns the id into a String, while target_type stays unchanged.
        target_id = ""+event.riverChiefBean.getId();
        tv_person.setText(event.riverChiefBean.getName());
    }




}
