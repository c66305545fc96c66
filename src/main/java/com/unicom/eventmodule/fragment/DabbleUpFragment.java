/*
 * Shows a paged list of river reaches for one administrative region, filtered by typed search text
 * and by region picks; tapping a reach opens DabbleEventDrownActivity. The region filter starts
 * from the user's admin region in RegionGlobal. Each region pick replaces it and keeps the
 * previous values so that failureRollback can restore them. getData sends the page index,
 * pageSize, searchKey and allParentCode to EventApiManager.locationRiver. Results come back
 * through successResult and errorResult, which branch on apiPath. isLastGetDataFinish makes region
 * events that arrive while a request is pending get dropped.
 */
package com.unicom.eventmodule.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.activity.DabbleEventDrownActivity;
import com.unicom.eventmodule.adapter.RiverReachAdapter;
import com.unicom.eventmodule.event.CheckReachEvent;
import com.unicom.eventmodule.model.DabblePositionResp;
import com.unicom.eventmodule.model.LocationRiverList;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DabbleUpFragment extends BaseRecyclerFragment
        implements GWResponseListener {

    /**
     * Read from the arguments in onCreateView and only passed on to DabbleEventDrownActivity when
     * a reach is tapped.
     */
    double mLatitude;
    double mLongitude;
    /**
     * Built in initView from the root view. It reads each region selection and puts the old
     * selection back on rollback.
     */
    AreaManagerUtil areaManagerUtil;

    /**
     * Page size sent with every reach request and passed to doSuc for the reach and place lists.
     */
    private int pageSize = 20;

    /**
     * Empty until processSearch stores the text box content. getData sends it, while check()
     * always sends an empty key instead.
     */
    private String searchKey = "";

    @BindView(R.id.ev_search)
    EditText mSearchEt;

    /**
     * allParent holds slash-joined region names, allParentCode holds comma-joined region codes,
     * and parentCode is the last of those codes.
     */
    private String allParent, allParentCode;
    private String parentCode;
    /**
     * The region values from before the latest setRegionValue. While lastAllParentCode is still
     * empty, no pick has happened yet and failureRollback does nothing.
     */
    private String lastAllParent, lastAllParentCode;
    private String lastParentCode;

    /**
     * Set by initVariable to the index of the last admin-region code, e.g. 2 for three codes.
     */
    private int topLevel = 2;

    /**
     * true:上次的接口已返回，false：上次的接口未返回
     */
    private boolean isLastGetDataFinish = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.event_fragment_drown;
    }

    /**
     * The argument keys must match those read in onCreateView.
     */
    public static DabbleUpFragment newInstance(double mLatitude, double mLongitude) {

        Bundle args = new Bundle();
        args.putDouble("latitude", mLatitude);
        args.putDouble("longitude", mLongitude);
        DabbleUpFragment fragment = new DabbleUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asked for before super.onCreateView runs, because the @Subscribe handlers below rely on
        // bus delivery.
        setNeedOnBus(true);
        // Runs before the view is built, so the region fields already hold values when the base
        // class first sets things up.
        initVariable();
        // getArguments() must be non-null, so the fragment has to be made with newInstance.
        mLatitude = getArguments().getDouble("latitude");
        mLongitude = getArguments().getDouble("longitude");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        areaManagerUtil = new AreaManagerUtil(requireActivity(), contentView, false, true);
        initEvents();
    }

    private void initEvents() {
        // Hides the keyboard on every editor action, then searches only for the listed action ids.
        // A hardware enter arrives as IME_NULL and counts only on key-down or with a null event,
        // so one press searches once. Returning true consumes the action.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                CommonUtils.hideSoftInput(getActivity());
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION
                ) {
                    processSearch();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Search button. It runs the same path as the keyboard action.
     */
    @OnClick(2131427717)
    public void onViewClicked() {
        processSearch();
    }

    //处理搜索事件
    private void processSearch() {
        String searchKey = mSearchEt.getText().toString();
        this.searchKey = searchKey;
        if (!TextUtils.isEmpty(searchKey)) {
            refresh();
        } else {
            ToastUtils.show(getContext(), "请输入河道名称/巡查人员！");
        }
    }

    /**
     * Splits the admin region names on "/" and the codes on ",", then drops the last level. For
     * codes "1,2,3" and names "A/B/C", size is 1, so parentCode becomes "2", allParentCode "1,2"
     * and allParent "A/B". With a single code, size is clamped to 0 and all three take the first
     * entry. titles needs at least size+1 entries.
     */
    private void initVariable() {

        String[] titles = RegionGlobal.getInstance(getContext()).getAdminRegion().split("/");
        String[] adminRegionCodes = RegionGlobal.getInstance(getContext()).getAdminRegionCode().split(",");

        // 取倒数第二级作为上级编码
        int size = adminRegionCodes.length - 2;
        if (size < 0) {
            size = 0;
        }

        topLevel = adminRegionCodes.length - 1;

        parentCode = adminRegionCodes[size];

        StringBuffer allParentCodeStringBuffer = new StringBuffer();
        StringBuffer sbLocationOriginal = new StringBuffer();
        for (int i = 0; i < size; i++) {
            allParentCodeStringBuffer.append(adminRegionCodes[i]).append(",");
            sbLocationOriginal.append(titles[i]).append("/");
        }

        allParentCodeStringBuffer.append(parentCode);
        sbLocationOriginal.append(titles[size]);

        allParent = sbLocationOriginal.toString();
        allParentCode = allParentCodeStringBuffer.toString();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        if (!isLastGetDataFinish) {
            return;
        }
        isLastGetDataFinish = false;

        areaManagerUtil.isLeaf(event);
        String regionCode = areaManagerUtil.getRegionCode(event);
        String region = areaManagerUtil.getRegion(event);
        if (!TextUtils.isEmpty(regionCode)) {
            setRegionValue(regionCode, region);
            allParentCode = regionCode;
            refresh();
        } else {
            refresh();
        }

    }

    //设置点选行政区划中最后一级的名称和编码的值
    private void setRegionValue(String regionCode, String region) {
        if (regionCode == null
                || region == null
        ) {
            return;
        }
        int length = regionCode.length();

        lastAllParentCode = allParentCode;
        allParentCode = regionCode;

        lastAllParent = allParent;
        allParent = region;

        String[] parentCodes = allParentCode.split(",");
        lastParentCode = parentCode;
        parentCode = parentCodes[parentCodes.length - 1];
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void check(CheckReachEvent event) {
        EventApiManager.locationRiver(DabbleUpFragment.this, getPageIndex(), pageSize, "", allParentCode);
    }

    @Override
    public void getData() {

        EventApiManager.locationRiver(DabbleUpFragment.this, getPageIndex(), pageSize, searchKey, allParentCode);
    }


    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int resultCode) {

        if (apiPath.equals("apipatrol/patrolRiver/findReachList")) {
            LocationRiverList.DataBean locationRiverResp = (LocationRiverList.DataBean) result;
            isLastGetDataFinish = true;
            if (locationRiverResp.getList().isEmpty() || locationRiverResp.getList().size() <= 0) {
                GToast.getInsance().show("暂无河段数据");
            }
            doSuc(locationRiverResp.getList(), pageSize);
        } else if (apiPath.equals("apievent/dabblePlace/app/getDabblePlaceList")) {
            DabblePositionResp.DataBean dabbleList = (DabblePositionResp.DataBean) result;
            doSuc(dabbleList.getDabblePlaceList(), pageSize);
        } else if (apiPath.equals("apibase/region/app/regionCodeList")) {
            isLastGetDataFinish = true;
            RegionListResp regionListResp = (RegionListResp) result;
            doSuc(regionListResp.getRegionCode(), 10000);
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int code, String message) {
        if (apiPath.equals("apipatrol/patrolRiver/findReachList")) {
            isLastGetDataFinish = true;
            LocationRiverList resp = (LocationRiverList) result;
            GToast.getInsance().show(resp.getMessage());
        }else if (apiPath.equals("apibase/region/app/regionCodeList")) {
            isLastGetDataFinish = true;
            failureRollback();
            doError(new Exception(message));
        }
    }

    /**
     * Does nothing when there was no earlier pick. Otherwise it restores all three region fields
     * and puts the selection shown by areaManagerUtil back in step with them.
     */
    private void failureRollback() {
        if (TextUtils.isEmpty(lastAllParentCode)) {
            return;
        }
        allParentCode = lastAllParentCode;

        parentCode = lastParentCode;

        allParent = lastAllParent;

        areaManagerUtil.setSelectedRegion(allParentCode, allParent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new RiverReachAdapter();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        Context context = getContext();

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                context, getResources().getColor(R.color.line), DeviceUtil.dp2px(context, 1)));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LocationRiverList.DataBean.ListBean item = (LocationRiverList.DataBean.ListBean) baseQuickAdapter.getData().get(position);
        startActivity(DabbleEventDrownActivity.newIntent(getActivity(), mLatitude, mLongitude, allParentCode,
                item.getName(), String.valueOf(item.getId()), item.isNeedCheck()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
