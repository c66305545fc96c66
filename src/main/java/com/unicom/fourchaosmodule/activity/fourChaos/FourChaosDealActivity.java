/*
 * Lets the user confirm a reported four-chaos problem as valid or invalid and submit the result.
 * The id and isTrue extras decide the title and whether the invalid-notes panel shows. A valid
 * confirmation needs a responsible chief, picked from a list fetched for the current region, and
 * then a river fetched for that chief. Picks arrive as EventBus events, and each one clears the
 * choices that depend on it. Requests report back through successResult and errorResult, which
 * switch on the API path; a successful submit finishes the screen, and finish posts a
 * FourChaosDetailRefreshEvent.
 */
package com.unicom.fourchaosmodule.activity.fourChaos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.ActivityUtil;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.fourchaosmodule.R;
import com.unicom.fourchaosmodule.R2;
import com.unicom.fourchaosmodule.bean.SimpleReachModel;
import com.unicom.fourchaosmodule.bean.event.FourChaosDetailRefreshEvent;
import com.unicom.fourchaosmodule.bean.event.SelectRiverEvent;
import com.unicom.fourchaosmodule.network.FourChaosApiManager;
import com.unicom.fourchaosmodule.widget.RiverRecyclerPopupWindow;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.RiverChiefBean;
import com.unicom.region.model.RiverChiefListData;
import com.unicom.region.model.event.SelectChiefEvent;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiManager;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.region.widget.ChiefRecyclerPopupWindow;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：四乱问题确认处理
 */
public class FourChaosDealActivity extends BaseToolbarActivity implements GWResponseListener {

    /**
     * Overwritten in initVariable with the index of the last admin region code, so the default 5
     * only stands until onCreate runs.
     */
    private int topLevel = 5;
    private String parentCode;
    private String allParent;
    private String allParentCode;
    private String lastAllParent;
    private String lastAllParentCode;
    private String lastParentCode;

    @BindView(R2.id.et_invalid_notes)
    EditText etInvalidNotes;
    @BindView(R2.id.tv_response_man)
    TextView tvResponseMan;
    @BindView(R2.id.tv_river)
    TextView tvRiver;
    @BindView(R2.id.fl_invalid)
    FrameLayout flInvalid;
    /**
     * Selection state sent with the submit. chiefId and riverID stay empty until chosen and are
     * cleared again when the choice they depend on changes.
     */
    private String fourChaosId = "";
    private String invalidNotes = "";
    private String isTrue = "";
    private String chiefId = "";
    private String riverID = "";
    private String riverName = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fourchaos_deal;
    }

    @Override
    public String getNewTitle() {
        // Only the exact string false gives the invalid title; the default true, or any other
        // value, gives the valid one.
        if (isTrue.equals("false")) {
            return "问题确认（无效）";
        } else {
            return "问题确认（有效）";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras and region values are set before super.onCreate, so isTrue and the region fields
        // are already filled if the base class builds the title or views during that call.
        Bundle b = getIntent().getExtras();
        fourChaosId = b.getString("id", "");
        isTrue = b.getString("isTrue", "true");
        setNeedOnBus(true);
        initVariable();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same exact-match test as getNewTitle, so the notes panel and the title always
        // agree.
        if (isTrue.equals("false")) {
            flInvalid.setVisibility(View.VISIBLE);
        } else {
            flInvalid.setVisibility(View.GONE);
        }
        super.initView(savedInstanceState);
        View contentView = ActivityUtil.getContentView(this);
        // Created here and used by region() to read incoming region events and apply them to the
        // view.
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), contentView, false, false);
    }

    @OnClick({R2.id.main_ll, R2.id.tv_response_man, R2.id.tv_river, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The checks are separate ifs, but a view has only one id, so at most one branch runs per
        // click.
        if (viewId == R.id.main_ll) {
            CommonUtils.hideSoftInput(this);
        }
        if (viewId == R.id.tv_response_man) {
            showLoadDialog();
            // The chief list is requested for allParentCode, the comma-joined region path set in
            // initVariable or by the latest region pick. The reply arrives in successResult.
            RegionApiManager.getRiverChiefList(this, allParentCode);
        }
        if (viewId == R.id.tv_river) {
            // Rivers are listed per chief, so a chief must be chosen first.
            if (TextUtils.isEmpty(chiefId)) {
                showToast("请选择责任人");
                return;
            }
            showLoadDialog();
            FourChaosApiManager.getuserReachList(this, chiefId);
        }
        if (viewId == R.id.btn_submit) {
            // Only a valid confirmation requires a chief and a river. An invalid one reads the
            // notes and sends chiefId and riverID as they stand, which may be empty.
            if (isTrue.equals("true")) {
                if (TextUtils.isEmpty(chiefId)) {
                    showToast("请选择责任人");
                    return;
                }
                if (TextUtils.isEmpty(riverID)) {
                    showToast("请选择责任河道");
                    return;
                }
            } else {
                invalidNotes = etInvalidNotes.getText().toString();
            }
            FourChaosApiManager.PostFourChaosUpdate(this,
                    fourChaosId,
                    chiefId,
                    riverID,
                    isTrue,
                    invalidNotes
            );
        }
    }

    private void initVariable() {
        //获取管理区域列表
        Context mContext = BaseTopTopActivity.getTopActivity().getApplicationContext();
        RegionGlobal regionGlobal = RegionGlobal.getInstance(mContext);
        //父区域名称
        String parentNames = regionGlobal.getAdminRegion();
        // Names are split on / and codes on , and both arrays are read at the same indexes, so
        // they are expected to line up.
        String[] parentNameArr = parentNames.split("/");
        //父区域编码
        String parentCodes = regionGlobal.getAdminRegionCode();
        String[] parentCodeArr = parentCodes.split(",");
        int last = parentCodeArr.length - 1;
        if (last < 0) {
            last = 0;
        }
        topLevel = parentCodeArr.length - 1;
        parentCode = parentCodeArr[last];
        //拼接所有父区域（编码/名称）
        StringBuffer allParentSb = new StringBuffer();
        StringBuffer allParentCodeSb = new StringBuffer();
        // Rebuilds the full path from its parts. For names A/B/C and codes 1,2,3: last is 2,
        // topLevel 2 and parentCode 3. The loop appends 1,2, and A/B/, and the final appends give
        // allParentCode 1,2,3 and allParent A/B/C.
        for (int j = 0; j < last; j++) {
            allParentCodeSb.append(parentCodeArr[j]);
            allParentCodeSb.append(",");
            allParentSb.append(parentNameArr[j]);
            allParentSb.append("/");
        }
        allParentCodeSb.append(parentCode);
        allParentSb.append(parentNameArr[last]);

        allParent = allParentSb.toString();
        allParentCode = allParentCodeSb.toString();

    }


    @Override
    public void finish() {
        // Posted before super.finish on every finish() call, including the one after a successful
        // submit.
        EventBus.getDefault().post(new FourChaosDetailRefreshEvent());
        super.finish();
    }


    AreaManagerUtil areaManagerUtil;

    /**
     * 区域选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        // When updateTopRegionView reports no change, the event is ignored and the current picks
        // stay.
        boolean isRefresh = areaManagerUtil.updateTopRegionView(event);
        if (!isRefresh) {
            return;
        }
        String regionCode = areaManagerUtil.getRegionCode(event);
        String region = areaManagerUtil.getRegion(event);
        setRegionValue(regionCode, region);
        // A new region makes the chosen chief and river stale, so both ids are cleared and the
        // labels go back to their prompts.
        chiefId = "";
        riverID = "";
        tvResponseMan.setText("请选择责任人");
        tvRiver.setText("请选择责任河道");

    }

    /**
     * 河长选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void person(SelectChiefEvent event) {
        // The id becomes a string by concatenation. The river is cleared because river choices
        // come from the chief just replaced.
        chiefId = "" + event.riverChiefBean.getId();
        tvResponseMan.setText(event.riverChiefBean.getName());
        riverID = "";
        tvRiver.setText("请选择责任河道");

    }

    /**
     * 河道选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void river(SelectRiverEvent event) {
        riverID = "" + event.reach.getReachId();
        riverName = event.reach.getReachName();
        tvRiver.setText(riverName);
    }

    private void setRegionValue(String regionCode, String region) {
        // If either value is missing, all region fields stay unchanged.
        if (regionCode == null || region == null) {
            return;
        }
        //切换区域，保留上一次的区域值
        lastAllParentCode = allParentCode;
        allParentCode = regionCode;

        lastAllParent = allParent;
        allParent = region;

        String[] split = allParentCode.split(",");
        lastParentCode = parentCode;
        // parentCode becomes the last comma segment; for example, 1,2,3 gives 3.
        parentCode = split[split.length - 1];
    }

    private void showChiefPopup(List<RiverChiefBean> chiefList) {
        ChiefRecyclerPopupWindow menuWindow = new ChiefRecyclerPopupWindow(this, chiefList);
        menuWindow.popOutShadow(this);
        View viewTemp = findViewById(R.id.main_ll);
        menuWindow.showAtLocation(viewTemp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showRiverPopup(List<SimpleReachModel> reachList) {
        RiverRecyclerPopupWindow menuWindow = new RiverRecyclerPopupWindow(this, reachList);
        menuWindow.popOutShadow(this);
        View viewTemp = findViewById(R.id.main_ll);
        menuWindow.showAtLocation(viewTemp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // Replies are routed by the literal API path, and the cast for each path must match what
        // that request returns.
        if (apiPath.equals("apibase/river/chief/riverChiefList")) {
            hideLoadDialog();
            RiverChiefListData data = (RiverChiefListData) serializable;
            // A missing or empty chief list shows a toast and no popup, while the river list below
            // is shown as it is.
            if (data.getRiverChiefList() == null || data.getRiverChiefList().size() == 0) {
                ToastUtils.show(getContext(), "该区域没有对应责任人/单位");
                return;
            }
            showChiefPopup(data.getRiverChiefList());
        }
        if (apiPath.equals("apibase/reach/userReachInfoList")) {
            hideLoadDialog();
            List<SimpleReachModel> data = (List<SimpleReachModel>) serializable;
            showRiverPopup(data);
        }
        // On submit success, a toast is shown and then finish runs, which also posts the refresh
        // event.
        if (apiPath.equals("apievent/fourIrregularities/web/perfect")) {
            showToast("操作成功");
            finish();
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String resultMsg) {
        // The loading dialog is hidden for every failed path before the path-specific message is
        // shown.
        hideLoadDialog();
        if (apiPath.equals("apibase/river/chief/riverChiefList")) {
            GToast.getInsance().show("获取河长数据失败：" + resultMsg);
        }
        if (apiPath.equals("apibase/reach/userReachInfoList")) {
            GToast.getInsance().show("获取河道数据失败：" + resultMsg);
        }
        if (apiPath.equals("apievent/fourIrregularities/web/perfect")) {
            GToast.getInsance().show("问题提交失败：" + resultMsg);
        }
    }
}
