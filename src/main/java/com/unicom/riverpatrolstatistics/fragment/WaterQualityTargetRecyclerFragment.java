/*
 * Shows water-quality target scores for a chosen month and region as a paged list, with a pie
 * chart above it showing the shares that improved, declined or stayed the same. yearMouth and
 * regionCode are shared state. The date picker and region events change them and call refresh,
 * which reloads the list through the base class and also requests the pie data. getData requests
 * each list page with the same two values. Both requests report back to successResult or
 * errorResult, which tell them apart by URL path.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.util.DateSelector;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.riverpatrolstatistics.adapter.WaterQualityTargetRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.WaterQualityChangePieResp;
import com.unicom.riverpatrolstatistics.model.WaterQualityScoreItemResp;
import com.unicom.riverpatrolstatistics.model.WaterQualityScoreListResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.PieChartManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水质目标
 */
public class WaterQualityTargetRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {

    /**
     * Rows per list page, passed both to the score request and to doSuc.
     */
    private static final int PAGE_SIZE = 20;

    public static WaterQualityTargetRecyclerFragment newInstance() {

        Bundle args = new Bundle();

        WaterQualityTargetRecyclerFragment fragment = new WaterQualityTargetRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(com.unicom.riverpatrolstatistics.R.id.tv_date)
    TextView tvDate;
    @BindView(com.unicom.riverpatrolstatistics.R.id.view_water_quality_line)
    View viewWaterQualityLine;
    @BindView(com.unicom.riverpatrolstatistics.R.id.ll_water_quality_label)
    LinearLayout llWaterQualityLabel;

    /**
     * Returning false turns off the base class's refresh control; in this class reloads come from
     * the date and region selectors.
     */
    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @BindView(com.unicom.riverpatrolstatistics.R.id.chart1)
    PieChart pieChart;

    /**
     * Selected period, made of year and month joined by a dash and sent with both the pie and list
     * requests. It starts as the current month and is replaced by the picker.
     */
    private String yearMouth;
    /**
     * Legend texts for improved, declined and unchanged, in the same order in which showPieChart
     * tests the three percentages.
     */
    private String[] waterQualityPieLabelArr = {"水质提升", "水质下降", "水质不变"};
    private PieChartManager pieChartManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables event-bus handling for this fragment, which the region subscriber relies on. It
        // is set before the base class builds the view.
        setNeedOnBus(true);
        //区域统计
        Context context = BaseTopTopActivity.getTopActivity().getApplicationContext();
        // The default region is the administrative region code. A later region event can replace
        // it.
        regionCode = RegionGlobal.getInstance(context).getAdminRegionCode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initView(View view) {
        //按年 月 显示数据
        DateTimeUtils.YearMonthDayHourMinute yearMonthDay = DateTimeUtils.getCurYearMonthDayHourMinute();
        // yearMouth is filled in before super.initView, so it already has a value if the base
        // setup loads the first page.
        yearMouth = yearMonthDay.getYear() + "-" + yearMonthDay.getMonth();
        super.initView(view);

        if (tvDate != null) {
            tvDate.setText(yearMouth);
        }
        if (tvDate != null) {
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a month updates the label and the shared period, then refresh
                    // reloads both the list and the pie.
                    DateSelector.onYearMonthPicker(getActivity(), new DateSelector.DateCallBack() {
                        @Override
                        public void selected(String year, String month) {
                            String text = year + "-" + month;
                            tvDate.setText(text);
                            yearMouth = text;
                            refresh();
                        }
                    });
                }
            });
        }

        //区域选择
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), view);
    }

    /**
     * 加载饼状图
     */
    private void showPieChart(WaterQualityChangePieResp resp) {
        // If the data is null, or all three percentages are zero, the chart, its separator and the
        // legend are hidden instead of showing an empty pie.
        if (resp == null || (resp.getLowerPercent() == 0 && resp.getUpperPercent() == 0 && resp.getUnChangePercent() == 0)) {
            pieChart.setVisibility(View.GONE);
            viewWaterQualityLine.setVisibility(View.GONE);
            llWaterQualityLabel.setVisibility(View.GONE);
            return;
        }
        pieChart.setVisibility(View.VISIBLE);
        viewWaterQualityLine.setVisibility(View.VISIBLE);
        llWaterQualityLabel.setVisibility(View.VISIBLE);
        // The three lists are built with the same three tests in the same order, so index i of
        // colors, labels and values describes one slice. Example: upper 0.6, lower 0 and unchanged
        // 0.4 give colors [target_1, target_3], labels [水质提升, 水质不变] and values [0.6, 0.4]. The
        // zero share gets no slice.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (resp.getUpperPercent() > 0) {
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.water_quality_target_1));
        }
        if (resp.getLowerPercent() > 0) {
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.water_quality_target_2));
        }
        if (resp.getUnChangePercent() > 0) {
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.water_quality_target_3));
        }

        ArrayList<String> waterQualityPieLabel = new ArrayList<>();
        if (resp.getUpperPercent() > 0) {
            waterQualityPieLabel.add(waterQualityPieLabelArr[0]);
        }
        if (resp.getLowerPercent() > 0) {
            waterQualityPieLabel.add(waterQualityPieLabelArr[1]);
        }
        if (resp.getUnChangePercent() > 0) {
            waterQualityPieLabel.add(waterQualityPieLabelArr[2]);
        }


        ArrayList<Float> per = new ArrayList<>();
        if (resp.getUpperPercent() > 0) {
            per.add(resp.getUpperPercent());
        }
        if (resp.getLowerPercent() > 0) {
            per.add(resp.getLowerPercent());
        }
        if (resp.getUnChangePercent() > 0) {
            per.add(resp.getUnChangePercent());
        }

        // A new PieChartManager is made for each response. It draws solid slices from the three
        // aligned lists.
        pieChartManager = new PieChartManager(getContext(), pieChart);
        pieChartManager.showSolidPieChart(colors, per, waterQualityPieLabel);

    }


    //region选择
    AreaManagerUtil areaManagerUtil;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        // updateTopRegionView decides whether the event calls for a reload. When it returns false,
        // neither the region nor the data changes.
        boolean isRefresh = areaManagerUtil.updateTopRegionView(event);
        if (!isRefresh) {
            return;
        }
        String regionCode = areaManagerUtil.getRegionCode(event);
        // An empty code keeps the previous region, but the data is still refreshed.
        if (!TextUtils.isEmpty(regionCode)) {
            this.regionCode = regionCode;
        }
        refresh();
    }

    private String regionCode;

    @Override
    public void refresh() {
        // The list reload goes through super.refresh. The pie chart has its own request with the
        // same period and region.
        super.refresh();
        SApiManager.getWaterQualityChangePie(this, yearMouth, regionCode);
    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.riverpatrolstatistics.R.layout.water_quality_target_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new WaterQualityTargetRecyclerAdapter();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(getContext(), getResources().getColor(com.unicom.riverpatrolstatistics.R.color.line),
                        DeviceUtil.dp2px(getContext(), 1)));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    @Override
    public void getData() {
        // Each page of scores is filtered by the current period and region.
        SApiManager.getWaterQualityScoreList(this, yearMouth, regionCode, getPageIndex(), PAGE_SIZE);
    }

    @Override
    public void successResult(Serializable result, String url, int requestId, int resultCode) {
        // Responses are routed by URL path. The graph path carries pie data and the scoreList path
        // carries a page of scores. Any other path is ignored.
        if (url.equals("apitask/wq/graph")) {
            WaterQualityChangePieResp resp = (WaterQualityChangePieResp) result;
            showPieChart(resp);
        } else if (url.equals("apitask/wq/scoreList")) {
            WaterQualityScoreListResp resp = (WaterQualityScoreListResp) result;
            List<WaterQualityScoreItemResp> list = resp.getList();
            doSuc(list, PAGE_SIZE);
        }

    }

    @Override
    public void errorResult(Serializable result, String url, int requestId, int resultCode, String errorMsg) {
        if (url.equals("apitask/wq/graph")) {
            // A failed pie request only shows a toast; joining an empty string turns a null
            // message into the text "null". A failed list request goes to the base class's error
            // handling instead.
            GToast.getInsance().show(errorMsg + "");
        } else if (url.equals("apitask/wq/scoreList")) {
            doError(new Exception(errorMsg));
        }

    }
}
