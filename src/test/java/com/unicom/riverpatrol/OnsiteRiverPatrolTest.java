/*
 * Runs the on-site patrol screen inside a bare FragmentActivity. Location fixes are pushed
 * straight into the fragment's location client instead of coming from a device. openPatrolScreen
 * resets the static isGoing flag, queues replies for the user's reaches, the month's patrol counts
 * and the nearby rivers, grants coarse location, and attaches the fragment. Taps on waterview
 * start and end a patrol. Ending uploads the track and, on success, opens LogReportActivity; with
 * the server down the track is kept in the local store instead.
 */
package com.unicom.riverpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unicom.eventmodule.activity.EventReportActivity;
import com.unicom.jinhuariver.App;
import com.unicom.riverpatrol.activity.LogReportActivity;
import com.unicom.riverpatrol.fragment.OnsiteRiverPatrolFragment;
import com.unicom.riverpatrol.greendao.gen.TrackInfoDao;
import com.unicom.riverpatrol.model.LanLngFromInfo;
import com.unicom.riverpatrol.model.TrackInfo;
import com.unicom.test.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class OnsiteRiverPatrolTest extends AppTestCase {

    private static final String TRACK = "apipatrol/patrolTrack/insertPatrolTrackDetail";
    // three fixes due north, 0.005° apart: two legs of about 556 m
    private static final double[][] FIXES = {{29.080, 119.640}, {29.085, 119.640}, {29.090, 119.640}};

    private FragmentActivity host;
    private OnsiteRiverPatrolFragment fragment;

    @Before
    public void openPatrolScreen() {
        // isGoing is static and outlives each test, so it is reset before the fragment is created.
        OnsiteRiverPatrolFragment.isGoing = false;
        // The reach's coordinates are written as longitude,latitude strings; its two points become
        // the reach line checked in walkThePatrol.
        answer("apibase/uni/reachEtc/userAllReach", "[{\"name\":\"梅溪\",\"coordinate\":[\"119.64,29.08\",\"119.64,29.09\"]}]");
        answer("apipatrol/patrolTrack/mine/statistics", "{\"curMonthTotalCount\":4,\"curMonthNormalCount\":1}");
        answer("apipatrol/patrolRiver/findNeighRiver", "{\"list\":[{\"id\":7,\"name\":\"梅溪\"}]}");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = OnsiteRiverPatrolFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views and location client exist
        // before settle runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
    }

    @Test
    public void patrolOnNearbyReachUploadsTheTrackOfItsFixes() throws Exception {
        // the map's style, copied from the packed assets when the screen opens
        assertTrue(new java.io.File(host.getFilesDir(), "custom_config_0321.json").length() > 0);
        fix(29.080, 119.640); // where the patrol starts: nearby reaches are asked for here
        // The latitude is sent as the text 29.08, the fix's value without its trailing zero.
        assertEquals("29.08", form(lastRequest("apipatrol/patrolRiver/findNeighRiver")).get("latitude"));
        waitForText(R.id.tv_location, "梅溪");
        // Both counts come from the statistics reply: 4 due this month and 1 done.
        assertEquals("本月应巡：4    本月已巡：1", text(R.id.tv_tips));

        walkThePatrol();
        host.findViewById(R.id.btn_handle_question).performClick(); // a problem met on the way
        Intent problem = shadowOf(host).getNextStartedActivity();
        assertEquals(EventReportActivity.class.getName(), problem.getComponent().getClassName());
        // The problem report carries the nearby river's id 7 and the latest fix, the third one at
        // 29.090.
        assertEquals("7", problem.getStringExtra("water_body"));
        assertEquals(29.090, problem.getDoubleExtra("latitude", 0), 1e-9);
        answer(TRACK, "{\"id\":\"88\"}");
        endPatrol();

        Map<String, String> form = form(lastRequest(TRACK));
        assertEquals("7", form.get("riverId"));
        assertEquals("梅溪", form.get("riverName"));
        // The two legs of FIXES, about 556 m each, add up to about 1.112 km, which is sent to two
        // decimals as 1.11.
        assertEquals("1.11", form.get("totalMileage"));
        assertTrack(form.get("latitudeLongitude"));

        // LogReportActivity opens only after the upload reply arrives, so the test waits for a
        // started activity.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent log = shadowOf(host).getNextStartedActivity();
        assertEquals(LogReportActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("88", log.getStringExtra("logId"));
        assertEquals("7", log.getStringExtra("id"));
        // After a successful upload nothing is left in the offline store.
        assertEquals(0, dao().count());
    }

    @Test
    public void withTheServerUnreachableTheTrackIsKeptOffline() throws Exception {
        fix(29.080, 119.640);
        waitForText(R.id.tv_location, "梅溪");
        walkThePatrol();
        // The server is shut down before the patrol ends, so the upload gets no reply; the track
        // must then reach the store with the same fields.
        server.shutdown();
        endPatrol();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dao().count() == 1;
            }
        });
        TrackInfo kept = dao().loadAll().get(0);
        assertEquals("梅溪", kept.getWater_name());
        assertEquals("7", kept.getWater_body());
        assertEquals("1.11", kept.getDistance());
        assertTrack(kept.getLatitudeLongitude());
    }

    /** Starts the patrol, feeds the three fixes and checks the track drawn on the map. */
    private void walkThePatrol() {
        // During setup no patrol is running, so this tap on waterview starts one; settle lets the
        // task label change.
        host.findViewById(R.id.waterview).performClick();
        settle();
        assertEquals("巡查中", text(R.id.tv_task));
        for (double[] f : FIXES) {
            fix(f[0], f[1]);
        }
        BaiduMap map = ((TextureMapView) host.findViewById(R.id.mapview)).getMap();
        PolylineOptions track = null;
        PolylineOptions reach = null;
        // Overlays are told apart by the color of their line: one color for the walked track and
        // one for the reach.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay.getOptions() instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) overlay.getOptions();
                if (line.getColor() == 0xFF0096FF) track = line;
                if (line.getColor() == 0xAAFF6C00) reach = line;
            }
        }
        // The track has one point per fix given during the patrol, so the fix given before
        // starting is not part of it.
        assertEquals(3, track.getPoints().size());
        assertEquals(2, reach.getPoints().size());
    }

    /** Ends the patrol through the confirm dialog. */
    private void endPatrol() {
        host.findViewById(R.id.waterview).performClick();
        // Tapping again during a patrol asks for confirmation instead of ending the patrol at
        // once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认结束巡查吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals("开始巡查", text(R.id.tv_task));
    }

    private void assertTrack(String json) {
        // Parses the uploaded or stored point list; each point must match FIXES, in order, to
        // within 1e-9.
        List<LanLngFromInfo> points = new Gson().fromJson(json, new TypeToken<List<LanLngFromInfo>>() {
        }.getType());
        assertEquals(3, points.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(FIXES[i][0], points.get(i).getLatitude(), 1e-9);
            assertEquals(FIXES[i][1], points.get(i).getLongitude(), 1e-9);
        }
    }

    private void fix(double latitude, double longitude) {
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // mLocationClient is a private field, so it is read by reflection and the fix is handed to
        // its receive; settle then lets the fragment react.
        LocationClient client = ReflectionHelpers.getField(fragment, "mLocationClient");
        client.receive(location);
        settle();
    }

    private TrackInfoDao dao() {
        return RiverPatrolGlobal.getInstance().getSession().getTrackInfoDao();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Polls, because the label fills in only after the nearby-river reply is handled.
     */
    private void waitForText(final int id, final String expected) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(id));
            }
        });
    }
}
