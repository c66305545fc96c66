/*
 * Shows an event type distribution for one region as a pie chart with three legend labels, above a
 * list built from a second breakdown. getData sends two requests with the same regionCode, and
 * successResult tells their replies apart by apiPath. The typeDistribution reply draws the chart,
 * and the typeTwoDistribution reply fills the list through doSuc. A failure of either request goes
 * to doError. The region code comes from RegionGlobal in onCreateView; region() replaces it on a
 * SelectRegionEvent, using the areaManagerUtil created in initView.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.R2;
import com.unicom.riverpatrolstatistics.adapter.TypeDistributionRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.DistributionResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.PieChartManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeDistributionRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {


    /**
     * TypeDistributionRecyclerFragment_ViewBinding binds these fields; this screen has three
     * legend labels, against five on the status screen.
     */
    @BindView(R2.id.chart1)
    com.github.mikephil.charting.charts.PieChart pieChart;
    @BindView(R2.id.tv_pie_1)
    TextView tvPie1;
    @BindView(R2.id.tv_pie_2)
    TextView tvPie2;
    @BindView(R2.id.tv_pie_3)
    TextView tvPie3;
    AreaManagerUtil areaManagerUtil ;
    /**
     * Region code sent with both requests; it is replaced only by a non-empty code from a region
     * event.
     */
    private String regionCode;

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Turned on before super.onCreateView; region() is the @Subscribe method that receives
        // SelectRegionEvent on the main thread.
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent regionEvent) {
        // A false result ends handling with no change to the region or the data.
        boolean isRefresh = areaManagerUtil.updateTopRegionView(regionEvent);

        if (!isRefresh) {
            return;
        }
        // An empty code keeps the previous regionCode, yet refresh() still runs.
        String regionCode = areaManagerUtil.getRegionCode(regionEvent);
        if (!TextUtils.isEmpty(regionCode)) {
            this.regionCode = regionCode;
        }
        refresh();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.type_distribution_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TypeDistributionRecyclerAdapter();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Draws a divider in the line colour between rows, 1 dp thick, converted to pixels by
        // dp2px.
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
        // Two separate requests; each reply updates only its own part of the screen, either the
        // chart or the list.
        SApiManager.getTypeDistributionList(this,regionCode);
        SApiManager.getTypeTwoDistributionList(this,regionCode);
    }


    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // Dispatch uses exact path strings, so a reply whose path matches neither leaves the
        // screen unchanged. Only the list reply calls doSuc, with 1000 where the unchecked patrol
        // list passes 10.
        if (apiPath.equals("apistatistic/event/typeDistribution")) {
            List<DistributionResp> resps = (List<DistributionResp>) serializable;
            showPieChart(resps);
        }
        if (apiPath.equals("apistatistic/event/typeTwoDistribution")) {
            List<DistributionResp> resps = (List<DistributionResp>) serializable;
            doSuc(resps, 1000);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        // A failure of either request reaches doError with only its message.
        doError(new Exception(errorMsg));
    }

    private void showPieChart(List<DistributionResp> resps) {
        // The labels are cleared first, so a shorter list leaves unused labels blank instead of
        // showing names from the previous load. An empty list leaves all three blank and hides the
        // chart.
        tvPie1.setText("");
        tvPie2.setText("");
        tvPie3.setText("");

        if (resps == null || resps.size() == 0) {
            pieChart.setVisibility(View.GONE);
            return;
        } else {
            pieChart.setVisibility(View.VISIBLE);
        }

        // Five colours, pie_1 to pie_5, are passed whatever the number of entries.
        ArrayList<Integer> colorTypes = new ArrayList<>();
        if (resps != null && resps.size() > 0) {
            colorTypes.add(ContextCompat.getColor(getContext(), R.color.pie_1));
            colorTypes.add(ContextCompat.getColor(getContext(), R.color.pie_2));
            colorTypes.add(ContextCompat.getColor(getContext(), R.color.pie_3));
            colorTypes.add(ContextCompat.getColor(getContext(), R.color.pie_4));
            colorTypes.add(ContextCompat.getColor(getContext(), R.color.pie_5));
        }
        // 真实的数据
        ArrayList<String> labels = new ArrayList<>();
        // Labels and values keep the order of resps, so each index pairs a name with its
        // percentage.
        if (resps != null && resps.size() > 0) {
            for (DistributionResp resp : resps) {
                labels.add(resp.getKeyName());
            }
        }
        ArrayList<Float> floatValue = new ArrayList<>();
        if (resps != null && resps.size() > 0) {
            for (DistributionResp resp : resps) {
                floatValue.add(Float.valueOf(resp.getPercentNum()));
            }
        }

        // A new PieChartManager wraps the bound chart on every draw.
        PieChartManager pieChartManager = new PieChartManager(getContext(), pieChart);
        //饼状图
        pieChartManager.showSolidPieChart(colorTypes, floatValue, labels);

        // With a two-item list, tvPie1 and tvPie2 get names, and tvPie3 stays blank from the reset
        // above. A null name also leaves its label blank.
        if (resps.size() >= 1 && resps.get(0).getKeyName() != null) {
            tvPie1.setText("" + resps.get(0).getKeyName());
        }

        if (resps.size() >= 2 && resps.get(1).getKeyName() != null) {
            tvPie2.setText("" + resps.get(1).getKeyName());
        }

        if (resps.size() >= 3 && resps.get(2).getKeyName() != null) {
            tvPie3.setText("" + resps.get(2).getKeyName());
        }


    }



}
