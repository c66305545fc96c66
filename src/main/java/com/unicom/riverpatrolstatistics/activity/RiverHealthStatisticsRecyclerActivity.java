/*
 * Shows one month's river health ranking for one health level as a paged list, with the counts for
 * the four levels shown above it. Two fields drive every request: cycle, a year-month string, and
 * level, one of the TYPE_ constants. The date picker and the four level tabs change one of these
 * and then call the base refresh(). getData, called by the base class, sends cycle, level, page
 * index and page size through SApiManager with this activity as listener. successResult then hands
 * the detail response to setData, which fills the counts, toggles the empty label and passes the
 * list to doSuc. Tapping a row or its child view opens a detail popup for that row.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.commonui.util.DateSelector;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrolstatistics.adapter.ManagerRiverHealthRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.RiverHealthStatisticBean;
import com.unicom.riverpatrolstatistics.model.RiverHealthStatisticResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.RiverHealthPopupWindow;

import java.io.Serializable;
import java.util.List;

/**
 * 管理端首页- 河湖健康页面
 *
 */
public class RiverHealthStatisticsRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

    //非常健康
    private static final int TYPE_VERY_HEALTH = 1;
    //健康
    private static final int TYPE_HEALTH = 2;
    //亚健康
    private static final int TYPE_STRESS_HEALTH = 3;
    //不健康
    private static final int TYPE_UNHEALTH = 4;
    @BindView(2131427647)
    TextView tvHealthCount;
    @BindView(2131427642)
    TextView tv_empty;
    @BindView(2131427698)
    TextView tvStreeHealthCount;
    @BindView(2131427711)
    TextView tvUnhealthCount;
    @BindView(2131427713)
    TextView tvVeryHealthCount;
    @BindView(2131427636)
    TextView tvDate;
    @BindView(R.id.ll_date_picker)
    LinearLayout llDatePicker;

    @BindView(2131427643)
    TextView tvFirstTab;
    @BindView(2131427730)
    View viewFirstBottomLine;

    @BindView(2131427735)
    View viewSecondBottomLine;
    @BindView(2131427692)
    TextView tvSecondTab;

    @BindView(2131427737)
    View viewThirdBottomLine;
    @BindView(2131427705)
    TextView tvThirdTab;

    @BindView(2131427644)
    TextView tvFourthTab;
    @BindView(2131427731)
    View viewFourthBottomLine;
    /**
     * Built as year + "-" + month from either the current date or the picker; it is sent
     * unchanged, so its month format is whatever those sources return.
     */
    private String cycle;//yyyy-mm
    /**
     * Starts at TYPE_VERY_HEALTH to match the first tab, which onCreate highlights.
     */
    private int level = TYPE_VERY_HEALTH;

    /**
     * Sent as the page size of each request and passed to doSuc along with the returned list.
     */
    private int pageSize = 20;
    private ManagerRiverHealthRecyclerAdapter managerRiverHealthRecyclerAdapter;

    public RiverHealthStatisticsRecyclerActivity() {
        super();
        // The adapter is created here so getAdapter already has an instance whenever the base
        // class asks for it, even during super.onCreate.
        managerRiverHealthRecyclerAdapter = new ManagerRiverHealthRecyclerAdapter();
    }

    @OnClick({2131427482, 2131427497, 2131427483, 2131427494, 2131427496})
    public void onViewClicked(View view) {
        // The ids are compared against the riverpatrolstatistics R class; a click whose id matches
        // no branch does nothing.
        if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_date_picker) {
            DateSelector.onYearMonthPicker(RiverHealthStatisticsRecyclerActivity.this,
                    new DateSelector.DateCallBack() {
                        @Override
                        public void selected(final String year, final String month) {
                            // The picked month replaces the shared cycle, and the current level is
                            // kept, so the next load asks for the same level in the new month.
                            cycle = year + "-" + month;
                            tvDate.setText(cycle);
                            RiverHealthStatisticsRecyclerActivity.this.cycle = cycle;

                            refresh();
                        }
                    });
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_very_health) {
            // Each level branch sets level, moves the highlight and reloads; cycle is left as it
            // was.
            level = TYPE_VERY_HEALTH;
            clearSetHighlightTab(tvFirstTab, viewFirstBottomLine);
            refresh();
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_health) {
            level = TYPE_HEALTH;
            clearSetHighlightTab(tvSecondTab, viewSecondBottomLine);
            refresh();
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_stress_health) {
            level = TYPE_STRESS_HEALTH;
            clearSetHighlightTab(tvThirdTab, viewThirdBottomLine);
            refresh();
        } else if (view.getId() == com.unicom.riverpatrolstatistics.R.id.ll_unhealth) {
            level = TYPE_UNHEALTH;
            clearSetHighlightTab(tvFourthTab, viewFourthBottomLine);
            refresh();
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return managerRiverHealthRecyclerAdapter;
    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.riverpatrolstatistics.R.layout.river_health_statistics_recycler_activity;
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data directly, and both item and child clicks open the
        // same popup for that row.
        List<RiverHealthStatisticBean> list = adapter.getData();
        RiverHealthStatisticBean riverHealthStatisticBean = list.get(position);
        showRiverHealthDetailPopup(riverHealthStatisticBean);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RiverHealthStatisticBean> list = adapter.getData();
        RiverHealthStatisticBean riverHealthStatisticBean = list.get(position);
        showRiverHealthDetailPopup(riverHealthStatisticBean);
    }

    @Override
    public void getData() {
        // The page index comes from the base class, so the same call serves both the first load
        // and later pages.
        SApiManager.getRiverHealthStatisticsRankList(RiverHealthStatisticsRecyclerActivity.this, cycle, level, getPageIndex(), pageSize);
    }

    @Override
    public String getNewTitle() {
        return "河湖健康统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DateTimeUtils.YearMonthDayHourMinute yearMonthDayHourMinute = DateTimeUtils.getCurYearMonthDayHourMinute();
        // cycle is set before super.onCreate so that any load started there already has a month to
        // send.
        cycle = yearMonthDayHourMinute.getYear() + "-" + yearMonthDayHourMinute.getMonth();
        super.onCreate(savedInstanceState);
        // The date text and tab highlight are applied only after super.onCreate, which the code
        // relies on to have bound the views.
        tvDate.setText(cycle);
        clearSetHighlightTab(tvFirstTab, viewFirstBottomLine);

    }


    private void showRiverHealthDetailPopup(RiverHealthStatisticBean riverHealthStatisticBean) {
        RiverHealthPopupWindow menuWindow = new RiverHealthPopupWindow(RiverHealthStatisticsRecyclerActivity.this, riverHealthStatisticBean);
        menuWindow.popOutShadow(this);
        // The popup is centred over ll_main_view with no offset; popOutShadow is applied before it
        // is shown.
        final View viewTemp = findViewById(com.unicom.riverpatrolstatistics.R.id.ll_main_view);
        menuWindow.showAtLocation(viewTemp, Gravity.CENTER, 0, 0);
    }

    private void setData(RiverHealthStatisticResp riverHealthStatisticResp) {

        if (TextUtils.isEmpty(riverHealthStatisticResp.getBest() + "")) {
            tvVeryHealthCount.setText("-");
        } else {
            tvVeryHealthCount.setText(riverHealthStatisticResp.getBest() + "");
        }


        if (TextUtils.isEmpty(riverHealthStatisticResp.getBetter() + "")) {
            tvHealthCount.setText("-");
        } else {
            tvHealthCount.setText(riverHealthStatisticResp.getBetter() + "");
        }


        if (TextUtils.isEmpty(riverHealthStatisticResp.getGood() + "")) {
            tvStreeHealthCount.setText("-");
        } else {
            tvStreeHealthCount.setText(riverHealthStatisticResp.getGood() + "");
        }


        if (TextUtils.isEmpty(riverHealthStatisticResp.getBad() + "")) {
            tvUnhealthCount.setText("-");
        } else {
            tvUnhealthCount.setText(riverHealthStatisticResp.getBad() + "");
        }

        // The empty label shows only when the first page comes back empty; an empty later page
        // hides it and leaves the earlier rows in place.
        if (getPageIndex() == 1 && riverHealthStatisticResp.getList().isEmpty()) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
        }

        // doSuc gets the page's rows and the page size that was requested with them.
        doSuc(riverHealthStatisticResp.getList(), pageSize);
    }

    private void clearSetHighlightTab(TextView tv, View viewLine) {
        // All four tabs are reset first, so exactly one stays highlighted. INVISIBLE keeps each
        // underline's space, so the tab row does not shift.
        tvFirstTab.setTextColor(getResources().getColor(com.unicom.riverpatrolstatistics.R.color.text_black));
        tvSecondTab.setTextColor(getResources().getColor(com.unicom.riverpatrolstatistics.R.color.text_black));
        tvThirdTab.setTextColor(getResources().getColor(com.unicom.riverpatrolstatistics.R.color.text_black));
        tvFourthTab.setTextColor(getResources().getColor(com.unicom.riverpatrolstatistics.R.color.text_black));

        viewFirstBottomLine.setVisibility(View.INVISIBLE);
        viewSecondBottomLine.setVisibility(View.INVISIBLE);
        viewThirdBottomLine.setVisibility(View.INVISIBLE);
        viewFourthBottomLine.setVisibility(View.INVISIBLE);

        viewLine.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(com.unicom.riverpatrolstatistics.R.color.colorPrimary));

    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int resultCode) {
        // Only responses for the detail path are handled; any other path is ignored.
        if (apiPath.equals("apistatistic/riverHealth/app/detail")) {
            final RiverHealthStatisticResp riverHealthStatisticResp = (RiverHealthStatisticResp) serializable;
            setData(riverHealthStatisticResp);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // On error the message is logged and shown in a toast; the counts and the list keep their
        // previous contents.
        Log.e("devtag", "errorResult: " + message);
        GToast.getInsance().show(message);
    }
}
