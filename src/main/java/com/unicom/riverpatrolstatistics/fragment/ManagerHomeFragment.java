/*
 * Builds a manager's overview dashboard: a header with the user's name, role and region, several
 * count tiles, a score-rank list, two ring pie charts and the latest news card. initView fills the
 * header, wires the click and chart listeners, sets up the rank list and then sends six requests.
 * Each request names this fragment as its listener. successResult matches each reply by its
 * request path and fills the matching widget, so replies can arrive in any order. The admin region
 * fields read in onCreateView and the pieLabels list built when the score chart is drawn are the
 * state shared between methods; refresh() re-runs the header and all requests.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.unicom.basetool.AppUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseToolbarFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.activity.DynamicDetailActivity;
import com.unicom.commonui.activity.DynamicListActivity;
import com.unicom.commonui.model.DynamicListDTO;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.region.RegionGlobal;
import com.unicom.riverpatrolstatistics.activity.ManagerTaskStatisticsRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.PatrolSummaryTabActivity;
import com.unicom.riverpatrolstatistics.activity.ProblemSummaryTabActivity;
import com.unicom.riverpatrolstatistics.activity.PublicSignsSummaryTabActivity;
import com.unicom.riverpatrolstatistics.activity.RiverHealthStatisticsRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.WaterQualityTargetRecyclerActivity;
import com.unicom.riverpatrolstatistics.adapter.MouthlyScoreRankRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScoreRank;
import com.unicom.riverpatrolstatistics.model.MonthlyRiverHealthPercentageResp;
import com.unicom.riverpatrolstatistics.model.MonthlyScorePercentage;
import com.unicom.riverpatrolstatistics.model.NumOfChiefAndReach;
import com.unicom.riverpatrolstatistics.model.TaskRegionCountStatisticsResp;
import com.unicom.riverpatrolstatistics.model.event.SwitchToScoreTabEvent;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.PieChartManager;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerHomeFragment extends BaseToolbarFragment implements GWResponseListener {
    public static final String TAG = "MANAGER_OVERVIEW_TAG";

    @BindView(com.unicom.riverpatrolstatistics.R.layout.design_navigation_item_header)
    PieChart pieChart;

    @BindView(R.layout.river_health_statistics_recycler_activity)
    PieChart pcRiverHealth;

    @BindView(com.unicom.riverpatrolstatistics.R.layout.select_dialog_item_material)
    RecyclerView rvMouthlyScoreRankList;

    @BindView(R.layout.manage_home_fragment)
    ImageView ivDynamicImg;

    @BindView(R.id.rl_dynamic_main)
    RelativeLayout rlDynamicMain;

    /**
     * Created in initMouthlyScoreRankRecyclerView and later filled by the monthly_rank branch of
     * successResult, so it must exist before any request is sent.
     */
    private BaseQuickAdapter mMouthlyScoreRankListAdapter;
    /**
     * Replaced with a new manager each time the score pie is drawn; nothing else in this class
     * reads it.
     */
    private PieChartManager pieChartManager;

    /**
     * Labels kept in the same order as the slices that are actually drawn, after zero-valued
     * entries are removed. The chart tap listener indexes into this list by the highlighted
     * slice's x, so it must be rebuilt together with each redraw.
     */
    private ArrayList<String> pieLabels;
    private PieChartManager riverHealthPieChartManager;

    /**
     * Same role as pieLabels but for the river health chart; only read while that chart is built.
     */
    private ArrayList<String> riverHealthPieLables;
    @BindView(2131427658)
    TextView tvNameAndRole;
    @BindView(2131427712)
    TextView tvUserArea;
    @BindView(2131427662)
    TextView tvNumOfChief;
    @BindView(2131427663)
    TextView tvNumOfReach;
    /**
     * Passed to the monthly rank and monthly score percentage requests; it is read only in
     * onCreateView, so refresh() keeps using the value captured when the view was created.
     */
    private String adminRegionCode;
    /**
     * A slash-separated region path; updateTopView shows it without its first segment.
     */
    private String adminRegion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both region values come from the application context of the top activity and are
        // captured each time the view is created, before the superclass builds the view.
        Context appContext = BaseTopTopActivity.getTopActivity().getApplicationContext();
        adminRegionCode = RegionGlobal.getInstance(appContext).getAdminRegionCode();
        adminRegion = RegionGlobal.getInstance(appContext).getAdminRegion();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getNewTitle() {
        return "总览";
    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.riverpatrolstatistics.R.layout.manage_home_fragment;
    }

    @Override
    protected void initView(View contentView) {
        // The order matters: the adapter must exist before getDataFromNetwork, because a rank-list
        // reply calls setNewData on it.
        super.initView(contentView);
        hideBack();
        updateTopView();
        setListener();
        initMouthlyScoreRankRecyclerView();
        getDataFromNetwork();
    }

    private void updateTopView() {
        try {
            // Example: "A/B/C" splits to ["A","B","C"], and removing "A/" shows "B/C". With no
            // slash, element 0 is the whole string, "whole/" is not found and the text is shown
            // unchanged. A null region throws here and is caught below.
            String[] adminRegionArr = adminRegion.split("/");
            tvUserArea.setText(adminRegion.replace((adminRegionArr[0] + "/"), ""));
            UserCenterTool userCenterTool = UserCenterTool.getInstance(getContext());
            UserModel userModel = userCenterTool.getUserProfile();
            // Without a stored profile the name/role line keeps its previous text; only the first
            // role is shown, in full-width brackets after the name.
            if (userModel != null) {
                String name = userModel.getName();
                String role = userCenterTool.getFirstRoleName();
                tvNameAndRole.setText(name + "（" + role + "）");
            }
        } catch (Exception e) {
            // Any failure is only printed, so the header may be partly updated, for example the
            // area set but not the name.
            e.printStackTrace();
        }

    }

    @BindView(2131427620)
    TextView tvAllRank;

    /**
     * One handler for six clickable views; each branch compares the clicked id with an R.id
     * constant, and an id that matches no branch does nothing.
     */
    @OnClick({2131427625, 2131427620, 2131427621, 2131427491, 2131427490, 2131427479})
    public void onViewClicked(View view) {
        if (view.getId() == com.unicom.riverpatrolstatistics.R.id.tv_btn_all) {
            startActivity(DynamicListActivity.newIntent(getActivity()));
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_river_health_btn_all) {
            Intent itRiverHealth = new Intent(getActivity(), RiverHealthStatisticsRecyclerActivity.class);
            startActivity(itRiverHealth);
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.tv_all_rank) {
            // This view does not open a screen; it posts an event so that a subscriber elsewhere
            // can switch to the score tab.
            EventBus.getDefault().post(new SwitchToScoreTabEvent());
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.tv_all_task_statistics) {
            Intent intent = new Intent(getActivity(), ManagerTaskStatisticsRecyclerActivity.class);
            startActivity(intent);
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_river_count) {
            Intent intent = new Intent(getActivity(), RiverHealthStatisticsRecyclerActivity.class);
            startActivity(intent);
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_chief_count) {
            // The extras type=0, level=0, source=1 and the title come from the fixed fields
            // declared further down.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", ranktype);
            bundle.putInt("level", rankChiefLevel);
            bundle.putInt("source", source);
            bundle.putString("title", rankTitle);
            intent.putExtras(bundle);
            // The target is named by a class-name string inside the app's package, so the compiler
            // cannot check it; renaming that activity breaks this launch only at run time.
            intent.setComponent(new ComponentName(AppUtils.appPackageName, "com.unicom.jinhuariver.activity.home.RankListActivity"));
            startActivity(intent);
        }
    }

    private void setListener() {
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float x = h.getX();
                // The slice index is turned into a label and then compared with pieLabelsArr, so
                // routing still works after zero slices are removed. Example: if the second
                // indicator is 0, slice 1 is "问题上报与处理" and opens ProblemSummaryTabActivity.
                String label = pieLabels.get((int) x);
                if (label.equals(pieLabelsArr[0])) {
                    Intent intent = new Intent(getActivity(), PatrolSummaryTabActivity.class);
                    startActivity(intent);
                } else if (label.equals(pieLabelsArr[1])) {
                    Intent intent = new Intent(getActivity(), WaterQualityTargetRecyclerActivity.class);
                    startActivity(intent);
                } else if (label.equals(pieLabelsArr[2])) {
                    Intent intent = new Intent(getActivity(), ProblemSummaryTabActivity.class);
                    startActivity(intent);
                } else if (label.equals(pieLabelsArr[3])) {
                    Intent intent = new Intent(getActivity(), PublicSignsSummaryTabActivity.class);
                    // Both signboard slices open the same activity and differ only in the tab it
                    // starts on: 0 here, 1 for the outlet signboard slice.
                    intent.putExtra("defaultTab", 0);
                    startActivity(intent);
                } else if (label.equals(pieLabelsArr[4])) {
                    Intent intent = new Intent(getActivity(), PublicSignsSummaryTabActivity.class);
                    intent.putExtra("defaultTab", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Fills the news card from one item. The image is loaded only for a non-empty URL; otherwise
     * the view keeps whatever it showed before. A failed load shows the transparent color.
     */
    private void setDynamicContent(final DynamicListDTO.DynamicDTO dynamicDTO) {
        tvDynamicTitle.setText(dynamicDTO.title);
        tvDynamicTime.setText(dynamicDTO.releaseTime);
        String img = dynamicDTO.img;
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getActivity()).load(img).asBitmap().error(com.unicom.commonui.R.color.transparent).into(ivDynamicImg);
        }
        // Each call replaces the click listener, so a tap always opens the detail screen of the
        // item shown most recently, identified by its publishId.
        rlDynamicMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity context = getActivity();
                context.startActivity(DynamicDetailActivity.newIntent(context, dynamicDTO.publishId));
            }
        });
    }


    /**
     * Labels are assigned by position, so this order must match the order of the components in the
     * monthly_percentage reply; at most five get a label.
     */
    private String[] pieLabelsArr = {"日常巡查", "水质目标", "问题上报与处理", "河长公示牌监管", "排污（水）口标识牌监管"};
    /**
     * These four values are fixed extras for the rank-list screen opened from the chief count
     * tile.
     */
    private String rankTitle = "河长积分统计";
    private int ranktype = 0;
    private int rankChiefLevel = 0;
    private int source = 1;
    /**
     * The four health levels, assigned by position in the same way as pieLabelsArr.
     */
    private String[] riverHealthPieLabelsArr = {"非常健康", "健康", "亚健康", "不健康"};

    private void initMouthlyScoreRankRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMouthlyScoreRankList.setLayoutManager(manager);
        // The divider is a 0.5dp line in the line color, converted to pixels for the device.
        rvMouthlyScoreRankList.addItemDecoration(new SimpleDividerItemDecoration(getContext(), getResources().getColor(com.unicom.riverpatrolstatistics.R.color.line), DeviceUtil.dp2px(getContext(), 0.5)));
        mMouthlyScoreRankListAdapter = new MouthlyScoreRankRecyclerAdapter();
        rvMouthlyScoreRankList.setAdapter(mMouthlyScoreRankListAdapter);
        mMouthlyScoreRankListAdapter.bindToRecyclerView(rvMouthlyScoreRankList);
        // Load-more is turned off when the first page does not fill the list; both click listeners
        // are left empty, so tapping a row does nothing.
        mMouthlyScoreRankListAdapter.disableLoadMoreIfNotFullPage();
        mMouthlyScoreRankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mMouthlyScoreRankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void getNumOfChiefAndReachFromNetwork() {
        // Like every request here, this one passes the fragment as the response listener, and its
        // reply is handled in successResult by path.
        SApiManager.getNumOfChiefAndReach(this);
    }

    public void getTaskRegionCount(){
            SApiManager.getTaskRegionCount(this);
    }

    private void getMonthlyAverageScoreRankListFromNetwork() {
        SApiManager.getMonthlyScoreRankList(this, 0, 3, 0, 0, adminRegionCode);
    }

    /**
     * Re-reads the user profile and re-sends all requests, but does not re-read the region fields
     * or rebuild the adapter.
     */
    public void refresh() {
        updateTopView();
        getDataFromNetwork();
    }

    public static ManagerHomeFragment newInstance() {
        Bundle args = new Bundle();
        ManagerHomeFragment fragment = new ManagerHomeFragment();
        // Arguments are an empty bundle; no value is passed in.
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(2131427641)
    TextView tvDynamicTitle;
    @BindView(2131427640)
    TextView tvDynamicTime;

    private void getDataFromNetwork() {
        // 获取上面4个总数数据
        getNumOfChiefAndReachFromNetwork();
        // Fills the daily, temporary and yearly mission done and undone tiles.
        getTaskRegionCount();
        // 获取积分排名列表
        getMonthlyAverageScoreRankListFromNetwork();

        // 获取当前月各辖区的积分（得分率）分布
        getMonthlyScorePercentageFromNetwork();

        //河道健康饼图
        getMonthlyRiverHealthPercentageFromNetwork();

        // All six requests go out together with no ordering between them; each reply updates only
        // its own widget.
        getDynamicList();
    }

    private void getDynamicList() {
        HashMap<String, String> params = new HashMap<>();
        // No query parameters are sent; this path string is the one successResult matches for the
        // news reply.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, DynamicListDTO.class, "apipublish/publishLists/app");
    }

    private void getMonthlyScorePercentageFromNetwork() {
        SApiManager.getMonthlyScorePercentage(this,adminRegionCode);
    }

    private void getMonthlyRiverHealthPercentageFromNetwork() {
        SApiManager.getMonthlyRiverHealthPercentage(this);
    }

    @BindView(2131427634)
    TextView tvDailyCompletedCount;

    @BindView(2131427635)
    TextView tvDailyUnCompletedCount;

    @BindView(2131427703)
    TextView tvTempCompletedCount;

    @BindView(2131427721)
    TextView tvYearCompletedCount;

    @BindView(2131427722)
    TextView tvYearUnCompletedCount;

    @BindView(2131427704)
    TextView tvTempUnCompletedCount;

    /**
     * Builds three parallel lists (colors, labels, values) whose indexes must stay aligned.
     * Example: percentages [30,0,20,0,50] start with five colors and five labels. Removing index 3
     * and then 1 leaves values [30,20,50], colors pie_1, pie_3, pie_5 and labels 日常巡查, 问题上报与处理,
     * 排污（水）口标识牌监管.
     */
    private void showMonthlyScorePercentagePieChart(MonthlyScorePercentage monthlyScorePercentage) {
        List<MonthlyScorePercentage.ComponentsBean> monthlyScorePercentageList = monthlyScorePercentage.getComponents();

        // 1. 计算color颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        // For a null component list, all three lists stay empty and an empty chart is drawn.
        if (monthlyScorePercentageList != null) {
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.pie_1));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.pie_2));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.pie_3));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.pie_4));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.pie_5));
        }

        // 2. 计算label数组
        pieLabels = new ArrayList<>();
        if (monthlyScorePercentageList != null) {
            for (int i = 0; i < monthlyScorePercentageList.size(); i++) {
                if (i < 5) {    // 指标个数
                    pieLabels.add(pieLabelsArr[i]);
                }
            }
        }
        // 过滤0去掉其颜色和文字
        if (monthlyScorePercentageList != null) {
            // The loop runs backwards so each removal does not shift the indexes still to be
            // checked. The response list itself is changed in place.
            for (int i = monthlyScorePercentageList.size() - 1; i >= 0; i--) {
                if (monthlyScorePercentageList.get(i).getPercentage() == 0) {
                    monthlyScorePercentageList.remove(i);
                    if (i < 5) {
                        // With an int argument this calls ArrayList.remove(int index), not
                        // remove(Object), so it drops the color at that position.
                        colors.remove(i);
                        pieLabels.remove(i);
                    }
                }
            }
        }

        // 3. 计算value数组
        ArrayList<Float> values = new ArrayList<>();
        if (monthlyScorePercentageList != null) {
            for (int i = 0; i < monthlyScorePercentageList.size(); i++) {
                values.add((float) monthlyScorePercentageList.get(i).getPercentage());
            }
        }

        // 绘制饼图
        pieChartManager = new PieChartManager(getContext(), pieChart);
        pieChartManager.showRingPieChart(colors, values, pieLabels);
    }

    /**
     * Same steps as the score pie, but with four health levels and each entry's data field.
     * Example: data [5,0,3,2] leaves values [5,3,2], with the colors and labels for levels 1, 3
     * and 4.
     */
    private void showMonthlyRiverHealthPercentagePieChart(List<MonthlyRiverHealthPercentageResp> riverHealthPercentageList) {

        // 1. 计算color颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        if (riverHealthPercentageList != null) {
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.river_health_pie_1));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.river_health_pie_2));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.river_health_pie_3));
            colors.add(ContextCompat.getColor(getContext(), com.unicom.riverpatrolstatistics.R.color.river_health_pie_4));
        }

        // 2. 计算label数组
        riverHealthPieLables = new ArrayList<>();
        if (riverHealthPercentageList != null) {
            for (int i = 0; i < riverHealthPercentageList.size(); i++) {
                if (i < 4) {    // 指标个数
                    riverHealthPieLables.add(riverHealthPieLabelsArr[i]);
                }
            }
        }
        // 过滤0去掉其颜色和文字
        if (riverHealthPercentageList != null) {
            for (int i = riverHealthPercentageList.size() - 1; i >= 0; i--) {
                // Zero-count levels are dropped, together with their color and label, so no empty
                // slice or legend entry appears.
                if (riverHealthPercentageList.get(i).data == 0) {
                    riverHealthPercentageList.remove(i);
                    if (i < 4) {
                        colors.remove(i);
                        riverHealthPieLables.remove(i);
                    }
                }
            }
        }

        // 3. 计算value数组
        ArrayList<Float> values = new ArrayList<>();
        if (riverHealthPercentageList != null) {
            for (int i = 0; i < riverHealthPercentageList.size(); i++) {
                values.add((float) riverHealthPercentageList.get(i).data);
            }
        }

        // 绘制饼图
        riverHealthPieChartManager = new PieChartManager(getContext(), pcRiverHealth);
        riverHealthPieChartManager.showRingPieChart(colors, values, riverHealthPieLables);
    }



    @Override
    public void successResult(Serializable response, String path, int requestCode, int responseCode) {
        // Each reply closes the loading dialog, whichever request it answers.
        hideLoadDialog();
        // Dispatch is by exact path string; a reply whose path matches no branch is ignored.
        if (path.equals("apistatistic/report/assess/monthly_percentage")) {
            MonthlyScorePercentage monthlyScorePercentage = (MonthlyScorePercentage) response;
            showMonthlyScorePercentagePieChart(monthlyScorePercentage);
        } else if (path.equals("apistatistic/report/assess/monthly_rank")) {
            // Unchecked cast; the list replaces the adapter's current data.
            List<MonthlyAverageScoreRank> list = (List<MonthlyAverageScoreRank>) response;
            mMouthlyScoreRankListAdapter.setNewData(list);
        } else if (path.equals("apipublish/publishLists/app")) {
            DynamicListDTO dynamicListDTO = (DynamicListDTO) response;
            // Only the newest item, the one at index 0, is shown; a missing or empty list leaves
            // the card unchanged.
            if (dynamicListDTO != null && dynamicListDTO.list != null && dynamicListDTO.list.size() > 0) {
                DynamicListDTO.DynamicDTO dynamicDTO = dynamicListDTO.list.get(0);
                setDynamicContent(dynamicDTO);
                return;
            }
        } else if (path.equals("apibase/user/app/numOfChiefAndReach")) {
            NumOfChiefAndReach numOfChiefAndReach = (NumOfChiefAndReach) response;
            // Concatenating with "" turns the int counts into text for the tiles.
            tvNumOfChief.setText("" + numOfChiefAndReach.getNumOfChief());
            tvNumOfReach.setText("" + numOfChiefAndReach.getNumOfReach());
        } else if (path.equals("apitask/mission/app/regionCount")) {
            TaskRegionCountStatisticsResp taskRegionCountResp = (TaskRegionCountStatisticsResp) response;
            // Each mission group (daily, temporary, yearly) supplies a done and an undone count
            // for its two tiles.
            tvDailyCompletedCount.setText(""+taskRegionCountResp.getDailyMission().getDone());
            tvDailyUnCompletedCount.setText("" + taskRegionCountResp.getDailyMission().getUndone());
            tvTempCompletedCount.setText(""+taskRegionCountResp.getTemporary().getDone());
            tvTempUnCompletedCount.setText("" + taskRegionCountResp.getTemporary().getUndone());
            tvYearCompletedCount.setText(""+taskRegionCountResp.getYearMission().getDone());
            tvYearUnCompletedCount.setText("" + taskRegionCountResp.getYearMission().getUndone());
        } else if (path.equals("apistatistic/riverHealth/app/statistics")) {
            List<MonthlyRiverHealthPercentageResp> monthlyRiverHealthPercentageResp = (List<MonthlyRiverHealthPercentageResp>) response;
            // The list is passed on as received; the chart method removes its zero entries in
            // place.
            showMonthlyRiverHealthPercentagePieChart(monthlyRiverHealthPercentageResp);
        }
    }

    @Override
    public void errorResult(Serializable response, String path, int requestCode, int errorCode, String errorMsg) {
        // Any failed request closes the dialog and shows its message. The widgets for that request
        // keep their earlier contents, and a null message is shown as "null".
        hideLoadDialog();
        GToast.getInsance().show(errorMsg + "");
    }
}
