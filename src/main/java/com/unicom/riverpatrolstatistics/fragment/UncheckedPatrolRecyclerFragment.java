/*
 * Lists unchecked patrol records for a region page by page, under four counts for the city,
 * country, town and village levels. initView asks once for the counts, and getData asks for one
 * page of PAGE_SIZE records at getPageIndex() for regionCode. successResult and errorResult tell
 * the two replies apart by apiPath. Counts go into the four TextViews, and list pages go to doSuc.
 * A list failure goes to doError, while a count failure is shown as a toast. A SelectRegionEvent
 * changes regionCode and refreshes the list; the counts request takes no region and is not sent
 * again.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.R2;
import com.unicom.riverpatrolstatistics.adapter.UncheckedPatrolRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.UncheckedPatrolItemResp;
import com.unicom.riverpatrolstatistics.model.UncheckedPatrolNumStatictics;
import com.unicom.riverpatrolstatistics.network.SApiManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UncheckedPatrolRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {


    @BindView(R2.id.tv_city_num)
    TextView tvCityNum;
    @BindView(R2.id.tv_country_num)
    TextView tvCountryNum;
    @BindView(R2.id.tv_town_num)
    TextView tvTownNum;
    @BindView(R2.id.tv_village_num)
    TextView tvVillageNum;
    /**
     * Rows asked for per page; also handed to doSuc with each page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Region code for the list request; it changes only to a non-empty code from a region event.
     */
    private String regionCode;
    AreaManagerUtil areaManagerUtil;

    public UncheckedPatrolRecyclerFragment() {
    }

    /**
     * Attaches an empty argument Bundle; nothing here reads any value from it.
     */
    public static UncheckedPatrolRecyclerFragment newInstance() {
        Bundle args = new Bundle();
        UncheckedPatrolRecyclerFragment fragment = new UncheckedPatrolRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.unchecked_patrol_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UncheckedPatrolRecyclerAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Turned on before super.onCreateView; region() receives SelectRegionEvent on the main
        // thread.
        setNeedOnBus(true);
        Context context = BaseTopTopActivity.getTopActivity().getApplicationContext();
        RegionGlobal region = RegionGlobal.getInstance(context);
        regionCode = region.getAdminRegionCode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // 初始化 topregionview
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), contentView);
        // The counts request is sent once per view creation and carries no region code, so a
        // region change does not update the four numbers.
        SApiManager.getUncheckedPatrolNumStaticticsdNum(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent regionEvent) {
        boolean isRefresh = areaManagerUtil.updateTopRegionView(regionEvent);

        if (!isRefresh) {
            return;
        }
        String regionCode = areaManagerUtil.getRegionCode(regionEvent);
        if (!TextUtils.isEmpty(regionCode)) {
            this.regionCode = regionCode;
        }
        // The refresh covers the paged list only; the counts stay as first loaded.
        refresh();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        recyclerView
                .addItemDecoration(new SimpleDividerItemDecoration(getContext(), getResources()
                        .getColor(R.color.line), DeviceUtil.dp2px(getContext(), 1)));
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }

    @Override
    public void getData() {
        // The page index comes from the base fragment, and each page asks for 10 rows.
        SApiManager.getUncheckedPatrolList(this, getPageIndex(),PAGE_SIZE, regionCode);

    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // Dispatch uses exact path strings; a reply on any other path is ignored.
        if (apiPath.equals("apistatistic/patrol/regionUntreatedNum")) {
            UncheckedPatrolNumStatictics uncheckedPatrolNumStatictics = (UncheckedPatrolNumStatictics) serializable;
            // Each null check covers a reply that arrives after unbind has cleared these fields;
            // "" + turns each count into text.
            if (tvCityNum != null) {
                tvCityNum.setText("" + uncheckedPatrolNumStatictics.getCity_num());
            }
            if (tvCountryNum != null) {
                tvCountryNum.setText("" + uncheckedPatrolNumStatictics.getCountry_num());
            }
            if (tvTownNum != null) {
                tvTownNum.setText("" + uncheckedPatrolNumStatictics.getTown_num());
            }
            if (tvVillageNum != null) {
                tvVillageNum.setText("" + uncheckedPatrolNumStatictics.getVillage_num());
            }
        } else if (apiPath.equals("apistatistic/patrol/regionUntreatedList")) {
            List<UncheckedPatrolItemResp> resps = (List<UncheckedPatrolItemResp>) serializable;
            // The page is handed to the base fragment together with PAGE_SIZE.
            doSuc(resps, PAGE_SIZE);
        }

    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        // Only list failures go through doError; any other path, such as the counts request,
        // becomes a toast. A null errorMsg appears as the text "null" because of "" +.
        if (apiPath.equals("apistatistic/patrol/regionUntreatedList")) {
            doError(new Exception(errorMsg));
        } else {
            GToast.getInsance().show("" + errorMsg);
        }
    }

}
