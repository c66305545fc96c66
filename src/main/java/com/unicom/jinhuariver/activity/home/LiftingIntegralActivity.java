/*
 * Displays a "how to raise your score" screen: a radar chart of five percentages and a total
 * score, both read from a DashBoardVO passed as the "dashVO" intent extra, and buttons that route
 * the user elsewhere. newIntent packs the value object and initView unpacks it, turning it into a
 * parallel list of values and titles for RadarView. When no value object arrives, the chart and
 * score fall back to zeros. Two buttons post a sticky ItemChangeEvent before closing; another
 * opens the event report screen.
 */
package com.unicom.jinhuariver.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.commonui.model.event.ItemChangeEvent;
import com.unicom.eventmodule.activity.EventReportActivity;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.home.DashBoardVO;
import com.unicom.jinhuariver.widget.RadarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiftingIntegralActivity extends BaseToolbarActivity {
    /**
     * Adds the "dashVO" extra only for a non-null value, so a null caller produces an intent that
     * initView treats as the all-zero case.
     */
    public static Intent newIntent(Context context, DashBoardVO dashVO) {
        Intent intent = new Intent(context, LiftingIntegralActivity.class);
        if (dashVO != null) {
            intent.putExtra("dashVO", dashVO);
        }
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.liftingintegral_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reads back the extra written by newIntent under the same "dashVO" key; the result is
        // null when newIntent was given null.
        DashBoardVO vo = (DashBoardVO) getIntent().getSerializableExtra("dashVO");
        List<Double> datas = new ArrayList<>();
        if (vo == null) {
            // Five zeros keep the radar at five axes, so its data still lines up one-to-one with
            // the five titles below.
            datas.add(0d);
            datas.add(0d);
            datas.add(0d);
            datas.add(0d);
            datas.add(0d);
        } else {
            datas.add(vo.eventHandlePercentage);
            datas.add(vo.signPercentage);
            datas.add(vo.sewagePercentage);
            datas.add(vo.waterPercentage);
            datas.add(vo.patrolPercentage);
        }
        // Titles pair with the data by position, so this order must match the order of the
        // percentages added above: event handling, sign, sewage, water and patrol.
        List<String> titles = new ArrayList<>();
        Collections.addAll(titles, new String[]{"问题", "公示牌", "排污口", "水质", "巡河"});
        mRadar.setTitles(titles);
        mRadar.setData(datas);
        // The score is shown with the "分" suffix appended, and "0分" is used when no value object
        // was passed.
        if (vo != null)
            mTvCount.setText(vo.score + "分");
        else
            mTvCount.setText("0分");
    }

    @BindView(R.id.radar)
    RadarView mRadar;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_btn_finish)
    TextView mTvBtnFinish;
    @BindView(R.id.tv_btn_manage)
    TextView mTvBtnManage;
    @BindView(R.id.tv_btn_handle_question)
    TextView mTvBtnHandleQuestion;
    @BindView(R.id.tv_btn_go_river_search)
    TextView mTvBtnGoRiverSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_btn_finish, R.id.tv_btn_go_river_search, R.id.tv_btn_handle_question, R.id.tv_btn_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_finish:
                // Sticky posting keeps the event in EventBus, so a subscriber that registers after
                // this activity finishes still receives the index 4 change.
                EventBus.getDefault().postSticky(new ItemChangeEvent(4));
                finish();
                break;
            case R.id.tv_btn_go_river_search:
                EventBus.getDefault().postSticky(new ItemChangeEvent(1));
                finish();
                break;
            case R.id.tv_btn_handle_question:
                // Opens the event report screen and then closes this one, so Back from the report
                // does not return here.
                startActivity(new Intent(this, EventReportActivity.class));
                finish();
                break;
        }
    }

    @Override
    public String getNewTitle() {
        return "如何提升积分";
    }
}
