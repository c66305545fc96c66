/*
 * Shows a paged ranking list fetched from monthly or yearly rank endpoints, with a year-month
 * picker above it. Intent extras (title, type, level, source) are read in onCreate. For the chief
 * home source, initView also fetches the user's rank and the count of ranked people for the chosen
 * month. For other sources, it shows a monthly/yearly toggle instead. The fields type and time
 * decide which endpoint getRankList calls and whether statsTime is sent. The base list class calls
 * getData on refresh and paging, and successResult routes each response by its request path.
 */
package com.unicom.jinhuariver.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.commonui.util.DateSelector;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.adapter.home.RankListAdapter;
import com.unicom.jinhuariver.fragment.ChiefHomeFragment;
import com.unicom.jinhuariver.model.home.RankCountResp;
import com.unicom.jinhuariver.model.home.RankListDTO;
import com.unicom.network.open.NetworkApiService;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RankListActivity extends BaseRecyclerActivity implements GWResponseListener {
    private String title;
    private int type;
    /**
     * Compared against source to choose which header the screen shows.
     */
    private final int CHIEF_HOME = 0;
    private final int MANAGER_HOME = 1;
    /**
     * Passed to doSuc with each page of results, and getRankList requests the same 20 items per
     * page.
     */
    private int pageSize = 20;
    private int source = 0;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_rank_count)
    TextView tvRankCount;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.ll_monthly_rank_count)
    LinearLayout llMonthlyRankCount;
    @BindView(R.id.ll_date_picker)
    LinearLayout llDatePicker;
    @BindView(R.id.ll_monthly_yearly)
    LinearLayout llMonthlyYearly;
    @BindView(R.id.tv_monthly_rank)
    TextView tvMonthlyRank;
    @BindView(R.id.tv_yearly_rank)
    TextView tvYearlyRank;
    /**
     * Filter sent as statsTime. It stays null until the date picker or the monthly tab sets it, so
     * the first load sends no statsTime even though tvDate shows the current month.
     */
    private String time;
    /**
     * Year and month joined with a hyphen; this is the text shown in tvDate and the cycle sent to
     * getRankCount.
     */
    private String yearMouth;
    private int level;

    public static Intent newIntent(Context context, String title, int type, int level, int source) {
        return new Intent(context, RankListActivity.class)
                .putExtra("title", title)
                .putExtra("type", type)
                .putExtra("level", level)
                .putExtra("source", source);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.rank_recycler_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        DateTimeUtils.YearMonthDayHourMinute ymd = DateTimeUtils.getCurYearMonthDayHourMinute();
        // Builds the initial cycle from the current clock as year, a hyphen and month.
        yearMouth = ymd.getYear()+"-"+ymd.getMonth();
        // Only the chief home shows the monthly rank count; other sources get the monthly/yearly switch
        if (source == CHIEF_HOME) {
            llMonthlyRankCount.setVisibility(View.VISIBLE);
            llMonthlyYearly.setVisibility(View.GONE);
            getRankCount(level, yearMouth);
        } else {
            llMonthlyRankCount.setVisibility(View.GONE);
            llMonthlyYearly.setVisibility(View.VISIBLE);

        }
        if(null!= tvDate)
            tvDate.setText(yearMouth);
        if (tvDate != null) {
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelector.onYearMonthPicker(RankListActivity.this, new DateSelector.DateCallBack() {
                        @Override
                        public void selected(String year, String month) {
                            Logger.i("year:" + year + "month" + month);

                            // Both fields take the picked value, so the list filter and the
                            // rank-count cycle stay in step.
                            time = year + "-" + month;
                            yearMouth = year + "-" + month;
                            tvDate.setText(yearMouth);
                            // Reloads the list with the new time, and only for chief home also
                            // refreshes the rank count for the new month.
                            refresh();
                            if(source == CHIEF_HOME){
                                getRankCount(level, yearMouth);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so any setup the base class runs inside that call
        // already sees these values.
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        title = getIntent().getStringExtra("title");
        // A missing "source" extra counts as chief home.
        source = getIntent().getIntExtra("source", CHIEF_HOME);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_monthly_rank, R.id.tv_yearly_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_monthly_rank:
                tvMonthlyRank.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvYearlyRank.setTextColor(getResources().getColor(R.color.text_gray));
                llDatePicker.setVisibility(View.VISIBLE);
                DateTimeUtils.getCurYearMonthDayHourMinute();
                // Monthly mode takes the month currently shown in tvDate, so it resumes whatever
                // month was last picked.
                time = tvDate.getText().toString();
                type = 0;
                refresh();
                break;
            case R.id.tv_yearly_rank:
                tvMonthlyRank.setTextColor(getResources().getColor(R.color.text_gray));
                tvYearlyRank.setTextColor(getResources().getColor(R.color.colorPrimary));
                llDatePicker.setVisibility(View.GONE);
                // Yearly mode drops the date filter: time null means getRankList sends no
                // statsTime, and the date picker is hidden.
                time = null;
                type = 1;
                refresh();
                break;
        }
    }

    protected void getRankList(int page, String time) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pageIndex", String.valueOf(page));
        // Page size is sent as 20, matching the pageSize field passed to doSuc.
        param.put("pageSize", String.valueOf(20));
        param.put("chiefLevel", String.valueOf(level));
        if (time != null) {
            param.put("statsTime", time);
        }
        NetworkApiService networkApiService = NetworkServiceUtil.getInstance().getApiService();
        // The endpoint is chosen from type, which the toggle sets to 0 for monthly and 1 for
        // yearly. These URL strings must match those checked in successResult.
        String url = type == ChiefHomeFragment.TYPE_MONTULY ? "apiassess/assess/rank/app/monthly/"
                : "apiassess/assess/rank/app/yearly/";
        networkApiService.commonListGet(this, param, RankListDTO.RankDTO.class, url);
    }

    protected void getRankCount(int chiefLevel, String cycle) {
        HashMap<String, String> param = new HashMap<>();
        param.put("chiefLevel", String.valueOf(chiefLevel));
        param.put("statsTime", String.valueOf(cycle));
        // type 0 sends monthly=true and type 1 sends monthly=false. Any other type omits the
        // parameter.
        if (type == 0)
            param.put("monthly", "true");
        else if (type == 1)
            param.put("monthly", "false");
        NetworkApiService networkApiService = NetworkServiceUtil.getInstance().getApiService();
        networkApiService.commonGet(this, param, RankCountResp.class, "apiassess/assess/rankstats/app/monthly");
    }

    @Override
    public void successResult(Serializable resp, String path, int requestCode, int responseCode) {
        // Responses are told apart by path string equality, trailing slash included. A list
        // response goes to doSuc with the page size, so the base class can add the page to the
        // adapter.
        if (path.equals("apiassess/assess/rank/app/monthly/") || path.equals("apiassess/assess/rank/app/yearly/")) {
            List<RankListDTO.RankDTO> data = (List<RankListDTO.RankDTO>) resp;
            doSuc(data, pageSize);
        }
        if (path.equals("apiassess/assess/rankstats/app/monthly")) {
            // The rank-count response fills the header: base is the number of people ranked and
            // rank is this user's place.
            RankCountResp data = (RankCountResp) resp;
            tvPeopleCount.setText(data.base + "");
            tvRankCount.setText(data.rank + "");
        }
    }

    @Override
    public void errorResult(Serializable resp, String path, int requestCode, int errorCode, String msg) {
        // Every failure, from either endpoint, is passed to the base list's error handling with
        // the server message.
        doError(new Exception(msg));
    }

    @Override
    public String getNewTitle() {
        return title;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new RankListAdapter();
    }


    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // A null time makes getRankList omit statsTime. Otherwise the picked year-month is sent.
        if (time == null)
            getRankList(getPageIndex(), null);
        else
            getRankList(getPageIndex(), time);
    }
}
