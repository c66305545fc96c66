/*
 * Robolectric tests for the statistics lists: a chief's score items by month and by year, river
 * health by level with a detail popup, water-quality change with its reaches, river appraisals,
 * and task statistics per task type. Each test signs in a manager, queues replies by API path and
 * starts the activity. It then waits for list rows or chart data and checks the shown texts, chart
 * values and colours, and the query sent. Date queries and date labels are compared with
 * thisMonth, so they must use the same year-month form it builds.
 */
package com.unicom.riverpatrolstatistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.jinhuariver.App;
import com.unicom.riverpatrolstatistics.activity.ChiefScoreDetailRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.ManagerTaskStatisticsRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.RiverHealthStatisticsRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.WaterQualityTargetRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.appraisal.RiverAppraisalsRecyclerActivity;
import com.unicom.riverpatrolstatistics.network.SApiPath;

import org.junit.Test;

import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

public class StatisticsListsTest extends StatisticsTestCase {

    private static String thisMonth() {
        // Joins the current year and month from DateTimeUtils with a dash, exactly as those
        // getters give them.
        DateTimeUtils.YearMonthDayHourMinute now = DateTimeUtils.getCurYearMonthDayHourMinute();
        return now.getYear() + "-" + now.getMonth();
    }

    @Test
    public void chiefScoreDetailListsTheChiefsItemsOfTheMonthAndOfTheYear() {
        signInManager();
        answer(SApiPath.GET_CHIEF_SCORE_DETAIL_LIST_PATH, "{\"list\":[{\"scoreCategory\":\"巡河\",\"score\":2,\"statsTime\":\"2024-05-03 10:00:00\"},"
                + "{\"scoreCategory\":\"问题处理\",\"score\":-1.5,\"statsTime\":\"2024-05-04 09:00:00\"}]}");
        // type 0 opens the monthly view, which sends the month query checked below.
        ChiefScoreDetailRecyclerActivity monthly = start(ChiefScoreDetailRecyclerActivity.class, new Intent().putExtra("type", 0));
        final BarChart chart = monthly.findViewById(R.id.chart1);
        RecyclerView list = monthly.findViewById(R.id.rv_list);
        waitForRows(list, 2);
        waitFor(() -> chart.getData() != null);

        assertEquals(Arrays.asList("巡河", "问题处理"), column(list, R.id.tv_score_category));
        // Scores get an explicit sign and one decimal, so 2 reads +2.0 and -1.5 stays -1.5; the
        // negative row's text uses negative_text_color.
        assertEquals(Arrays.asList("+2.0", "-1.5"), column(list, R.id.tv_score));
        assertEquals(ContextCompat.getColor(monthly, R.color.negative_text_color),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_score)).getCurrentTextColor());
        BarDataSet days = (BarDataSet) chart.getData().dataSets.get(0);
        assertEquals(Arrays.asList(2f, -1.5f), ys(days.values));
        // Bar colours follow the sign of each score, here positive_color and then negative_color.
        assertEquals(Arrays.asList(ContextCompat.getColor(monthly, R.color.positive_color), ContextCompat.getColor(monthly, R.color.negative_color)),
                days.colors);
        // The x label at index 1 is the day of that item's statsTime, 2024-05-04, written as 04日.
        assertEquals("04日", chart.getXAxis().valueFormatter.getFormattedValue(1));
        assertEquals(thisMonth(), query(lastRequest(SApiPath.GET_CHIEF_SCORE_DETAIL_LIST_PATH), "month"));

        // For type 1 the chart and the list have separate paths. The list path answers 500, so the
        // empty text shows while the chart still draws.
        answer(SApiPath.GET_CHIEF_SCORE_DETAIL_YEARLY_BARCHART_PATH, "[{\"month\":1,\"score\":3},{\"month\":2,\"score\":-2}]");
        answerError(SApiPath.GET_CHIEF_SCORE_DETAIL_YEARLY_LIST_PATH, 500, "暂无数据");
        ChiefScoreDetailRecyclerActivity yearly = start(ChiefScoreDetailRecyclerActivity.class, new Intent().putExtra("type", 1));
        final BarChart yearChart = yearly.findViewById(R.id.chart1);
        final View empty = yearly.findViewById(R.id.tv_empty);
        waitFor(() -> yearChart.getData() != null && empty.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(3f, -2f), ys(((BarDataSet) yearChart.getData().dataSets.get(0)).values));
        // Yearly x labels are months, so index 1, month 2, reads 2月.
        assertEquals("2月", yearChart.getXAxis().valueFormatter.getFormattedValue(1));
        // The yearly list sends the month as whichMonth rather than month.
        assertEquals(thisMonth(), query(lastRequest(SApiPath.GET_CHIEF_SCORE_DETAIL_YEARLY_LIST_PATH), "whichMonth"));
    }

    @Test
    public void riverHealthListsTheRiversOfTheChosenLevelAndShowsOneInAPopup() {
        signInManager();
        // best, better, good and bad are the counts for the four level tabs; only the first river
        // carries the fields the popup shows.
        answer(SApiPath.GET_RIVER_HEALTH_RANK_LIST, "{\"best\":3,\"better\":5,\"good\":2,\"bad\":1,\"list\":["
                + "{\"riverName\":\"梅溪\",\"chiefName\":\"张三\",\"score\":92.5,\"healthLevel\":\"健康\",\"region\":\"婺城区\","
                + "\"waterLevel\":\"正常\",\"waterQuality\":\"II类\",\"waterProblem\":\"无\",\"delimitation\":\"2024-01至2024-06\"},"
                + "{\"riverName\":\"白沙溪\",\"chiefName\":\"李四\",\"score\":88,\"healthLevel\":\"健康\"}]}");
        RiverHealthStatisticsRecyclerActivity activity = start(RiverHealthStatisticsRecyclerActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitForRows(list, 2);

        View v = activity.getWindow().getDecorView();
        assertEquals(Arrays.asList("3", "5", "2", "1"), Arrays.asList(text(v, R.id.tv_very_health_count), text(v, R.id.tv_health_count),
                text(v, R.id.tv_stress_health_count), text(v, R.id.tv_unhealth_count)));
        assertEquals(Arrays.asList("梅溪", "白沙溪"), column(list, R.id.tv_name));
        assertEquals(Arrays.asList("张三", "李四"), column(list, R.id.tv_location));
        // A score of 88 reads 88.0, and the chief's name sits in the tv_location view.
        assertEquals(Arrays.asList("92.5", "88.0"), column(list, R.id.tv_score));
        RecordedRequest first = lastRequest(SApiPath.GET_RIVER_HEALTH_RANK_LIST);
        assertEquals(thisMonth(), query(first, "date"));
        // The screen starts on level 1 for the current month.
        assertEquals("1", query(first, "healthLevel"));
        assertEquals(thisMonth(), text(v, R.id.tv_date));

        // Choosing the third level asks again with healthLevel 3 and moves the underline from the
        // first tab to the third. The test waits on the request because it goes out after the
        // click.
        click(activity.findViewById(R.id.ll_stress_health));
        waitFor(() -> "3".equals(query(lastRequest(SApiPath.GET_RIVER_HEALTH_RANK_LIST), "healthLevel")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_third_bottomline).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_first_bottomline).getVisibility());

        // The same reply answers again, so two rows come back, and clicking the first shows 梅溪's
        // fields in a popup.
        waitForRows(list, 2);
        click(list.getChildAt(0));
        // The popup is taken from the application's shadow as the latest one shown.
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertEquals("梅溪", text(popup.getContentView(), R.id.tv_river_name));
        assertEquals("II类", text(popup.getContentView(), R.id.tv_water_quality));
        assertEquals("2024-01至2024-06", text(popup.getContentView(), R.id.tv_delimitation));
    }

    @Test
    public void waterQualityChartsTheChangesAndListsTheReachesOfTheAdminRegion() {
        signInManager();
        // lowerPercent 0 is left out, so the pie has two slices, 60 and 40, labelled in
        // upper-then-unchanged order.
        answer(SApiPath.GET_WATER_QUALITY_CHANGE_PIE_PATH, "{\"upperPercent\":60,\"lowerPercent\":0,\"unChangePercent\":40}");
        answer(SApiPath.GET_WATER_QUALITY_SCORE_LIST_PATH, "{\"list\":[{\"reachName\":\"梅溪婺城段\",\"reachLevel\":\"县级河段\","
                + "\"chiefName\":\"张三\",\"lastYearWq\":\"III类\",\"thisMonthWq\":\"II类\",\"wqChangeCode\":1}]}");
        WaterQualityTargetRecyclerActivity activity = start(WaterQualityTargetRecyclerActivity.class);
        final PieChart pie = activity.findViewById(R.id.chart1);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> pie.getData() != null);
        waitForRows(list, 1);

        PieDataSet slices = pie.getData().dataSets.get(0);
        assertEquals(Arrays.asList(60f, 40f), ys(slices.values));
        assertEquals(Arrays.asList("水质提升", "水质不变"), Arrays.asList(slices.values.get(0).label, slices.values.get(1).label));
        assertEquals(Arrays.asList("梅溪婺城段", "县级河段", "张三", "III类", "II类"), Arrays.asList(column(list, R.id.tv_reach_name).get(0),
                column(list, R.id.tv_reach_level).get(0), column(list, R.id.tv_chief_name).get(0),
                column(list, R.id.tv_last_year_wq).get(0), column(list, R.id.tv_this_month_wq).get(0)));
        // Both requests send the admin region, and the list also sends the month as cycle.
        RecordedRequest request = lastRequest(SApiPath.GET_WATER_QUALITY_SCORE_LIST_PATH);
        assertEquals(thisMonth(), query(request, "cycle"));
        assertEquals(ADMIN_CODE, query(request, "region"));
        assertEquals(ADMIN_CODE, query(lastRequest(SApiPath.GET_WATER_QUALITY_CHANGE_PIE_PATH), "region"));
    }

    @Test
    public void riverAppraisalsListTheMonthsAppraisals() {
        signInManager();
        answer(SApiPath.GET_USER_RIVER_HEALTH, "[{\"healthLevel\":\"亚健康\",\"riverName\":\"梅溪\",\"region\":\"婺城区\",\"waterLevel\":\"偏低\","
                + "\"waterQuality\":\"III类\",\"waterProblem\":\"岸坡破损\",\"delimitation\":\"2024-05\"}]");
        RiverAppraisalsRecyclerActivity activity = start(RiverAppraisalsRecyclerActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitForRows(list, 1);
        View row = list.getChildAt(0);
        // Each field of the appraisal shows in its own view; the query sends the month as
        // cycleTime and the date view shows the same month.
        assertEquals(Arrays.asList("亚健康", "梅溪", "婺城区", "偏低", "III类", "岸坡破损"), Arrays.asList(text(row, R.id.tv_health),
                text(row, R.id.tv_river_name), text(row, R.id.tv_region), text(row, R.id.tv_water_level),
                text(row, R.id.tv_water_quality), text(row, R.id.tv_water_problem)));
        assertEquals(thisMonth(), query(lastRequest(SApiPath.GET_USER_RIVER_HEALTH), "cycleTime"));
        assertEquals(thisMonth(), text(activity.getWindow().getDecorView(), R.id.tv_date));
    }

    @Test
    public void taskStatisticsRankTheRegionsPerTaskTypeAndListTheUncompletedTasks() {
        signInManager();
        // rank holds one list per task type and count holds done and undone per type; the screen
        // shows the daily figures first.
        answer(SApiPath.GET_TASK_REGION_STATISTICS_DETAIL_PATH, "{\"rank\":{\"dailyRank\":[{\"regionName\":\"婺城区\",\"count\":9},"
                + "{\"regionName\":\"金东区\",\"count\":4}],\"yearRank\":[{\"regionName\":\"兰溪市\",\"count\":3}],\"temporaryRank\":[]},"
                + "\"count\":{\"dailyMission\":{\"done\":13,\"undone\":2},\"yearMission\":{\"done\":3,\"undone\":1},"
                + "\"temporary\":{\"done\":0,\"undone\":0}}}");
        answer(SApiPath.GET_TASK_UNCOMPLETE_LIST_PATH, "{\"list\":[{\"missionId\":5,\"missionName\":\"梅溪年度清淤\",\"userName\":\"张三\","
                + "\"createTime\":\"2024-05-01 08:30:00\",\"taskAims\":2}]}");
        ManagerTaskStatisticsRecyclerActivity activity = start(ManagerTaskStatisticsRecyclerActivity.class);
        final View v = activity.getWindow().getDecorView();
        // The completed and uncompleted lists are separate fragments, looked up by tag.
        RecyclerView completed = activity.getSupportFragmentManager().findFragmentByTag("ManagerTaskCompletedListFragmentTag")
                .getView().findViewById(R.id.rv_list);
        waitForRows(completed, 2);
        waitFor(() -> "13".equals(text(v, R.id.tv_task_completed_num)));
        assertEquals("2", text(v, R.id.tv_task_uncompleted_num));
        assertEquals(Arrays.asList("婺城区", "金东区"), column(completed, R.id.tv_area));
        assertEquals(Arrays.asList("9", "4"), column(completed, R.id.tv_task_completed));

        // The year button swaps in yearRank, with one row, and the year counts 3 and 1.
        click(activity.findViewById(R.id.btn_year_task));
        waitForRows(completed, 1);
        assertEquals(Arrays.asList("兰溪市"), column(completed, R.id.tv_area));
        assertEquals(Arrays.asList("3", "1"), Arrays.asList(text(v, R.id.tv_task_completed_num), text(v, R.id.tv_task_uncompleted_num)));

        // Opening the uncompleted tab while year tasks are chosen sends taskType 2.
        click(activity.findViewById(R.id.ll_uncompleted_task));
        RecordedRequest request = lastRequest(SApiPath.GET_TASK_UNCOMPLETE_LIST_PATH);
        assertEquals("2", query(request, "taskType"));
        RecyclerView uncompleted = activity.getSupportFragmentManager().findFragmentByTag("ManagerTaskUnCompletedListFragmentTag")
                .getView().findViewById(R.id.rv_list);
        waitForRows(uncompleted, 1);
        View row = uncompleted.getChildAt(0);
        // createTime is split into a day part and a time part on the row.
        assertEquals(Arrays.asList("梅溪年度清淤", "张三", "2024-05-01", "08:30:00"), Arrays.asList(text(row, R.id.tv_river_name),
                text(row, R.id.tv_name), text(row, R.id.tv_day), text(row, R.id.tv_time)));
    }
}
