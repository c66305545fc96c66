/*
 * Shows the user's own patrol log list, filtered by water-body category and by a chosen year and
 * month. initView builds the current year-month before base setup runs. The tabs and the date
 * picker change category or yearMouth and then call refresh. getData requests one page through
 * PatrolApiManager only when the network is available, and otherwise shows a toast.
 */
package com.unicom.riverpatrol.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.commonui.util.DateSelector;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.network.PatrolApiManager;

public class MineLogRecyclerActivity extends BaseLogRecyclerActivity {

    @BindView(R.id.tab_river)
    TextView tabRiver;
    @BindView(R.id.tab_lake)
    TextView tabLake;
    @BindView(R.id.tab_micro_water_bodies)
    TextView tabMicroWaterBodies;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Year and month joined by a hyphen, sent with every list request and replaced whenever the
     * user picks a new month.
     */
    private String yearMouth;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Filled before super.initView, so yearMouth is already set if base setup triggers a first
        // load.
        DateTimeUtils.YearMonthDayHourMinute yearMonthDay=DateTimeUtils.getCurYearMonthDayHourMinute();
        yearMouth=yearMonthDay.getYear()+"-"+yearMonthDay.getMonth();
        super.initView(savedInstanceState);
        // The label is written only when the view was bound.
        if (tvDate!=null)  tvDate.setText(yearMouth);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.log_recycler_activity;
    }

    /**
     * Each tab turns itself blue, greys the other two, sets category and calls refresh. River is
     * 0, lake is 1 and micro water bodies is 3; no tab here sets 2.
     */
    @OnClick({R.id.tab_river, R.id.tab_lake, R.id.tab_micro_water_bodies,R.id.ll_date})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tab_river) {
            tabRiver.setTextColor(getContext().getResources().getColor(R.color.text_blue_nomal));
            tabLake.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            category = 0;
            refresh();
        } else if (view.getId() == R.id.tab_lake) {
            tabLake.setTextColor(getContext().getResources().getColor(R.color.text_blue_nomal));
            tabRiver.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            category = 1;
            refresh();
        } else if (view.getId() == R.id.tab_micro_water_bodies) {
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(R.color.text_blue_nomal));
            tabRiver.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            tabLake.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            category = 3;
            refresh();
        }else if(view.getId()==R.id.ll_date){
            DateSelector.onYearMonthPicker(this, new DateSelector.DateCallBack() {
                @Override
                public void selected(String year, String month) {
                     // This local shadows the field, so the field is written through
                     // MineLogRecyclerActivity.this.
                     String yearMouth=year+"-"+month;
                    tvDate.setText(yearMouth);
                   MineLogRecyclerActivity.this.yearMouth=yearMouth;
                    refresh();
                }
            });

        }
    }

    public void getLogList() {
        // category is sent as text, and getPageIndex with PAGE_SIZE selects the page to request.
        PatrolApiManager.getMineLogList(this, category + "",yearMouth, getPageIndex(), PAGE_SIZE);
    }


    @Override
    public void getData() {
        // The loading dialog appears only for the first page, so later pages load without it. When
        // offline, no dialog opens and only the toast is shown.
        if (getPageIndex() == 1 && CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
        }
        if (CommonUtils.isNetworkEnable(this)) {
            getLogList();
        } else {
            Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
        }
    }





    @Override
    public String getNewTitle() {
        return "日志";

    }




}
