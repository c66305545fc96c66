/*
 * Robolectric tests for the manager's statistics screens: the manager home with its month figures,
 * two pies, top regions and news, the score tabs with a rank chart and a yearly trend, and the
 * patrol score rank with its empty state and basin switch. Each test signs in a manager and queues
 * server replies by API path. It then hosts or starts the screen, waits until the views are filled
 * and checks both what is shown and the query parameters sent. The same score-rank path serves the
 * home's top three, the rank tab and the patrol rank. The indicator, limit, pageSize, type and
 * regionCode parameters tell those requests apart.
 */
package com.unicom.riverpatrolstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.unicom.riverpatrolstatistics.activity.CurMonthHasPatrolScoreRankActivity;
import com.unicom.riverpatrolstatistics.activity.ManagerTaskStatisticsRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.ProblemSummaryTabActivity;
import com.unicom.riverpatrolstatistics.activity.WaterQualityTargetRecyclerActivity;
import com.unicom.riverpatrolstatistics.fragment.ManagerHomeFragment;
import com.unicom.riverpatrolstatistics.fragment.ScoreTabHostFragment;
import com.unicom.riverpatrolstatistics.network.SApiPath;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

public class ManagerHomeAndScoresTest extends StatisticsTestCase {

    /**
     * Used by all three tests, which read the last request on this path back to see which screen
     * asked and with what parameters.
     */
    private static final String RANK = SApiPath.GET_MONTHLY_SCORE_RANK_LIST_PATH;

    @Test
    public void managerHomeShowsTheServersMonthFiguresAndOpensTheSummaries() {
        signInManager();
        // Every reply the home asks for is queued before the fragment is hosted, since the home
        // sends its requests as it starts.
        answer(SApiPath.GET_NUM_OF_CHIEF_AND_REACH_PATH, "{\"numOfChief\":12,\"numOfReach\":34}");
        answer(SApiPath.GET_TASK_TRGION_COUNT_PATH, "{\"dailyMission\":{\"done\":5,\"undone\":2},"
                + "\"temporary\":{\"done\":1,\"undone\":4},\"yearMission\":{\"done\":7,\"undone\":3}}");
        answer(RANK, "[{\"regionName\":\"婺城区\",\"score\":95.5},{\"regionName\":\"金东区\",\"score\":90}]");
        // Five score components in a fixed order; the fourth is 0 and drops out of the pie below.
        answer(SApiPath.GET_MONTHLY_SCORE_PERCENTAGE_PATH, "{\"components\":[{\"percentage\":40},{\"percentage\":10},"
                + "{\"percentage\":30},{\"percentage\":0},{\"percentage\":20}]}");
        answer(SApiPath.GET_MONTHLY_RIVER_HEALTH_PERCENTAGE, "[{\"label\":\"非常健康\",\"data\":50},{\"label\":\"健康\",\"data\":30},"
                + "{\"label\":\"亚健康\",\"data\":0},{\"label\":\"不健康\",\"data\":20}]");
        answer("apipublish/publishLists/app", "{\"list\":[{\"title\":\"河道清淤完成\",\"releaseTime\":\"2024-05-01\",\"publishId\":7}]}");

        ManagerHomeFragment home = host(ManagerHomeFragment.newInstance());
        final View v = home.getView();
        final PieChart scorePie = v.findViewById(R.id.chart1);
        final PieChart healthPie = v.findViewById(R.id.pc_river_health);
        RecyclerView rank = v.findViewById(R.id.rv_list);
        // Each figure comes from a different request, so the wait covers one value from each reply
        // and both pie datasets before anything is asserted.
        waitFor(() -> "河道清淤完成".equals(text(v, R.id.tv_dynamic_title)) && "7".equals(text(v, R.id.tv_year_completed_count))
                && "12".equals(text(v, R.id.tv_num_of_chief)) && scorePie.getData() != null && healthPie.getData() != null);
        waitForRows(rank, 2);

        // The name, role and area come from the profile set by signInManager; none of the replies
        // here carries them.
        assertEquals("王五（区级管理员）", text(v, R.id.tv_name_role));
        assertEquals("金华市/婺城区", text(v, R.id.tv_user_area));
        assertEquals("34", text(v, R.id.tv_num_of_reach));
        // The done and undone counts appear in daily, temporary, year order, taken from the
        // matching parts of the task reply.
        assertEquals(Arrays.asList("5", "2", "1", "4", "7", "3"), Arrays.asList(text(v, R.id.tv_daily_completed_count),
                text(v, R.id.tv_daily_uncompleted_count), text(v, R.id.tv_temp_completed_count), text(v, R.id.tv_temp_uncompleted_count),
                text(v, R.id.tv_year_completed_count), text(v, R.id.tv_year_uncompleted_count)));
        assertEquals("2024-05-01", text(v, R.id.tv_dynamic_time));
        assertEquals(Arrays.asList("婺城区", "金东区"), column(rank, R.id.tv_area));
        // Scores are shown as decimals, so 90 reads 90.0.
        assertEquals(Arrays.asList("95.5", "90.0"), column(rank, R.id.tv_score));
        // The home asks only for the top three: indicator 0 and limit 3, for the admin region.
        RecordedRequest top3 = lastRequest(RANK);
        assertEquals(ADMIN_CODE, query(top3, "regionCode"));
        assertEquals("0", query(top3, "indicator"));
        assertEquals("3", query(top3, "limit"));

        // zero parts are left out of the pies, with their labels
        PieDataSet scores = scorePie.getData().dataSets.get(0);
        // Labels are tied to component positions and the zero fourth part is removed together with
        // its label, so 20, the fifth part, carries the fifth label. The health pie works the same
        // way: 50, 30, 0, 20 becomes 50, 30, 20, with 不健康 at index 2.
        assertEquals(Arrays.asList(40f, 10f, 30f, 20f), ys(scores.values));
        assertEquals(Arrays.asList("日常巡查", "水质目标", "问题上报与处理", "排污（水）口标识牌监管"),
                Arrays.asList(scores.values.get(0).label, scores.values.get(1).label, scores.values.get(2).label, scores.values.get(3).label));
        PieDataSet health = healthPie.getData().dataSets.get(0);
        assertEquals(Arrays.asList(50f, 30f, 20f), ys(health.values));
        assertEquals("不健康", health.values.get(2).label);

        // a picked slice opens its summary; the task figures open the task statistics
        Activity host = home.getActivity();
        // The listener is called directly with a Highlight of x index, y value and dataset 0.
        // Slice 1, labelled 水质目标, opens the water-quality target list, and slice 2 opens the
        // problem summary.
        scorePie.selectionListener.onValueSelected(scores.values.get(1), new Highlight(1, 10, 0));
        assertEquals(WaterQualityTargetRecyclerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        scorePie.selectionListener.onValueSelected(scores.values.get(2), new Highlight(2, 30, 0));
        assertEquals(ProblemSummaryTabActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The all-task-statistics link opens the task statistics screen.
        click(v.findViewById(R.id.tv_all_task_statistics));
        assertEquals(ManagerTaskStatisticsRecyclerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreRankChartHasOneBarPerRankedRegionInTheServersOrderAndTheTrendTabTheMonths() {
        signInManager();
        // Each diff feeds both the line drawn over the bars and the row's chain-ratio text.
        answer(RANK, "[{\"regionName\":\"婺城区\",\"score\":95,\"diff\":2},{\"regionName\":\"金东区\",\"score\":88,\"diff\":-1},"
                + "{\"regionName\":\"兰溪市\",\"score\":80,\"diff\":0.5}]");
        answer(SApiPath.GET_YEARLY_TREND_LIST_PATH, "{\"bars\":[{\"month\":\"1\",\"avgScore\":80},{\"month\":\"2\",\"avgScore\":85.5}]}");

        ScoreTabHostFragment tabs = host(ScoreTabHostFragment.newInstance());
        // Fragment 0 of the tab host is the rank tab and fragment 1 the trend tab, and both load
        // their data as they are hosted.
        final View rankView = viewOf(tabs.getFragments(), 0);
        final View trendView = viewOf(tabs.getFragments(), 1);
        final CombinedChart chart = rankView.findViewById(R.id.chart1);
        final BarChart trend = trendView.findViewById(R.id.chart1);
        RecyclerView list = rankView.findViewById(R.id.rv_list);
        waitFor(() -> chart.getData() != null && trend.getData() != null);
        waitForRows(list, 3);

        // There is one bar per region in the reply's order, and the x-axis label at index i is
        // that region's name.
        BarDataSet bars = (BarDataSet) chart.getData().barData.dataSets.get(0);
        assertEquals(Arrays.asList(95f, 88f, 80f), ys(bars.values));
        LineDataSet diffs = (LineDataSet) chart.getData().lineData.dataSets.get(0);
        assertEquals(Arrays.asList(2f, -1f, 0.5f), ys(diffs.values));
        assertEquals(Arrays.asList("婺城区", "金东区", "兰溪市"), Arrays.asList(chart.getXAxis().valueFormatter.getFormattedValue(0),
                chart.getXAxis().valueFormatter.getFormattedValue(1), chart.getXAxis().valueFormatter.getFormattedValue(2)));
        assertEquals("月度积分排行", text(rankView, R.id.tv_chart_label));
        assertEquals(Arrays.asList("婺城区", "金东区", "兰溪市"), column(list, R.id.tv_area));
        // Diffs are shown as decimals: 2 reads 2.0 and -1 reads -1.0.
        assertEquals(Arrays.asList("2.0", "-1.0", "0.5"), column(list, R.id.tv_score_chain_ratio));
        RecordedRequest request = lastRequest(RANK);
        // The rank tab asks for a page of 50 and sends no limit, unlike the home's top three.
        assertEquals("0", query(request, "indicator"));
        assertEquals("50", query(request, "pageSize"));
        assertNull(query(request, "limit"));

        BarDataSet months = (BarDataSet) trend.getData().dataSets.get(0);
        assertEquals(Arrays.asList(80f, 85.5f), ys(months.values));
        // Trend x labels add 月 to the month, so index 1, month "2", reads 2月.
        assertEquals("2月", trend.getXAxis().valueFormatter.getFormattedValue(1));
        assertEquals(ADMIN_CODE, query(lastRequest(SApiPath.GET_YEARLY_TREND_LIST_PATH), "regionCode"));
    }

    @Test
    public void patrolScoreRankShowsEmptyAndAsksByBasinWhenSwitched() {
        signInManager();
        // An empty array leaves nothing to chart, so the empty text shows and the chart is gone.
        answer(RANK, "[]");
        CurMonthHasPatrolScoreRankActivity activity = start(CurMonthHasPatrolScoreRankActivity.class);
        final View v = activity.findViewById(R.id.content);
        waitFor(() -> v.findViewById(R.id.tv_empty) != null && v.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.chart1).getVisibility());
        assertEquals("本月巡查积分排行", text(v, R.id.tv_chart_label));
        // The patrol rank asks with indicator 1, where the other rank screens use 0.
        assertEquals("1", query(lastRequest(RANK), "indicator"));

        // The switch sends a new request with type RIVER and regionCode "0", and it swaps the
        // header from the area row to the basin row. The test waits on the request because it goes
        // out after the click.
        click(v.findViewById(R.id.ll_region_basin_switch));
        waitFor(() -> "RIVER".equals(query(lastRequest(RANK), "type")));
        assertEquals(View.VISIBLE, v.findViewById(R.id.top_basin).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.top_area).getVisibility());
        assertEquals("0", query(lastRequest(RANK), "regionCode"));
    }
}
