/*
 * Lists monthly average score ranks for one indicator within a region, fetched 50 at a time, and
 * reloads when a region selection event arrives. The region code starts as the admin region from
 * RegionGlobal at creation. It is replaced by the code in each SelectRegionEvent that the host
 * activity's current tab accepts for this indicator. getData passes the indicator, region and page
 * to SApiManager with this fragment as the listener, and successResult or errorResult then hand
 * the rows or the error to the base class. Pull-to-refresh is turned off, so reloads come only
 * from paging and region changes.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.activity.PublicSignsSummaryTabActivity;
import com.unicom.riverpatrolstatistics.adapter.PublicSignsRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScoreRank;
import com.unicom.riverpatrolstatistics.network.SApiManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicSignsRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {

    private static final int PAGE_SIZE = 50;

    /**
     * Built in initView from the top activity and this fragment's view; region() relies on it, so
     * it must exist before any region event is handled.
     */
    AreaManagerUtil areaManagerUtil;

    private int indicator;

    private String regionCode;

    public static PublicSignsRecyclerFragment newInstance(int indicator) {
        Bundle bundle = new Bundle();
        bundle.putInt("indicator", indicator);
        PublicSignsRecyclerFragment publicSignsListFragment = new PublicSignsRecyclerFragment();
        publicSignsListFragment.setArguments(bundle);
        return publicSignsListFragment;
    }

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.public_signs_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // indicator is read in onCreateView, so the adapter gets the right value only if it is
        // created after that point.
        return new PublicSignsRecyclerAdapter(indicator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // region() is an EventBus subscriber, so it receives SelectRegionEvent only once bus
        // handling is turned on.
        setNeedOnBus(true);
        indicator = getArguments().getInt("indicator");
        Context context = BaseTopTopActivity.getTopActivity().getApplicationContext();
        RegionGlobal regionGlobal = RegionGlobal.getInstance(context);
        regionCode = regionGlobal.getAdminRegionCode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        // The host must be PublicSignsSummaryTabActivity, because this cast fails under any other
        // activity.
        PublicSignsSummaryTabActivity publicSignsSummaryTabActivity = ((PublicSignsSummaryTabActivity) getActivity());
        //当前页为0时，indicator为3的fragment不处理该事件
        if (publicSignsSummaryTabActivity.getCurrentItem() == 0 && indicator == 3) {
            return;
        }
        //当前页为1时，indicator为2的fragment不处理该事件
        else if (publicSignsSummaryTabActivity.getCurrentItem() == 1 && indicator == 2) {
            return;
        }
        // A false result means no reload is needed, and the current list stays as it is.
        boolean refresh = areaManagerUtil.updateTopRegionView(event);
        if (!refresh) {
            return;
        }
        String regionCd = areaManagerUtil.getRegionCode(event);
        // An empty code keeps the previous region, but the list is still reloaded below.
        if (!TextUtils.isEmpty(regionCd)) {
            this.regionCode = regionCd;
        }
        refresh();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext(), getResources().getColor(R.color.line), DeviceUtil.dp2px(getContext(), 1)));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // regionCode is the last accepted region, or the admin region if no event has been
        // accepted yet.
        SApiManager.getMonthlyScoreRankList(this, indicator, 0, getPageIndex(), PAGE_SIZE, regionCode);
    }

    @Override
    public void successResult(Serializable resp, String apiPath, int operaCode, int businesszCode) {
        // There is no apiPath check, so every success delivered to this listener is cast straight
        // to a list of MonthlyAverageScoreRank.
        List<MonthlyAverageScoreRank> monthlyAverageScoreRanks = (List<MonthlyAverageScoreRank>) resp;
        doSuc(monthlyAverageScoreRanks, PAGE_SIZE);
    }

    @Override
    public void errorResult(Serializable resp, String apiPath, int operaCode, int businesszCode, String errorDesc) {
        doError(new Exception(errorDesc));
    }

}
