/*
 * Lists river appraisal records for one year-month cycle, with no paging or pull-to-refresh.
 * onCreate sets the cycle to the current year and month before the base class runs. Picking a
 * month in the date dialog updates the cycle and its label, then refresh() resets to page 1 and
 * getData() sends the request with the cycle. The reply comes back to this activity as the
 * listener. successResult passes the list on only for the user-river-health path, and errorResult
 * shows the error as a toast.
 */
package com.unicom.riverpatrolstatistics.activity.appraisal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.commonui.util.DateSelector;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.R2;
import com.unicom.riverpatrolstatistics.adapter.appraisal.RiverAppraisalsDetailAdapter;
import com.unicom.riverpatrolstatistics.model.apparisal.RiverAppraisalsResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;

import java.io.Serializable;
import java.util.List;

public class RiverAppraisalsRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {
    @BindView(R2.id.ll_date_picker)
    LinearLayout llDatePicker;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    /**
     * Year and month joined by a hyphen. It is the only query parameter sent with each request.
     */
    private String cycle;


    @Override
    protected int getLayoutResID() {
        return R.layout.river_appraisals_recycler_activity;
    }

    @Override
    protected void initView(final Bundle bundle) {
        super.initView(bundle);
        // The label is written only if the bound field is already set when initView runs.
        if (tvDate != null)
            tvDate.setText(cycle);
        llDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelector.onYearMonthPicker(RiverAppraisalsRecyclerActivity.this, new DateSelector.DateCallBack() {
                    @Override
                    public void selected(String year, String month) {

                        // Builds the same year-hyphen-month form as onCreate, from the picker's
                        // strings.
                        cycle = year+"-"+month;
                        tvDate.setText(cycle);
                        RiverAppraisalsRecyclerActivity.this.cycle = cycle;

                        // Reloads from page 1 so the list shows the newly picked month.
                        refresh();

                    }
                });

            }

        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DateTimeUtils.YearMonthDayHourMinute yearMonthDay = DateTimeUtils.getCurYearMonthDayHourMinute();
        // Computed before super.onCreate so that base setup reading the cycle already sees the
        // current month.
        cycle = yearMonthDay.getYear() + "-" + yearMonthDay.getMonth();
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, once the base class has set the layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isShowRefresh() {
        // No pull-to-refresh and no load-more, so one request returns the whole month's list.
        return false;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new RiverAppraisalsDetailAdapter();
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {


    }
    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {


    }
    @Override
    public void refresh() {
        // Always restarts at the first page before loading.
        setPageIndex(1);
        getData();

    }

    @Override
    public void getData() {
        // Passes this activity as the response listener, so results arrive in successResult or
        // errorResult.
        SApiManager.getRiverAppraisalsData(this, cycle);
    }

    @Override
    public String getNewTitle() {
        return "河道考核详情";
    }

    @Override
    public void successResult(Serializable data, String apiPath, int requestCode, int notifyCode) {
        // Replies from any other API path are ignored.
        if (apiPath.equals("apistatistic/riverHealth/userRiverHealth")) {
            // Unchecked cast: a payload that is not a list of appraisal records throws
            // ClassCastException.
            List<RiverAppraisalsResp> riverAppraisalsResps = (List<RiverAppraisalsResp>) data;
            // Hands the records to the base list along with the fixed value 10000.
            doSuc(riverAppraisalsResps, 10000);
        }
    }

    @Override
    public void errorResult(Serializable data, String apiPath, int requestCode, int notifyCode, String error) {
        // Concatenating with an empty string turns a null error into the text "null" instead of
        // failing.
        GToast.getInsance().show("" + error);
    }


}
