/*
 * Drives three statistics tab screens through Robolectric against canned server replies, and reads
 * back what their lists and pie charts show and which query parameters each request carried. Each
 * test signs in the district manager from StatisticsTestCase, answers the paths its screens will
 * call, starts the activity, and then moves between pages with tab() and waits for rows before it
 * asserts anything. A region pick is simulated by posting a SelectRegionEvent on the default
 * EventBus. The tests then wait for the refreshed requests and check that the city and county
 * codes now come from the pick, while the province code still comes from the signed-in ADMIN_CODE.
 */
package com.unicom.riverpatrolstatistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.unicom.baseui.BaseTabHostActivity;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.riverpatrolstatistics.activity.PatrolSummaryTabActivity;
import com.unicom.riverpatrolstatistics.activity.ProblemSummaryTabActivity;
import com.unicom.riverpatrolstatistics.activity.PublicSignsSummaryTabActivity;
import com.unicom.riverpatrolstatistics.network.SApiPath;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

public class SummaryTabsTest extends StatisticsTestCase {

    /**
     * One rank path serves every indicator, so ranks() tells the requests apart by their indicator
     * query parameter.
     */
    private static final String RANK = SApiPath.GET_MONTHLY_SCORE_RANK_LIST_PATH;

    /** Picks 金华市/金东区 in the region picker. */
    private static void pickJindong() {
        RegionResp city = new RegionResp();
        city.setCode("330700000000");
        city.setName("金华市");
        RegionResp area = new RegionResp();
        area.setCode("330703000000");
        area.setName("金东区");
        // A plain post reaches only subscribers registered at that moment, so the screen must
        // already be started and its pages created before this is called.
        EventBus.getDefault().post(new SelectRegionEvent(city, area, null, null, false));
    }

    /** The rank requests for one indicator (2: chief signs, 3: sewage outlet signs). */
    private List<RecordedRequest> ranks(String indicator) {
        // Keeps the recorded rank requests in their recorded order. Calling equals on the argument
        // means a request without an indicator parameter, where query returns null, is skipped
        // rather than throwing.
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests(RANK)) {
            if (indicator.equals(query(request, "indicator"))) {
                found.add(request);
            }
        }
        return found;
    }

    private static View tab(BaseTabHostActivity activity, int index) {
        // The page is selected before waiting so that a page created on demand can appear. viewOf
        // then polls until slot index of getFragments() is filled and that fragment has a view.
        activity.setCurrentItem(index);
        return viewOf(activity.getFragments(), index);
    }

    @Test
    public void patrolSummaryListsTheUncheckedPatrolsOfThePickedRegion() {
        signInManager();
        // Every reply is registered before start, so any request the screen sends while it is
        // being set up finds an answer.
        answer(RANK, "[{\"regionName\":\"婺城区\",\"score\":12}]");
        answer(SApiPath.GET_UNCHECKED_PATROL_NUM_STATICTICS_PATH, "{\"city_num\":1,\"country_num\":2,\"town_num\":3,\"village_num\":4}");
        answer(SApiPath.GET_UNCHECKED_PATROL_LIST_PATH, "[{\"reach_name\":\"梅溪\",\"region_name\":\"婺城区\",\"cheif\":\"张三\",\"level\":\"县级\"},"
                + "{\"reach_name\":\"白沙溪\",\"region_name\":\"婺城区\",\"cheif\":\"李四\",\"level\":\"乡级\"}]");
        PatrolSummaryTabActivity activity = start(PatrolSummaryTabActivity.class);

        final View unchecked = tab(activity, 1);
        RecyclerView list = unchecked.findViewById(R.id.rv_list);
        waitForRows(list, 2);
        // The four counts come from a different request than the list, so waiting for the rows
        // does not cover them. Waiting on one count covers that reply.
        waitFor(() -> "4".equals(text(unchecked, R.id.tv_village_num)));
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(text(unchecked, R.id.tv_city_num),
                text(unchecked, R.id.tv_country_num), text(unchecked, R.id.tv_town_num)));
        assertEquals(Arrays.asList("梅溪", "白沙溪"), column(list, R.id.tv_reach_name));
        assertEquals(Arrays.asList("张三", "李四"), column(list, R.id.tv_chief_name));
        assertEquals(Arrays.asList("县级", "乡级"), column(list, R.id.tv_chief_level));
        // No region has been picked yet, so the county code is the third part of ADMIN_CODE,
        // 330702000000, and a page holds 10 rows.
        RecordedRequest first = lastRequest(SApiPath.GET_UNCHECKED_PATROL_LIST_PATH);
        assertEquals("330702000000", query(first, "countyCode"));
        assertEquals("10", query(first, "pagesize"));
        // This screen sends indicator 1 for its rank, which sets it apart from indicators 2 and 3
        // in the signs screen.
        assertEquals("1", query(lastRequest(RANK), "indicator"));

        pickJindong();
        // One pick produces one new list request and one new rank request, so both counts go from
        // 1 to 2.
        waitFor(() -> requests(SApiPath.GET_UNCHECKED_PATROL_LIST_PATH).size() == 2 && requests(RANK).size() == 2);
        RecordedRequest picked = lastRequest(SApiPath.GET_UNCHECKED_PATROL_LIST_PATH);
        // The province stays 330000000000 from the signed-in code, while the city and the county
        // come from pickJindong.
        assertEquals("330000000000", query(picked, "provinceCode"));
        assertEquals("330700000000", query(picked, "cityCode"));
        assertEquals("330703000000", query(picked, "countyCode"));
        // The rank request joins province, city and county with commas, the same shape as
        // ADMIN_CODE: 330000000000,330700000000,330703000000.
        assertEquals("330000000000,330700000000,330703000000", query(lastRequest(RANK), "regionCode"));
    }

    @Test
    public void problemSummaryListsUnhandledProblemsAndChartsTheDistributionsOfThePickedRegion() {
        signInManager();
        // Nothing on this screen reads the rank, but its request still needs a reply, so an empty
        // array is enough.
        answer(RANK, "[]");
        answer(SApiPath.GET_UNHANDLED_PROBLEM_LIST_PATH, "[{\"waterName\":\"梅溪\",\"typeName\":\"河面漂浮物\",\"handleMan\":\"张三\","
                + "\"report_time\":\"2024-05-01 08:30:00\"}]");
        answer(SApiPath.GET_TYPE_DISTRIBUTION_PATH, "[{\"keyName\":\"水面污染\",\"num\":6,\"percentNum\":60},"
                + "{\"keyName\":\"岸线问题\",\"num\":4,\"percentNum\":40}]");
        answer(SApiPath.GET_TYPE_TWO_DISTRIBUTION_PATH, "[{\"keyName\":\"河面漂浮物\",\"num\":5,\"percentile\":\"50%\"},"
                + "{\"keyName\":\"违章建筑\",\"num\":3,\"percentile\":\"30%\"}]");
        answer(SApiPath.GET_STATUS_DISTRIBUTION_PATH, "[{\"keyName\":\"待处理\",\"num\":7,\"percentNum\":70,\"percentile\":\"70%\"},"
                + "{\"keyName\":\"已办结\",\"num\":3,\"percentNum\":30,\"percentile\":\"30%\"}]");
        ProblemSummaryTabActivity activity = start(ProblemSummaryTabActivity.class);

        View unhandled = tab(activity, 1);
        RecyclerView problems = unhandled.findViewById(R.id.rv_list);
        waitForRows(problems, 1);
        // report_time is split at the space: the date part goes to tv_day and the clock part to
        // tv_time.
        assertEquals(Arrays.asList("梅溪", "河面漂浮物", "张三", "2024-05-01", "08:30:00"), Arrays.asList(
                column(problems, R.id.tv_river_name).get(0), column(problems, R.id.tv_type_name).get(0), column(problems, R.id.tv_name).get(0),
                column(problems, R.id.tv_day).get(0), column(problems, R.id.tv_time).get(0)));
        RecordedRequest request = lastRequest(SApiPath.GET_UNHANDLED_PROBLEM_LIST_PATH);
        // This list names its parameters region_country and pageSize and asks for 20 rows. The
        // patrol list instead uses countyCode and pagesize with 10 rows.
        assertEquals("330702000000", query(request, "region_country"));
        assertEquals("20", query(request, "pageSize"));

        View type = tab(activity, 2);
        final PieChart typePie = type.findViewById(R.id.chart1);
        RecyclerView types = type.findViewById(R.id.rv_list);
        waitFor(() -> typePie.getData() != null);
        waitForRows(types, 2);
        PieDataSet typeSlices = typePie.getData().dataSets.get(0);
        // The slices take percentNum (60, 40), not num (6, 4). The list below the chart comes from
        // the second-level distribution instead.
        assertEquals(Arrays.asList(60f, 40f), ys(typeSlices.values));
        // tv_pie_2 shows the key name of the second slice.
        assertEquals("岸线问题", text(type, R.id.tv_pie_2));
        assertEquals(Arrays.asList("河面漂浮物", "违章建筑"), column(types, R.id.tv_key_name));
        assertEquals(Arrays.asList("5", "3"), column(types, R.id.tv_num));
        // num and the percentile string reach the list unchanged, so 50% stays 50%.
        assertEquals(Arrays.asList("50%", "30%"), column(types, R.id.tv_percentile));

        View status = tab(activity, 3);
        final PieChart statusPie = status.findViewById(R.id.chart1);
        RecyclerView statuses = status.findViewById(R.id.rv_list);
        waitFor(() -> statusPie.getData() != null);
        waitForRows(statuses, 2);
        assertEquals(Arrays.asList(70f, 30f), ys(statusPie.getData().dataSets.get(0).values));
        assertEquals(Arrays.asList("待处理", "已办结"), column(statuses, R.id.tv_key_name));
        assertEquals("330702000000", query(lastRequest(SApiPath.GET_STATUS_DISTRIBUTION_PATH), "region_country"));

        pickJindong();
        // Pages 2 and 3 were both created before the pick, so each of them sends its requests
        // again.
        waitFor(() -> requests(SApiPath.GET_STATUS_DISTRIBUTION_PATH).size() == 2 && requests(SApiPath.GET_TYPE_DISTRIBUTION_PATH).size() == 2);
        assertEquals("330703000000", query(lastRequest(SApiPath.GET_STATUS_DISTRIBUTION_PATH), "region_country"));
        // The second-level request, which feeds the list on page 2, also follows the pick.
        assertEquals("330703000000", query(lastRequest(SApiPath.GET_TYPE_TWO_DISTRIBUTION_PATH), "region_country"));
    }

    @Test
    public void publicSignsListTheirPointsAndOnlyTheShownTabFollowsThePicker() {
        signInManager();
        // A single rank row carries both the sign scores and the sewage scores. Each page reads
        // its own three fields and shows them as floats, so 10 is shown as 10.0.
        answer(RANK, "[{\"regionName\":\"婺城区\",\"signStandard\":10,\"signBonus\":2,\"signDeduct\":1,"
                + "\"sewageStandard\":20,\"sewageBonus\":3,\"sewageDeduct\":4}]");
        Intent intent = new Intent().putExtra("defaultTab", 1);
        PublicSignsSummaryTabActivity activity = start(PublicSignsSummaryTabActivity.class, intent);
        // defaultTab 1 opens the screen on the sewage page.
        assertEquals(1, activity.getCurrentItem());

        // Visiting page 0 and then page 1 creates both pages and leaves page 1 shown when the pick
        // arrives.
        View chiefSigns = tab(activity, 0);
        View sewageSigns = tab(activity, 1);
        RecyclerView chiefList = chiefSigns.findViewById(R.id.rv_list);
        RecyclerView sewageList = sewageSigns.findViewById(R.id.rv_list);
        waitForRows(chiefList, 1);
        waitForRows(sewageList, 1);
        assertEquals(Arrays.asList("婺城区", "10.0", "2.0", "1.0"), Arrays.asList(column(chiefList, R.id.tv_chief_or_region).get(0),
                column(chiefList, R.id.tv_standard_points).get(0), column(chiefList, R.id.tv_bonus_points).get(0),
                column(chiefList, R.id.tv_deduct_points).get(0)));
        assertEquals(Arrays.asList("20.0", "3.0", "4.0"), Arrays.asList(column(sewageList, R.id.tv_standard_points).get(0),
                column(sewageList, R.id.tv_bonus_points).get(0), column(sewageList, R.id.tv_deduct_points).get(0)));

        pickJindong();
        // Indicator 3 is the sewage page's request, and the shown page answers the pick with a
        // second one.
        waitFor(() -> ranks("3").size() == 2);
        // Pending work is let run before counting, so a late request from the hidden page would
        // still be counted.
        settle();
        // Indicator 2 stays at its one request from start: the hidden chief-signs page did not
        // follow the pick.
        assertEquals(1, ranks("2").size());
        assertEquals("330000000000,330700000000,330703000000", query(ranks("3").get(1), "regionCode"));
    }
}
