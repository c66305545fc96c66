/*
 * Shows a drill-down list of administrative regions for the contact book, starting one level above
 * the user's own region, and opens the contact list for a leaf region or for a typed name.
 * Navigation state is a comma-separated code path and a slash-separated name path, with parentCode
 * as the level whose children are listed. List item clicks, region-selection bus events and back()
 * change these paths and keep the previous values for a one-step rollback. getData requests the
 * children of parentCode, and the success and error callbacks clear the busy flag that blocks
 * overlapping navigation while a request runs.
 */
package com.unicom.addressbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.addressbook.activity.AddressBookChiefRecyclerActivity;
import com.unicom.addressbook.adapter.AddressBookRegionRecyclerAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseRecyclerToolBarFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiManager;
import com.unicom.region.util.AreaManagerUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ContactFragment
 */
public class AddressBookRegionRecyclerFragment extends BaseRecyclerToolBarFragment implements GWResponseListener {

    public static final String TAG = "CONTACT_FRAGMENT_TAG";
    @BindView(R.id.ev_search)
    EditText mSearchEt;

    /**
     * Code-path depth at which back() stops popping levels and leaves through the base class;
     * initVariable replaces it with the admin code count minus one.
     */
    private int topLevel = 2;
    private String parentCode;
    private String allParentCode;
    private String lastParentCode;
    private String lastAllParentCode;
    private String allParent;
    private String lastAllParent;

    /**
     * False while a region list request is in flight, so events, drill-down clicks and back() are
     * ignored until successResult or errorResult sets it true again.
     */
    private boolean isLastGetDataFinish = true;

    AreaManagerUtil areaManagerUtil;

    public static AddressBookRegionRecyclerFragment newInstance() {
        return new AddressBookRegionRecyclerFragment();
    }

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public String getNewTitle() {
        return "通讯录";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bus registration is requested and the region fields are filled before the base class
        // creates the view.
        setNeedOnBus(true);
        initVariable();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), contentView, true, false);
        initEvents();
    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.addressbook.R.layout.address_book_region_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new AddressBookRegionRecyclerAdapter();
    }

    private void initVariable() {
        // E.g. codes 'A,B,C' with names 'a/b/c' give parentCodeIndex 1, topLevel 2, parentCode
        // 'B', allParentCode 'A,B' and allParent 'a/b'; a single code 'A' gives index 0, topLevel
        // 0 and path 'A'. The name string needs at least as many parts as the codes up to that
        // index.
        String[] adminRegionArr = RegionGlobal.getInstance(getContext()).getAdminRegion().split("/");
        String[] adminRegionCodeArr = RegionGlobal.getInstance(getContext()).getAdminRegionCode().split(",");
        int parentCodeIndex = adminRegionCodeArr.length - 2;
        if (parentCodeIndex < 0) parentCodeIndex = 0;

        topLevel = adminRegionCodeArr.length - 1;

        parentCode = adminRegionCodeArr[parentCodeIndex];
        StringBuffer sbRegionCode = new StringBuffer();
        StringBuffer sbRegion = new StringBuffer();
        // Every level above the parent is copied with its separator, then the parent itself is
        // added without a trailing separator.
        for (int i = 0; i < parentCodeIndex; i++) {
            sbRegionCode.append(adminRegionCodeArr[i]);
            sbRegionCode.append(",");

            sbRegion.append(adminRegionArr[i]);
            sbRegion.append("/");
        }
        sbRegionCode.append(parentCode);
        sbRegion.append(adminRegionArr[parentCodeIndex]);

        allParent = sbRegion.toString();
        allParentCode = sbRegionCode.toString();
    }

    private void initEvents() {
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, even one that does not start a
                // search.
                CommonUtils.hideSoftInput(getActivity());
                // An unspecified action counts only with a null event or a key-down press, so the
                // key-up of the same press does not search again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) ||
                        actionId == EditorInfo.IME_ACTION_NONE ||
                        actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {

                    processSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Both bound views run the same search as the keyboard action.
     */
    @OnClick({2131427435, R.id.iv_search})
    public void onViewClicked() {
        processSearch();
    }

    private void processSearch() {
        // An empty box only shows a prompt; otherwise the text goes to the chief list screen as
        // the 'searchKey' extra.
        String searchKey = mSearchEt.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
            Intent intent = new Intent();
            intent.putExtra("searchKey", searchKey);
            intent.setClass(getContext(), AddressBookChiefRecyclerActivity.class);

            startActivity(intent);
        } else {
            ToastUtils.show(getContext(), "请输入联系人姓名！");
        }
    }

    private String getLastRegion() {
        // Last segment of the name path, used as the title; e.g. 'a/b/c' gives 'c'.
        String[] allParentArr = allParent.split("/");
        return allParentArr[allParentArr.length - 1];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        // The event is dropped while a list request is still running.
        if (!isLastGetDataFinish) return;

        isLastGetDataFinish = false;

        //数据源
        String regionCode = null;
        String region = null;

        // For a leaf, the list loads the leaf's parent level and the chief list for the leaf opens
        // after the refresh starts; for a non-leaf, updateTopRegionView decides whether anything
        // needs reloading.
        boolean isLeaf = areaManagerUtil.isLeaf(event);//是不是叶子节点
        if (isLeaf) {
            //获取最后一级的前一级数据
            SelectRegionEvent newEvent = areaManagerUtil.rollbackLastLevel(event);
            // With no parent level to fall back to, no request is sent, so the flag is released
            // here.
            if (newEvent == null) {
                isLastGetDataFinish = true;
                return;
            }

            regionCode = areaManagerUtil.getRegionCode(newEvent);
            region = areaManagerUtil.getRegion(newEvent);

        } else {
            boolean isRefresh = areaManagerUtil.updateTopRegionView(event);
            if (!isRefresh) {
                // Nothing to reload means no callback will reset the flag, so it is reset here.
                isLastGetDataFinish = true;
                return;
            }

            regionCode = areaManagerUtil.getRegionCode(event);
            region = areaManagerUtil.getRegion(event);
        }

        //处理数据
        setRegionValue(regionCode, region);

        // If setRegionValue ignored a null value, the title and refresh use the unchanged paths.
        setTitle(getLastRegion());

        // 刷新列表
        refresh();

        if (isLeaf) {
            // Passes the picked leaf's own region entry, not the rolled-back one, so the contact
            // list is for that leaf.
            enterChiefListActivity(areaManagerUtil.getLastRegionResp(event));
        }
    }

    private void setRegionValue(String regionCode, String region) {
        // Both values are needed; setting one alone would leave the code and name paths out of
        // step.
        if (regionCode == null || region == null) return;

        // The previous values are saved so failureRollback can restore them if the following
        // request fails.
        lastAllParentCode = allParentCode;
        allParentCode = regionCode;

        lastAllParent = allParent;
        allParent = region;

        //获取上一级code
        String[] allParentCodeArr = allParentCode.split(",");
        lastParentCode = parentCode;
        // The deepest code becomes the level whose children are listed; e.g. 'A,B,C' makes
        // parentCode 'C'.
        parentCode = allParentCodeArr[allParentCodeArr.length - 1];
    }


    @Override
    public void back() {
        if (!isLastGetDataFinish) return;

        String[] allParentCodeArr = allParentCode.split(",");
        int len = allParentCodeArr.length;
        // Pops one level only while the path is deeper than topLevel; e.g. topLevel 2 and path
        // 'A,B,C' move to parentCode 'B' and path 'A,B', and a second back at 'A,B' leaves through
        // super.back().
        if (len > topLevel) {
            //请求数据完成后才可以继续返回上一级
            isLastGetDataFinish = false;

            lastParentCode = parentCode;
            if (len < 2) {
                isLastGetDataFinish = true;
                super.back();
                return;
            }
            parentCode = allParentCodeArr[len - 2];

            if (len < 1) return;
            String lastCode = allParentCodeArr[len - 1];

            lastAllParentCode = allParentCode;
            // replaceAll treats its first argument as a regular expression and removes every match
            // of ',' followed by the last code.
            allParentCode = allParentCode.replaceAll("," + lastCode, "");

            String[] allParentArr = allParent.split("/");
            String lastRegion = allParentArr[allParentArr.length - 1];

            lastAllParent = allParent;
            // The name path drops its last segment the same way, using '/' plus the last name.
            allParent = allParent.replaceAll("/" + lastRegion, "");

            // Keeps the region selector view in step with the new paths.
            areaManagerUtil.setSelectedRegion(allParentCode, allParent);

            setTitle(getLastRegion());

            refresh();
        } else {
            super.back();
        }
    }


    /**
     * 获取数据失败后回滚配置信息并还原上次成功的区域视图
     */
    private void failureRollback() {
        // If no earlier path has been saved, the current state is left as it is.
        if (TextUtils.isEmpty(lastAllParentCode)) return;

        // Only one step is kept, so repeated failures restore the same previous level.
        allParentCode = lastAllParentCode;
        parentCode = lastParentCode;
        allParent = lastAllParent;

        areaManagerUtil.setSelectedRegion(allParentCode, allParent);
        setTitle(getLastRegion());
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Child-view clicks and whole-row clicks take the same path.
        itemClickProcess(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        itemClickProcess(position);
    }

    private void itemClickProcess(int position) {
        // Items are read back as RegionResp, the type this fragment's adapter binds.
        RegionResp regionResp = (RegionResp) getMemoryListData().get(position);
        if (!regionResp.isLeaf()) {
            //可以点击下去的
            if (!isLastGetDataFinish) return;

            isLastGetDataFinish = false;

            lastParentCode = parentCode;
            parentCode = regionResp.getCode();

            lastAllParentCode = allParentCode;
            // Appends the child, e.g. path 'A,B' with code 'C' gives 'A,B,C'; the name path grows
            // the same way with '/'.
            allParentCode += "," + parentCode;

            lastAllParent = allParent;
            allParent += "/" + regionResp.getName();

            areaManagerUtil.setSelectedRegion(allParentCode, allParent);
            setTitle(getLastRegion());

            refresh();
        } else {
            // 查询联系人列表
            enterChiefListActivity(regionResp);
        }
    }

    private void enterChiefListActivity(RegionResp regionResp) {
        Intent data = new Intent(getActivity(), AddressBookChiefRecyclerActivity.class);
        // The region's code is appended unless the path already ends with it; e.g. path 'A,B' and
        // leaf 'C' give 'A,B,C', while a path ending in ',C' is passed unchanged.
        String regionCodes = allParentCode;
        if (!regionCodes.endsWith("," + regionResp.getCode())) {
            regionCodes += "," + regionResp.getCode();
        }
        data.putExtra("regionCodes", regionCodes);
        data.putExtra("lastRegion", regionResp.getName());
        startActivity(data);
    }

    @Override
    public void getData() {
        // Results come back through this fragment's successResult and errorResult callbacks.
        RegionApiManager.getAppRegionCodeList(this, parentCode);
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int type, int subType) {
        hideLoadDialog();

        // Only the region list response clears the busy flag and fills the list.
        if (apiPath.equals("apibase/region/app/regionCodeList")) {
            isLastGetDataFinish = true;
            RegionListResp regionListResp = (RegionListResp) serializable;
            // The returned child regions are handed to the base class list.
            doSuc(regionListResp.getRegionCode(), 10000);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int type, int subType, String errorMessage) {
        hideLoadDialog();
        if (apiPath.equals("apibase/region/app/regionCodeList")) {
            isLastGetDataFinish = true;

            // The previous level's paths, title and selector view are restored before the error
            // goes to the base class.
            failureRollback();

            doError(new Exception(errorMessage));
        }
    }
}
