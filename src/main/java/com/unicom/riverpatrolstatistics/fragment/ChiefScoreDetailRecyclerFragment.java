/*
 * Shows a chief's score details as a list plus a bar chart, in a monthly or yearly mode set by the
 * "type" argument. initView reads the mode, sets the current year-month and, in yearly mode,
 * requests the monthly histogram. getData then requests the list for the chosen mode. All
 * responses arrive in successResult or errorResult, which branch on the API path: the monthly list
 * feeds both the list and a daily chart, the yearly detail feeds the list and the empty label, and
 * the histogram feeds a month-labelled chart. Picking a new month in the date view updates
 * yearMouth and refreshes.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.util.DateSelector;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.R2;
import com.unicom.riverpatrolstatistics.adapter.ChiefScoreDetailRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.ChiefScoreDetailItemResp;
import com.unicom.riverpatrolstatistics.model.ChiefScoreDetailListResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.NegativeBarChartManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡河员考核详情列表
 */
public class ChiefScoreDetailRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {
    /**
     * Mode: 0 requests the monthly list and 1 the yearly list. It is read from the arguments in
     * initView.
     */
    private int type;
    /**
     * Year and month joined by a hyphen with no padding added here. Both API requests receive it.
     */
    private String yearMouth;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    private BarChart mBarChart1;


    /**
     * The type travels in the arguments bundle, so initView can read it back with a default of 0.
     */
    public static ChiefScoreDetailRecyclerFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ChiefScoreDetailRecyclerFragment fragment = new ChiefScoreDetailRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ChiefScoreDetailRecyclerAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    //获取巡河员打分详情列表
    @Override
    public void getData() {
        // Any type other than 0 or 1 sends no request, so the list stays unfilled.
        if (type == 0) {
            SApiManager.getChiefScoreDetailList(this, yearMouth);
        } else if (type == 1) {
            SApiManager.getChiefScoreDetailYearlyList(this, yearMouth);
        }
    }

    @Override
    protected void initView(View contentView) {
        // The type and yearMouth are assigned before super.initView runs, and getData reads both.
        type = getArguments().getInt("type", 0);
        if (type == 1) {
            // In yearly mode the histogram is requested once here. It is not repeated by refresh.
            getYearlyBarChartData();
        }
        DateTimeUtils.YearMonthDayHourMinute curYearMonthDayHourMinute = DateTimeUtils.getCurYearMonthDayHourMinute();
        // Built from the current date, so the first load shows the current month.
        yearMouth = curYearMonthDayHourMinute.getYear() + "-" + curYearMonthDayHourMinute.getMonth();
        super.initView(contentView);

        if (tvDate != null) {
            tvDate.setText(yearMouth);
        }
        if (tvDate != null) {
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker callback writes the outer field through the qualified this,
                    // because a local variable of the same name shadows it. It then refreshes to
                    // reload the list for the picked month.
                    DateSelector.onYearMonthPicker(getActivity(), new DateSelector.DateCallBack() {
                        @Override
                        public void selected(String year, String month) {
                            String yearMouth = year + "-" + month;
                            tvDate.setText(yearMouth);
                            ChiefScoreDetailRecyclerFragment.this.yearMouth = yearMouth;
                            refresh();
                        }
                    });
                }
            });
        }
        // The chart is looked up last. Both chart methods draw into this field.
        mBarChart1 = contentView.findViewById(R.id.chart1);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.chief_score_detail_recycler_fragment;
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        Context context = getContext();
        // Adds a 1 dp divider in the line colour, converted to pixels for the current density.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context, getResources().getColor(R.color.line),
                DeviceUtil.dp2px(context, 1)));
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int resultCode) {
        // The three path checks are independent. Each response is cast to the type its path
        // returns.
        hideLoadDialog();
        //获取巡河员打分详情列表
        if (apiPath.equals("apistatistic/report/assess/monthlyIntegralDetail")) {
            ChiefScoreDetailListResp chiefScoreDetailListResp = (ChiefScoreDetailListResp) serializable;
            // The same list fills the recycler and the daily bar chart.
            doSuc(chiefScoreDetailListResp.getList(), 10000);
            showBarChart(chiefScoreDetailListResp.getList());
        }
        if (apiPath.equals("apiassess/assess/rank/app/yearlyDetail")) {
            List<ChiefScoreDetailItemResp> chiefScoreDetailItemResp = (List<ChiefScoreDetailItemResp>) serializable;
            // The empty label is shown for a null or empty yearly list, and the list is still
            // passed to doSuc afterwards.
            if (chiefScoreDetailItemResp == null || chiefScoreDetailItemResp.isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
            doSuc(chiefScoreDetailItemResp, 10000);
        }
        if (apiPath.equals("apiassess/assess/rank/app/yearly/histoByMonth")) {
            List<ChiefScoreDetailItemResp> chiefScoreDetailItemResp = (List<ChiefScoreDetailItemResp>) serializable;
            showYearlyBarChart(chiefScoreDetailItemResp);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int resultCode, String message) {
        hideLoadDialog();
        // Only a failed yearly-detail request shows the empty label. Other failures only dismiss
        // the loading dialog.
        if (apiPath.equals("apiassess/assess/rank/app/yearlyDetail")) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getYearlyBarChartData() {
        SApiManager.getChiefScoreDetailYearlyBarchartList(this);
    }

    //显示柱状图
    private void showBarChart(List<ChiefScoreDetailItemResp> monthlyAverageScoreList) {
        // Expects a non-null list. Each item's statsTime is parsed with the full date-time pattern
        // and reformatted as "dd" plus "日". Scores are added in the same order, so label i matches
        // bar i.
        int size = monthlyAverageScoreList.size();
        List<String> xData = new ArrayList<>();
        long timeL;
        for (int i = 0; i < size; i++) {
            timeL = DateTimeUtils.date2TimeStampBySecond(monthlyAverageScoreList.get(i).getStatsTime(), "yyyy-MM-dd HH:mm:ss");
            String day = DateTimeUtils.formatDataBySecond("dd", timeL);
            xData.add(day + "日");
        }
        List<Float> yBarData = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            yBarData.add(monthlyAverageScoreList.get(j).getScore());
        }

        // Positive and negative colours are passed to the chart manager for bar colouring.
        NegativeBarChartManager barChartManager = new NegativeBarChartManager(getContext(), mBarChart1);
        barChartManager.showBarChart(xData, yBarData, "",
                ContextCompat.getColor(getContext(), R.color.positive_color),
                ContextCompat.getColor(getContext(), R.color.negative_color));
    }

    //显示年度柱状图
    private void showYearlyBarChart(List<ChiefScoreDetailItemResp> monthlyAverageScoreList) {
        int size = monthlyAverageScoreList.size();
        List<String> xData = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The month number plus "月" forms the label, so month 3 becomes "3月". The scores
            // follow in the same order as the labels.
            String month = monthlyAverageScoreList.get(i).getMonth() + "";
            xData.add(month + "月");
        }
        List<Float> yBarData = new ArrayList<>();
        for (int j = 0; j < size; j++) {
            yBarData.add(monthlyAverageScoreList.get(j).getScore());
        }

        NegativeBarChartManager barChartManager = new NegativeBarChartManager(getContext(), mBarChart1);
        barChartManager.showBarChart(xData, yBarData, "",
                ContextCompat.getColor(getContext(), R.color.positive_color),
                ContextCompat.getColor(getContext(), R.color.negative_color));
    }

}
