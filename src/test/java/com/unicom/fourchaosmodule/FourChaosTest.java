/*
 * Checks the four-irregularities case flow. The list loads cases for the signed-in user's region;
 * a tapped case opens the detail, which draws the river on the map; the deal screen picks a chief
 * and one of that chief's reaches and posts the verdict. Screens are built directly with
 * Robolectric, and answers arrive asynchronously, so the tests poll with waitFor for rows, popups,
 * overlays and request counts. The second test shows that a valid verdict without a reach is
 * refused and nothing is posted.
 */
package com.unicom.fourchaosmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.fourchaosmodule.activity.fourChaos.FourChaosDealActivity;
import com.unicom.fourchaosmodule.activity.fourChaos.FourChaosDetailActivity;
import com.unicom.fourchaosmodule.activity.fourChaos.FourChaosRecyclerActivity;
import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.Callable;

public class FourChaosTest extends AppTestCase {

    /**
     * These are the endpoint paths answered and inspected below. INFO requests are counted to
     * detect the detail reload, and LIST's query string is checked for page and region.
     */
    private static final String LIST = "apievent/fourIrregularities/web/list";
    private static final String INFO = "apievent/fourIrregularities/app/info";
    private static final String CHIEFS = "apibase/river/chief/riverChiefList";
    private static final String REACHES = "apibase/reach/userReachInfoList";
    private static final String PERFECT = "apievent/fourIrregularities/web/perfect";

    @Before
    public void signIn() {
        // The saved profile supplies the token and the comma-joined region codes that the list
        // later sends as regionCode.
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"token\":\"t\",\"adminRegion\":\"浙江省/金华市\",\"adminRegionCode\":\"330000000000,330700000000\"}",
                UserModel.class));
        // the screen the list is opened from
        Robolectric.buildActivity(BaseTopTopActivity.class).setup();
    }

    /**
     * Polls until the list has exactly rows child views. Child views only exist after layout, not
     * just once the adapter holds the data.
     */
    private static RecyclerView waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == rows;
            }
        });
        return list;
    }

    /** Waits for the popup picker, then taps its first row. */
    private static void pickFirst() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
                // Accepts only a popup that is showing and whose list has exactly one child, since
                // every picker answer in these tests has one entry. isShowing keeps an earlier,
                // closed popup from passing.
                return popup != null && popup.isShowing()
                        && ((RecyclerView) popup.getContentView().findViewById(R.id.rv_list)).getChildCount() == 1;
            }
        });
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        ((RecyclerView) popup.getContentView().findViewById(R.id.rv_list)).getChildAt(0).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Answers the detail's three lookups: the case info, a nearby river with id 8, and two reach
     * coordinates that become the two-point polyline checked later.
     */
    private void answerCase() {
        answer(INFO, "{\"regionName\":\"婺城区\",\"content\":\"河道乱堆\",\"effective\":\"待确认\",\"createTime\":\"2020-05-01 10:00\","
                + "\"cheif\":\"王五\",\"reach\":\"白沙溪\",\"latitude\":29.1,\"longitude\":119.6}");
        answer("apipatrol/patrolRiver/free/findNeighRiver", "{\"list\":[{\"id\":8}]}");
        answer("apibase/uni/reachEtc/detailInfo", "{\"coordinate\":[\"119.6,29.1\",\"119.7,29.2\"]}");
    }

    @Test
    public void aCaseIsListedOpenedAndHandledAndTheDetailReloads() throws Exception {
        answer(LIST, "{\"list\":[{\"id\":\"31\",\"content\":\"河道乱堆\",\"regionName\":\"婺城区\","
                + "\"createTime\":\"2020-05-01 10:00\",\"effective\":\"待确认\"}]}");
        Activity list = Robolectric.buildActivity(FourChaosRecyclerActivity.class).setup().get();
        RecyclerView rows = waitForRows(list.findViewById(R.id.rv_list), 1);
        assertEquals("河道乱堆", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("待确认", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // The path is URL-decoded so the comma inside regionCode can be matched as written.
        String query = URLDecoder.decode(lastRequest(LIST).getPath(), "UTF-8");
        assertTrue(query, query.contains("page=1") && query.contains("regionCode=330000000000,330700000000"));

        // the tapped case opens with its river drawn beside its place
        rows.getChildAt(0).performClick();
        // The answers are registered after the tap but before the detail is built, because the
        // detail requests them only when it starts.
        answerCase();
        Activity detail = Robolectric.buildActivity(FourChaosDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final BaiduMap map = ((TextureMapView) detail.findViewById(R.id.mapView)).getMap();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait is for two overlays; the second is the river polyline read below.
                return map.getOverlays().size() == 2;
            }
        });
        // The row's id "31" is sent as the only query parameter of the info request.
        assertEquals("/" + INFO + "?id=31", lastRequest(INFO).getPath());
        assertEquals("责任河道：白沙溪", text(detail, R.id.tv_riverName));
        assertEquals(2, ((PolylineOptions) map.getOverlays().get(1).getOptions()).getPoints().size());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_button).getVisibility());

        // marked invalid: a chief and one of his reaches are picked, the reason typed, all posted
        detail.findViewById(R.id.btn_invalid).performClick();
        Intent deal = shadowOf(detail).getNextStartedActivity();
        Activity dealing = Robolectric.buildActivity(FourChaosDealActivity.class, deal).setup().get();
        settle();
        // The chief answer is registered just before the tap that requests it; the reach answer
        // below works the same way.
        answer(CHIEFS, "{\"riverChiefList\":[{\"id\":\"77\",\"name\":\"王五\"}]}");
        dealing.findViewById(R.id.tv_response_man).performClick();
        pickFirst();
        assertEquals("王五", text(dealing, R.id.tv_response_man));
        answer(REACHES, "[{\"reachId\":12,\"reachName\":\"白沙溪金华段\"}]");
        dealing.findViewById(R.id.tv_river).performClick();
        pickFirst();
        // The reach list is requested for the chosen chief's id, 77, taken from the picked row.
        assertEquals("/" + REACHES + "?userId=77", lastRequest(REACHES).getPath());
        assertEquals("白沙溪金华段", text(dealing, R.id.tv_river));
        ((EditText) dealing.findViewById(R.id.et_invalid_notes)).setText("已清理");
        answer(PERFECT, "{}");
        dealing.findViewById(R.id.btn_submit).performClick();

        // The form body is URL-decoded and each expected field is matched as a substring.
        // isTrue=false follows from tapping btn_invalid.
        String body = URLDecoder.decode(lastRequest(PERFECT).getBody().readUtf8(), "UTF-8");
        for (String field : new String[]{"id=31", "chiefId=77", "reachId=12", "isTrue=false", "invalidNotes=已清理"}) {
            assertTrue(body, body.contains(field));
        }
        // A second INFO request shows that the detail reloaded after the post.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(INFO).size() == 2;
            }
        });
        assertTrue(dealing.isFinishing());
        // the reloaded detail clears its map and draws the river again
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold together: the river lookup repeated and exactly two
                // overlays again, not four. That shows the reload cleared the map before drawing
                // it again.
                return requests("apipatrol/patrolRiver/free/findNeighRiver").size() == 2 && map.getOverlays().size() == 2;
            }
        });
    }

    @Test
    public void aValidCaseIsNotPostedWithoutAReach() {
        answerCase();
        Activity detail = Robolectric.buildActivity(FourChaosDetailActivity.class,
                new Intent().putExtra("id", "31")).setup().get();
        settle();
        detail.findViewById(R.id.btn_valid).performClick();
        Activity dealing = Robolectric.buildActivity(FourChaosDealActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        answer(CHIEFS, "{\"riverChiefList\":[{\"id\":\"77\",\"name\":\"王五\"}]}");
        dealing.findViewById(R.id.tv_response_man).performClick();
        pickFirst();

        // A chief has been picked but no reach, so the submit must stop at the reach check.
        dealing.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("请选择责任河道", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests(PERFECT).size());
    }
}
