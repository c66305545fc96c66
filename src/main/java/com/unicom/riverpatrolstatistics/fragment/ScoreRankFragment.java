/*
 * Shows a paged ranking of monthly scores as a list and as a combined bar-and-line chart, and can
 * rank either by administrative region or by river basin. The indicator passed to newInstance
 * chooses the label texts and is sent with region queries. Region and basin selection events
 * arrive over the event bus, update regionCode or riverId, and trigger a refresh. The switch
 * control flips selectType, which getData reads to pick the request. Each successful page goes to
 * the base class through doSuc, and then the chart is redrawn from the base class's in-memory
 * list.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.model.GradientColor;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.event.SelectBasinEvent;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.region.util.BasinManagerUtil;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.R2;
import com.unicom.riverpatrolstatistics.adapter.ScoreRankRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScoreRank;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.CombinedChartManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreRankFragment extends BaseRecyclerFragment implements GWResponseListener {
    /**
     * This is sent as the page size on both requests and passed to doSuc with every result.
     */
    private static final int PAGE_SIZE = 50;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    private int indicator;
    private CombinedChart mCombinedChart1;

    private String regionCode;

    /**
     * The indicator is stored in the arguments Bundle and read back in onCreateView, so it is
     * still there when the fragment is rebuilt from its arguments.
     */
    public static ScoreRankFragment newInstance(int indicator) {
        Bundle args = new Bundle();
        args.putInt("indicator", indicator);

        ScoreRankFragment fragment = new ScoreRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.score_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ScoreRankRecyclerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Event bus registration is requested before super.onCreateView, so that the region and
        // basin subscribers below can receive events.
        setNeedOnBus(true);
        indicator = getArguments().getInt("indicator");
        Context appContext = BaseTopTopActivity.getTopActivity().getApplicationContext();
        // The fragment starts with the administrative region code, and region events may replace
        // it later.
        regionCode = RegionGlobal.getInstance(appContext).getAdminRegionCode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View contentView) {

        // Only indicators 0, 1 and 5 set the label texts; any other value keeps whatever text the
        // layout defines.
        if (indicator == 0) {
            tvChartLabel.setText("月度积分排行");
            tvListLabel.setText("排行列表");
        } else if (indicator == 1) {
            tvChartLabel.setText("本月巡查积分排行");
            tvListLabel.setText("排行列表");
        } else if (indicator == 5) {
            tvChartLabel.setText("本月问题处理积分排行");
            tvListLabel.setText("积分列表");
        }

        mCombinedChart1 = contentView.findViewById(R.id.chart1);

        // Both helpers must exist before any SelectRegionEvent or SelectBasinEvent arrives,
        // because the handlers call them directly.
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), contentView);
        basinManagerUtil = new BasinManagerUtil(BaseTopActivity.getTopActivity(), contentView);


        super.initView(contentView);
    }

    AreaManagerUtil areaManagerUtil;
    BasinManagerUtil basinManagerUtil;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        // A false result means this event does not call for a reload, so the handler stops here.
        boolean isRefresh = areaManagerUtil.updateTopRegionView(event);
        if (!isRefresh) {
            return;
        }
        String rc = areaManagerUtil.getRegionCode(event);
        // An empty code keeps the previous regionCode, but the refresh below still runs.
        if (!TextUtils.isEmpty(rc)) {
            regionCode = rc;
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void basin(SelectBasinEvent event) {
        // Basin events are not filtered the way region events are: each one leads to a refresh,
        // and an empty river id keeps the previous riverId.
        basinManagerUtil.updateTopRegionView(event);
        String selectedRiverId = basinManagerUtil.getRiverid(event);
        if (!TextUtils.isEmpty(selectedRiverId)) {
            riverId = selectedRiverId;
        }
        refresh();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Adds a divider one dp thick, in the line colour, between rows.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext(), getResources().getColor(R.color.line), DeviceUtil.dp2px(getContext(), 1)));
    }


    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    private static final int ON_REGION = 1;
    private static final int ON_BASIN = 2;

    /**
     * This stays empty until a basin event supplies a river id.
     */
    private String riverId = "";
    private int selectType = ON_REGION;

    @BindView(R2.id.tv_chart_label)
    TextView tvChartLabel;
    @BindView(R2.id.tv_list_label)
    TextView tvListLabel;
    @BindView(R2.id.ll_region_basin_switch)
    LinearLayout llRegionBasinSwitch;
    @BindView(R2.id.tv_on_region)
    TextView tvOnRegion;
    @BindView(R2.id.tv_on_basin)
    TextView tvOnBasin;
    @BindView(R2.id.top_area)
    LinearLayout topArea;
    @BindView(R2.id.top_basin)
    LinearLayout topBasin;

    @OnClick({R2.id.ll_region_basin_switch})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_region_basin_switch) {
            // getData reads selectType, so it is changed here before regionBasinSwitch calls
            // refresh.
            if (selectType == ON_REGION) {
                selectType = ON_BASIN;
                topArea.setVisibility(View.GONE);
                topBasin.setVisibility(View.VISIBLE);
                regionBasinSwitch(tvOnRegion, tvOnBasin);
            } else {
                selectType = ON_REGION;
                topBasin.setVisibility(View.GONE);
                topArea.setVisibility(View.VISIBLE);
                regionBasinSwitch(tvOnBasin, tvOnRegion);
            }
        }
    }

    /**
     * The control that was active loses its background and goes back to the primary text colour,
     * and the new one gets the blue shape with white text; for example, switching to basin mode
     * passes tvOnRegion as pre.
     */
    private void regionBasinSwitch(TextView pre, TextView current) {
        pre.setBackground(null);
        pre.setTextColor(getResources().getColor(R.color.colorPrimary));

        current.setBackground(getResources().getDrawable(R.drawable.shape_blue));
        current.setTextColor(getResources().getColor(R.color.white));
        refresh();
    }

    @Override
    public void getData() {
        // Region requests carry the indicator and the region code, while basin requests carry only
        // the river id, so the indicator has no effect in basin mode.
        if (selectType == ON_REGION) {
            SApiManager.getMonthlyScoreRankList(this, indicator, 0, getPageIndex(), PAGE_SIZE, regionCode);
        } else {
            SApiManager.getMonthlyBasinScoreRankList(this, getPageIndex(), PAGE_SIZE, riverId);
        }
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        List<MonthlyAverageScoreRank> beans = (List<MonthlyAverageScoreRank>) serializable;
        // The empty hint appears only when the first page comes back empty; an empty later page
        // hides it.
        if (getPageIndex() == 1 && beans.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        doSuc(beans, PAGE_SIZE);

        // The chart is drawn from the base class's list after doSuc, not from this page alone.
        List<MonthlyAverageScoreRank> datas = getMemoryListData();
        showCombinedChart(datas);
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // The server message is wrapped in an Exception so the base class's doError can handle it.
        doError(new Exception(message));
    }

    public void showCombinedChart(List<MonthlyAverageScoreRank> datas) {
        CombinedChartManager combinedChartManager = new CombinedChartManager(getContext(), mCombinedChart1);
        // A null or empty list hides the chart and skips drawing.
        if (datas == null || datas.size() == 0) {
            mCombinedChart1.setVisibility(View.GONE);
            return;
        } else {
            mCombinedChart1.setVisibility(View.VISIBLE);
        }

        int size = datas.size();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            names.add(datas.get(i).getRegionName());
        }

        // Three passes over the same list keep names, scores and diffs aligned by index.
        List<Float> values1 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            values1.add(Float.valueOf(datas.get(i).getScore()));
        }

        List<Float> values2 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            values2.add(Float.valueOf(datas.get(i).getDiff()));
        }

        Context context = getContext();

        int startColor1 = ContextCompat.getColor(context, R.color.colorPrimary);
        int endColor1 = ContextCompat.getColor(context, R.color.blue_00c4ff);

        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(startColor1, endColor1));

        int startColor2 = ContextCompat.getColor(context, R.color.yellow);


        // Scores are drawn with the gradient pair and diffs in yellow, each under its own legend
        // label.
        combinedChartManager.showCombinedChart(
                names,
                values1,
                values2,
                "平均积分",
                "环比上个月变化",
                gradientColors,
                startColor2);

        // Setting both the maximum and the minimum to 8 fixes the visible window at 8 x-axis
        // units; with 20 regions, 8 are shown at a time and the rest are reached by scrolling.
        mCombinedChart1.setVisibleXRangeMaximum(8);
        mCombinedChart1.setVisibleXRangeMinimum(8);
    }


}
