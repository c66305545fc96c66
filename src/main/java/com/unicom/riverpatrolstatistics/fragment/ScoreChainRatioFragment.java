/*
 * Loads the current year's monthly average scores for the administrative region and draws them as
 * one gradient bar chart. The region code is read when the view is created. initView finds the
 * chart and sends the first request, and refresh sends the same request again. Results come back
 * through the GWResponseListener callbacks: success hides the loading dialog and passes the bars
 * to showBarChart, while failure only hides the dialog.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.model.GradientColor;
import com.unicom.baseui.BaseFragment;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScore;
import com.unicom.riverpatrolstatistics.model.YearlyTrendResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;
import com.unicom.riverpatrolstatistics.util.BarChartManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreChainRatioFragment extends BaseFragment implements GWResponseListener {
    private String regionCode;
    private BarChart mBarChart1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context appContext = BaseTopTopActivity.getTopActivity().getApplicationContext();
        // This is read before super.onCreateView, so the code is already set when initView calls
        // getData.
        regionCode = RegionGlobal.getInstance(appContext).getAdminRegionCode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.score_chain_ratio_fragment;
    }

    @Override
    protected void initView(View contentView) {
        mBarChart1 = contentView.findViewById(R.id.chart1);

        // mBarChart1 is assigned before the request goes out because successResult draws into it.
        getData();
    }

    public void refresh() {
        getData();
    }

    private void getData() {
        // successResult and errorResult both hide this dialog, so any request that returns clears
        // it.
        showLoadDialog();

        SApiManager.getYearlyTrendList(this, regionCode);
    }

    private void showBarChart(List<MonthlyAverageScore> beans) {
        // A null list returns early and leaves the previously drawn chart as it was.
        if (null == beans) {
            return;
        }
        int size = beans.size();
        List<String> names = new ArrayList<>();
        // Labels and values are built in two passes over the same list, so index i of names
        // matches index i of values; a month of 3 becomes the label "3月".
        for (int i = 0; i < size; i++) {
            names.add(beans.get(i).getMonth() + "月");
        }
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            values.add(Float.valueOf(beans.get(i).getAvgScore()));
        }

        Context context = getContext();
        int startColor1 = ContextCompat.getColor(context, R.color.colorPrimary);
        int endColor1 = ContextCompat.getColor(context, R.color.blue_00c4ff);

        List<GradientColor> gradientColors = new ArrayList<>();
        // A single start/end colour pair is passed and used as the gradient for the bars.
        gradientColors.add(new GradientColor(startColor1, endColor1));

        BarChartManager barChartManager1 = new BarChartManager(getContext(), mBarChart1);

        barChartManager1.showBarChart(
                names,
                values,
                "本年度河长平均月度积分变化趋势",
                0,
                gradientColors
        );
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();

        YearlyTrendResp bean = (YearlyTrendResp) serializable;
        showBarChart(bean.getBars());
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        hideLoadDialog();
    }
}
