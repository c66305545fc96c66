/*
 * Builds the chief's home overview screen. On creation it sends several independent asynchronous
 * GET requests, all with this fragment as the listener: headline news, patrol progress, personal
 * patrol counts, event close counts, the monthly or yearly score dashboard, and chief appraisals.
 * successResult branches on the API path string to fill the matching views. A dashboard result
 * also refreshes the four rank fields, the score and the star rating, which onViewClicked later
 * reads to decide whether to open a rank list. The month/year buttons set the shared type field
 * that both the dashboard request and the launched detail screens depend on.
 */
package com.unicom.jinhuariver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseToolbarFragment;
import com.unicom.commonui.activity.DynamicDetailActivity;
import com.unicom.commonui.activity.DynamicListActivity;
import com.unicom.commonui.model.DynamicListDTO;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.activity.EventRecyclerActivity;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.home.LiftingIntegralActivity;
import com.unicom.jinhuariver.activity.home.RankListActivity;
import com.unicom.jinhuariver.adapter.home.RiverAppraisalsAdapter;
import com.unicom.jinhuariver.model.event.SwitchToRiverPatrolTabEvent;
import com.unicom.jinhuariver.model.home.DashBoardVO;
import com.unicom.jinhuariver.model.home.EventCloseResp;
import com.unicom.jinhuariver.model.home.MonthlyDashBoardDTO;
import com.unicom.jinhuariver.model.home.YearlyDashBoardDTO;
import com.unicom.jinhuariver.network.ApiManager;
import com.unicom.jinhuariver.widget.RatingStarBar;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.model.PersonLogStatisticsDataResp;
import com.unicom.riverpatrolstatistics.activity.ChiefScoreDetailRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.appraisal.RiverAppraisalsRecyclerActivity;
import com.unicom.riverpatrolstatistics.model.PatrolProgress;
import com.unicom.riverpatrolstatistics.model.apparisal.RiverAppraisalsResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.usercenter.UserCenterTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChiefHomeFragment extends BaseToolbarFragment implements GWResponseListener {
    public static final String TAG = "HOME_FRAGMENT_TAG";

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_city_count)
    TextView mTvCityCount;
    @BindView(R.id.tv_province_count)
    TextView mTvProvinceCount;
    @BindView(R.id.tv_area_count)
    TextView mTvAreaCount;
    @BindView(R.id.tv_town_count)
    TextView mTvTownCount;
    @BindView(R.id.btn_month)
    Button mBtnMonth;
    @BindView(R.id.btn_year)
    Button mBtnYear;
    @BindView(R.id.tv_lifting_point)
    TextView mTvLiftingPoint;
    @BindView(R.id.ll_rating)
    LinearLayout mLlRating;
    @BindView(R.id.tv_patrol_score)
    TextView tvPatrolScore;
    @BindView(R.id.pb_patrol)
    ProgressBar pbPatrol;
    @BindView(R.id.recycler_river)
    RecyclerView recyclerViewRiver;
    @BindView(R.id.tv_cur_mouth_already_patrol_count)
    TextView tvCurMouthAlreadyPatrolCount;
    @BindView(R.id.tv_cur_mouth_unpatrol_count)
    TextView tvCurMouthUnPatrolCount;
    @BindView(R.id.tv_cur_mouth_already_lake_patrol_count)
    TextView tvCurMouthAlreadyLakePatrolCount;
    @BindView(R.id.tv_cur_mouth_lake_unpatrol_count)
    TextView tvCurMouthLakeUnPatrolCount;
    @BindView(R.id.ll_lake_progress)
    LinearLayout llLakeProgress;
    @BindView(R.id.ll_river_progress)
    LinearLayout llRiverProgress;
    @BindView(R.id.tv_close_num)
    TextView tvCloseNum;
    @BindView(R.id.tv_unclose_num)
    TextView tvUncloseNum;
    @BindView(R.id.tv_empty_river_appraisals)
    TextView tvEmptyRiverAppraisals;
    @BindView(R.id.tv_all_river_appraisals)
    TextView tvAllRiverAppraisals;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.tv_dynamic_time)
    TextView tvDynamicTime;
    @BindView(R.id.iv_dynamic_img)
    ImageView ivDynamicImg;
    @BindView(R.id.rl_dynamic_main)
    RelativeLayout rlDynamicMain;
    /**
     * Created in code rather than bound, and added into mLlRating by initView; successResult
     * writes the dashboard star count into it.
     */
    private RatingStarBar ratingStarBar;
    private String score;
    /**
     * Each rank field holds either the server's rank text or "-" when the server sent an empty
     * value or "0"; jumpToRankList treats "-" as "no rank" and stays on this screen.
     */
    private String townRank;
    private String countyRank;
    private String cityRank;
    private String provinceRank;
    /**
     * type is compared against these two values; getDashBoradData treats any value other than
     * TYPE_MONTULY as yearly.
     */
    public static int TYPE_MONTULY = 0;
    public static int TYPE_YEARLY = 1;
    private int type = TYPE_MONTULY;
    /**
     * Set by onViewClicked to 4 for town, 3 for county, 2 for city and 1 for province just before
     * jumpToRankList forwards it.
     */
    private int chiefLevel;
    private String title = "";
    /**
     * Filled only by a monthly dashboard response and stays null until one arrives; it is what the
     * lifting-points screen receives in monthly mode.
     */
    private DashBoardVO dashBoardMonthlyVO = null;
    /**
     * Forwarded to RankListActivity; nothing in this class changes it from 0.
     */
    private int source = 0;
    private RiverAppraisalsAdapter riverAppraisalsAdapter;
    /**
     * Replaced by the response list on each appraisal result, then handed to the adapter.
     */
    private List<RiverAppraisalsResp> riverAppraisalsList = new ArrayList<>();

    public static ChiefHomeFragment newInstance() {
        // The arguments bundle is empty; the fragment reads everything it needs from the network
        // after creation.
        Bundle args = new Bundle();
        ChiefHomeFragment fragment = new ChiefHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getNewTitle() {
        return "总览";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        hideBack();
        initView();
        getDataFromNetwork();
    }

    private void initView() {

        ratingStarBar = new RatingStarBar(getActivity());
        mLlRating.addView(ratingStarBar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The button for the active period gets the _trans drawable and the other gets the solid
        // one; this starting pair matches the default monthly type.
        mBtnMonth.setBackgroundResource(R.drawable.shape_task_selected_solid_trans);
        mBtnYear.setBackgroundResource(R.drawable.shape_task_selected_solid);

        mBtnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnMonth.setBackgroundResource(R.drawable.shape_task_selected_solid_trans);
                mBtnYear.setBackgroundResource(R.drawable.shape_task_selected_solid);
                // type is stored before the request so later taps on lifting points, rating and
                // rank cells open the same period that is shown.
                type = TYPE_MONTULY;
                getDashBoradData(TYPE_MONTULY);
            }
        });
        mBtnYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnMonth.setBackgroundResource(R.drawable.shape_task_selected_solid);
                mBtnYear.setBackgroundResource(R.drawable.shape_task_selected_solid_trans);
                type = TYPE_YEARLY;
                getDashBoradData(TYPE_YEARLY);
            }
        });
        initRiverRecyclerView();
        initProgressBarView();
    }

    private void getDataFromNetwork() {
        // Each response comes back through successResult or errorResult, identified by its API
        // path; the requests have no ordering between them.
        HashMap<String, String> params = new HashMap<String, String>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, DynamicListDTO.class, "apipublish/publishLists/app");//头条新闻

        SApiManager.getPatrolProgress(this);
        getPersonLogRiverStatistics();
        ApiManager.getEventClose(NetworkServiceUtil.getInstance().getApiService(), this);//问题上报和闭环情况统计

        // Uses the current type rather than a fixed one, so refresh keeps the period the user last
        // chose.
        getDashBoradData(type);//获取积分数据
        SApiManager.getRiverAppraisalsData(this, "");//获取河湖长等级评价
    }


    /**
     * Only the first news item is shown here. The image is loaded only for a non-empty URL, and a
     * failed load shows a transparent colour. A tap opens the detail screen for this item's
     * publishId.
     */
    private void setDynamicContent(DynamicListDTO.DynamicDTO dynamicDTO) {
        tvDynamicTitle.setText(dynamicDTO.title);
        tvDynamicTime.setText(dynamicDTO.releaseTime);
        String img = dynamicDTO.img;
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getActivity()).load(img).asBitmap().error(R.color.transparent).into(ivDynamicImg);
        }

        rlDynamicMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                activity.startActivity(DynamicDetailActivity.newIntent(activity, dynamicDTO.publishId));
            }
        });
    }


    /**
     * Re-sends the whole request batch from getDataFromNetwork without resetting type or the
     * cached values.
     */
    public void refresh() {
        getDataFromNetwork();
    }

    /**
     * River-only users send category "0" and reveal the river block, while lake-only users send
     * category "1" and reveal the lake block. Users who are neither send no request, and both
     * blocks keep their layout visibility. The category returned in the response decides which
     * counters get written.
     */
    public void getPersonLogRiverStatistics() {
        Map<String, String> params = new HashMap<>();
        if (UserCenterTool.getInstance(getContext()).isOnlyRiverRole()) {
            params.put("category", "0");
            NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, PersonLogStatisticsDataResp.class, "apipatrol/patrolTrack/mine/statistics");
            Log.d("chiefhome", "getPersonLogRiverStatistics: 000");
            llRiverProgress.setVisibility(View.VISIBLE);
        } else if (UserCenterTool.getInstance(getContext()).isOnlyLakeRole()) {
            params.put("category", "1");
            NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, PersonLogStatisticsDataResp.class, "apipatrol/patrolTrack/mine/statistics");
            Log.d("chiefhome", "getPersonLogRiverStatistics: 111");
            llLakeProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same statistics request limited to lake-only users, always with category "1".
     */
    public void getPersonLogLakeStatistics() {
        Map<String, String> params = new HashMap<>();
        if (UserCenterTool.getInstance(getContext()).isOnlyLakeRole()) {
            params.put("category", "1");
            NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, PersonLogStatisticsDataResp.class, "apipatrol/patrolTrack/mine/statistics");
            llLakeProgress.setVisibility(View.VISIBLE);
            Log.d("chiefhome", "getPersonLogRiverStatistics: 222");
        }
    }

    /**
     * The type parameter shadows the field. It picks both the response class and the path, and
     * successResult matches on that same path to choose the cast.
     */
    private void getDashBoradData(int type) {
        HashMap<String, String> params = new HashMap<String, String>();
        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(this, params,
                        (type == TYPE_MONTULY) ? MonthlyDashBoardDTO.class : YearlyDashBoardDTO.class,
                        (type == TYPE_MONTULY) ? "apiassess/assess/dashboard/app/monthly" : "apiassess/assess/dashboard/app/yearly");
    }

    /**
     * Horizontal list with a LinearSnapHelper, so a fling settles with one appraisal card centred.
     */
    private void initRiverRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewRiver.setLayoutManager(linearLayoutManager);
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewRiver);
        riverAppraisalsAdapter = new RiverAppraisalsAdapter();
        recyclerViewRiver.setAdapter(riverAppraisalsAdapter);
    }

    private void initProgressBarView() {

    }

    @OnClick({R.id.ll_town, R.id.ll_county, R.id.ll_city, R.id.ll_province, R.id.tv_lifting_point,
            R.id.ll_rating, R.id.tv_all_river_appraisals, R.id.tv_btn_all, R.id.tv_handle_problem,
            R.id.tv_river_patrol, R.id.tv_lake_patrol})
    public void onViewClicked(View view) {
        // The rank cells set chiefLevel and title first, because jumpToRankList reads both fields,
        // together with type, to build the rank-list intent.
        switch (view.getId()) {
            case R.id.ll_town:
                chiefLevel = 4;
                title = "全乡排名";
                jumpToRankList(townRank);
                break;
            case R.id.ll_county:
                chiefLevel = 3;
                title = "全县排名";
                jumpToRankList(countyRank);
                break;
            case R.id.ll_city:
                chiefLevel = 2;
                title = "全市排名";
                jumpToRankList(cityRank);
                break;
            case R.id.ll_province:
                chiefLevel = 1;
                title = "全省排名";
                jumpToRankList(provinceRank);
                break;
            case R.id.tv_lifting_point:
                // In monthly mode the cached monthly dashboard is passed and may still be null if
                // that response has not arrived; yearly mode always passes null.
                if (type == TYPE_MONTULY) {
                    startActivity(LiftingIntegralActivity.newIntent(getActivity(), dashBoardMonthlyVO));
                } else if (type == TYPE_YEARLY) {
                    startActivity(LiftingIntegralActivity.newIntent(getActivity(), null));
                }
                break;
            case R.id.ll_rating:
                // The detail screen receives the current period under the key "type", 0 for
                // monthly and 1 for yearly.
                Intent intent = new Intent(getActivity(), ChiefScoreDetailRecyclerActivity.class);
                Bundle bdRating = new Bundle();
                bdRating.putInt("type", type);
                intent.putExtras(bdRating);
                startActivity(intent);
                break;
            case R.id.tv_all_river_appraisals://河湖长等级评价
                startActivity(new Intent(getContext(), RiverAppraisalsRecyclerActivity.class));
                break;
            case R.id.tv_handle_problem://问题处置情况
                Intent it01 = new Intent();
                Bundle bb01 = new Bundle();
                // EventRecyclerActivity is opened with its "type" extra fixed at 1.
                bb01.putInt("type", 1);
                it01.putExtras(bb01);
                it01.setClass(getContext(), EventRecyclerActivity.class);
                startActivity(it01);
                break;
            case R.id.tv_btn_all://发展动态
                startActivity(DynamicListActivity.newIntent(getActivity()));
                break;
            case R.id.tv_river_patrol://河道巡查情况
            case R.id.tv_lake_patrol://湖泊巡查情况
                // Both patrol links post the same SwitchToRiverPatrolTabEvent on the default
                // EventBus; whichever subscriber is registered handles the tab change, and this
                // fragment does not navigate itself.
                EventBus.getDefault().post(new SwitchToRiverPatrolTabEvent());
                break;
        }
    }

    /**
     * Leaves without navigating when the rank is empty or "-". For example, a dashboard rank4Town
     * of "0" is stored as "-", so tapping the town cell does nothing.
     */
    private void jumpToRankList(String rank) {
        if (TextUtils.isEmpty(rank) || rank.equals("-")) {
            return;
        }
        startActivity(RankListActivity.newIntent(getActivity(), title, type, chiefLevel, source));
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // Only the two dashboard branches set dashBoardVO; every other branch leaves it null, so
        // the rank and score block after the switch runs only for dashboard responses.
        DashBoardVO dashBoardVO = null;
        switch (apiPath) {
            case "apiassess/assess/dashboard/app/monthly":           //获取月度得分
                MonthlyDashBoardDTO monthlyDashBoardDTO = (MonthlyDashBoardDTO) serializable;
                dashBoardVO = monthlyDashBoardDTO.transform();
                // Kept apart from the local dashBoardVO so the lifting-points screen can still get
                // the monthly figures after the user switches to yearly.
                dashBoardMonthlyVO = monthlyDashBoardDTO.transform();
                break;
            case "apiassess/assess/dashboard/app/yearly":            //获取年度得分
                YearlyDashBoardDTO yearlyDashBoardDTO = (YearlyDashBoardDTO) serializable;
                dashBoardVO = yearlyDashBoardDTO.transform();
                break;
            case "apipublish/publishLists/app":             //发展动态
                DynamicListDTO dynamicListDTO = (DynamicListDTO) serializable;
                // A missing body, a null list or an empty list leaves the news block as it was.
                if (dynamicListDTO == null || dynamicListDTO.list == null || dynamicListDTO.list.size() <= 0) {
                    break;
                }
                DynamicListDTO.DynamicDTO dynamicDTO = dynamicListDTO.list.get(0);
                setDynamicContent(dynamicDTO);
                break;
            case "apistatistic/report/assess/patrol_progress":
                PatrolProgress patrolProgress;
                try {
                    patrolProgress = (PatrolProgress) serializable;
                    // Computed in float, so where 30 and destination 120 give 25. A destination of
                    // 0 raises no ArithmeticException, because float division yields Infinity or
                    // NaN, which the int cast turns into Integer.MAX_VALUE or 0. A failed cast or
                    // a null body is caught below.
                    pbPatrol.setProgress((int) (100f * patrolProgress.getWhere() / patrolProgress.getDestination()));
                    String progressText = patrolProgress.getWhere() + "/" + patrolProgress.getDestination() + "分";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "apievent/close":
                EventCloseResp eventCloseResp = (EventCloseResp) serializable;
                // String concatenation turns each count into text for setText.
                tvCloseNum.setText(eventCloseResp.getClose() + "");
                tvUncloseNum.setText(eventCloseResp.getUnclose() + "");
                break;

            case "apipatrol/patrolTrack/mine/statistics":
                // The loading dialog is hidden on every statistics response, including an empty
                // one, before the null check returns early.
                hideLoadDialog();
                PersonLogStatisticsDataResp data = (PersonLogStatisticsDataResp) serializable;
                if (data == null) {
                    ToastUtils.show(getContext(), "未获取到巡查次数信息!");
                    return;
                }
                // For example, a total of 12 sections with 9 patrolled gives "3" unpatrolled and
                // "9" patrolled.
                String curMouthUnPatrolCount = (data.getCurMonthTotalCount() - data.getCurMonthNormalCount()) + ""; // 本月未巡查河段 = 总需巡河段 - 本月巡查河段
                String curMouthAlreadyPatrolCount = data.getCurMonthNormalCount() + "";
                Log.d("chiefhome", "successResult: " + data.getCategory());
                // Category 1 writes the lake counters and any other category writes the river
                // counters, matching the "0"/"1" sent by the statistics requests.
                if (data.getCategory() == 1) {
                    tvCurMouthLakeUnPatrolCount.setText(curMouthUnPatrolCount);
                    tvCurMouthAlreadyLakePatrolCount.setText(curMouthAlreadyPatrolCount);
                } else {
                    tvCurMouthUnPatrolCount.setText(curMouthUnPatrolCount);
                    tvCurMouthAlreadyPatrolCount.setText(curMouthAlreadyPatrolCount);
                }

                break;
            case "apistatistic/riverHealth/userRiverHealth":
                // An unchecked cast of the response into a list. An empty list shows the empty
                // hint and hides the "all" link with INVISIBLE, so its space is kept; the adapter
                // gets the list either way.
                riverAppraisalsList = (List<RiverAppraisalsResp>) serializable;
                if (riverAppraisalsList.isEmpty()) {
                    tvEmptyRiverAppraisals.setVisibility(View.VISIBLE);
                    tvAllRiverAppraisals.setVisibility(View.INVISIBLE);
                } else {
                    tvEmptyRiverAppraisals.setVisibility(View.GONE);
                    tvAllRiverAppraisals.setVisibility(View.VISIBLE);
                }

                riverAppraisalsAdapter.setNewData(riverAppraisalsList);
                break;
        }
        // Each of the four ranks follows the same rule: an empty value or "0" becomes "-" both in
        // its field and on screen. For example, rank4County "0" shows "-" and makes the county
        // cell ignore taps, while "12" shows "12" and opens the list.
        if (dashBoardVO != null) {
            score = dashBoardVO.score;
            if (TextUtils.isEmpty(dashBoardVO.rank4Town) || dashBoardVO.rank4Town.equals("0")) {
                townRank = "-";
                mTvTownCount.setText(townRank);
            } else {
                townRank = dashBoardVO.rank4Town;
                mTvTownCount.setText(townRank);
            }

            if (TextUtils.isEmpty(dashBoardVO.rank4County) || dashBoardVO.rank4County.equals("0")) {
                countyRank = "-";
                mTvAreaCount.setText(countyRank);
            } else {
                countyRank = dashBoardVO.rank4County;
                mTvAreaCount.setText(countyRank);
            }

            if (TextUtils.isEmpty(dashBoardVO.rank4City) || dashBoardVO.rank4City.equals("0")) {
                cityRank = "-";
                mTvCityCount.setText(cityRank);
            } else {
                cityRank = dashBoardVO.rank4City;
                mTvCityCount.setText(cityRank);
            }

            if (TextUtils.isEmpty(dashBoardVO.rank4Province) || dashBoardVO.rank4Province.equals("0")) {
                provinceRank = "-";
                mTvProvinceCount.setText(provinceRank);
            } else {
                provinceRank = dashBoardVO.rank4Province;
                mTvProvinceCount.setText(provinceRank);
            }

            mTvScore.setText(score);
            // The star count comes from the same dashboard object as the score, so the two always
            // describe the same period.
            ratingStarBar.setRating(dashBoardVO.stars);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // The failure message is logged and shown as a toast for every path; concatenating with an
        // empty string makes a null message print as "null" instead of being passed on as null.
        Logger.i(message);
        GToast.getInsance().show(message + "");
        // The statistics request is the only path whose failure hides the loading dialog, matching
        // its success branch.
        if (apiPath.equals("apipatrol/patrolTrack/mine/statistics")) {
            hideLoadDialog();
        }
        if (apiPath.equals("apistatistic/riverHealth/userRiverHealth")) {
            // A failed appraisal request shows the same empty state as an empty result.
            tvEmptyRiverAppraisals.setVisibility(View.VISIBLE);
            tvAllRiverAppraisals.setVisibility(View.INVISIBLE);
            GToast.getInsance().show(message);
        }
    }
}
