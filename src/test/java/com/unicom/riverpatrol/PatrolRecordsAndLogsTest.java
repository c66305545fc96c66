/*
 * Robolectric tests that follow the river patrol screens from list to detail against canned server
 * replies. They cover a patrol-record row opening a record whose map track is drawn, the
 * management list asked by region, date and water-body tab, a log row opening a read-only log
 * detail, and a new log being written, given a picture and posted. Each test queues a reply for an
 * API path with answer before building the activity, because the activity sends its request during
 * setup. It then reads the sent request back with lastRequest and form to check its fields. The
 * extras a list puts on the clicked row's intent are passed straight into building the next
 * activity, and every test reads its rows through firstItem.
 */
package com.unicom.riverpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.unicom.riverpatrol.activity.LogDetailActivity;
import com.unicom.riverpatrol.activity.LogReportActivity;
import com.unicom.riverpatrol.activity.PatrolRecordOrLogRecyclerActivity;
import com.unicom.riverpatrol.activity.RecordDetailActivity;
import com.unicom.riverpatrol.activity.RiverPatrolLogRecyclerActivity;
import com.unicom.riverpatrol.activity.RiverPatrolRecordRecyclerActivity;
import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.region.RegionGlobal;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

public class PatrolRecordsAndLogsTest extends AppTestCase {

    @Test
    public void recordListOpensARecordWhoseTrackIsDrawnFromTheServersPoints() throws Exception {
        // The click later passes on the row's trackDetailId 31 as the "id" extra, not its id 7;
        // totalMileage "2.30" is shown with a "km" suffix.
        answer("apipatrol/patrolTrack/river/detailList", "{\"list\":[{\"id\":7,\"trackDetailId\":31,\"riverName\":\"梅溪\","
                + "\"patrolPerson\":\"张三\",\"startTime\":\"2024-05-02 08:00:00\",\"endTime\":\"2024-05-02 09:00:00\","
                + "\"totalTime\":\"1小时\",\"totalMileage\":\"2.30\",\"status\":\"达标\",\"needLog\":\"1\"}]}");
        // The yearMouth extra goes out in the request as cycleTime, and riverId goes as it is.
        Intent intent = new Intent().putExtra("riverId", "7").putExtra("yearMouth", "2024-05").putExtra("category", 0);
        RiverPatrolRecordRecyclerActivity list = Robolectric.buildActivity(RiverPatrolRecordRecyclerActivity.class, intent).setup().get();
        Map<String, String> query = form(lastRequest("apipatrol/patrolTrack/river/detailList"));
        assertEquals("7", query.get("riverId"));
        assertEquals("2024-05", query.get("cycleTime"));
        View item = firstItem(list);
        assertEquals("张三", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2.30km", ((TextView) item.findViewById(R.id.tv_distance)).getText().toString());
        // For this record, whose needLog is "1", the row's log status reads 已提交; no field of the
        // reply carries that text.
        assertEquals("已提交", ((TextView) item.findViewById(R.id.tv_log_status)).getText().toString());

        item.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("31", open.getStringExtra("id"));

        // The trackMap reply has two point lists: riverList with two points is the reach and
        // personList with three points is the patrol's path. It must be queued before the detail
        // activity is built, which sends the track's id with its request.
        answer("apipatrol/patrolTrack/trackMap", "{\"personList\":[{\"latitude\":29.08,\"longitude\":119.64},"
                + "{\"latitude\":29.085,\"longitude\":119.641},{\"latitude\":29.09,\"longitude\":119.642}],"
                + "\"riverList\":[{\"latitude\":29.07,\"longitude\":119.63},{\"latitude\":29.10,\"longitude\":119.65}]}");
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, open).setup().get();
        assertEquals("31", form(lastRequest("apipatrol/patrolTrack/trackMap")).get("id"));
        final BaiduMap map = ((MapView) detail.findViewById(R.id.mmap)).getMap();
        // The overlays are added after the reply is handled, so the test waits until all four are
        // on the map: two polylines plus a start and an end marker.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return map.getOverlays().size() == 4;
            }
        });
        List<PolylineOptions> lines = new ArrayList<>();
        int markers = 0;
        // Polylines are collected in the order the map holds them, so index 0 is the reach and
        // index 1 the track; the middle latitude 29.085 shows the track keeps the server's point
        // order.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay.getOptions() instanceof PolylineOptions) lines.add((PolylineOptions) overlay.getOptions());
            if (overlay.getOptions() instanceof MarkerOptions) markers++;
        }
        assertEquals(2, lines.get(0).getPoints().size()); // the reach
        assertEquals(3, lines.get(1).getPoints().size()); // the patrol's track
        assertEquals(29.085, lines.get(1).getPoints().get(1).latitude, 1e-9);
        assertEquals(2, markers); // its start and end
    }

    @Test
    public void managementListIsAskedByRegionDateAndWaterBodyAndOpensTheRiversRecords() throws Exception {
        // The saved profile supplies the admin region the list sends; the test reads RegionGlobal
        // back instead of a literal code, so it checks whatever code the app derives from that
        // profile.
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"token\":\"t\",\"adminRegion\":\"浙江省/金华市\",\"adminRegionCode\":\"330000000000,330700000000\"}",
                UserModel.class));
        final String path = "apipatrol/patrolTrack/app/list";
        // For this reply the row shows isComplete "达标" as 是, and totalTrackCount 4 as the plain
        // number.
        answer(path, "{\"list\":[{\"riverId\":7,\"riverName\":\"梅溪\",\"patrolPerson\":\"张三\","
                + "\"totalTrackCount\":4,\"normalTrackCount\":3,\"isComplete\":\"达标\"}]}");
        // With srcPage 2 the first request carries category 0, the river tab, along with the date
        // shown in tv_date.
        PatrolRecordOrLogRecyclerActivity activity = Robolectric.buildActivity(PatrolRecordOrLogRecyclerActivity.class,
                new Intent().putExtra("srcPage", 2)).setup().get();
        Map<String, String> query = form(lastRequest(path));
        assertEquals(RegionGlobal.getInstance(activity).getAdminRegionCode(), query.get("politicalAreaCode"));
        assertEquals(((TextView) activity.findViewById(R.id.tv_date)).getText().toString(), query.get("cycleTime"));
        assertEquals("0", query.get("category"));
        View item = firstItem(activity);
        assertEquals("4", ((TextView) item.findViewById(R.id.tv_total_track_count)).getText().toString());
        assertEquals("是", ((TextView) item.findViewById(R.id.tv_is_complete)).getText().toString());

        // Switching to the lake tab sends a second request with category 1; waiting on the request
        // count keeps the test from reading the first request again.
        activity.findViewById(R.id.tab_lake).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(path).size() == 2;
            }
        });
        assertEquals("1", form(lastRequest(path)).get("category"));
        // The opened record list receives the row's riverId and the current tab's category, so a
        // lake-tab row opens with category 1.
        firstItem(activity).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(RiverPatrolRecordRecyclerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("riverId"));
        assertEquals(1, open.getIntExtra("category", -1));
    }

    @Test
    public void logListOpensALogWithItsPictures() throws Exception {
        // The row's logDetailId 12 becomes the detail activity's "id" extra.
        answer("apipatrol/patrolLog/river/detatilList", "{\"list\":[{\"logDetailId\":12,\"logTitle\":\"梅溪巡查日志\","
                + "\"logSubmitTime\":\"2024-05-02 09:10:00\",\"ownRiver\":\"梅溪\",\"status\":\"达标\"}]}");
        Intent intent = new Intent().putExtra("riverId", "7").putExtra("yearMouth", "2024-05").putExtra("category", 0);
        RiverPatrolLogRecyclerActivity list = Robolectric.buildActivity(RiverPatrolLogRecyclerActivity.class, intent).setup().get();
        View item = firstItem(list);
        assertEquals("梅溪巡查日志", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        item.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("12", open.getStringExtra("id"));

        // logPic holds comma-separated URLs and waterQuality comma-separated codes; building is
        // empty and other is "4", which the checkbox asserts below trace.
        answer("apipatrol/patrolLog/logDetail", "{\"ownRiver\":\"梅溪\",\"logContent\":\"河面有漂浮物\","
                + "\"logPic\":\"http://p/1.jpg,http://p/2.jpg\",\"waterQuality\":\"2,3\",\"activity\":\"1\",\"building\":\"\",\"other\":\"4\"}");
        final LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class, open).setup().get();
        assertEquals("12", form(lastRequest("apipatrol/patrolLog/logDetail")).get("id"));
        // The detail fills its views only once the reply arrives, so the location text is awaited
        // before anything else is read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "梅溪".equals(((TextView) detail.findViewById(R.id.tv_location)).getText().toString());
            }
        });
        assertEquals("河面有漂浮物", ((TextView) detail.findViewById(R.id.tv_info)).getText().toString());
        // Two URLs in logPic give two items in the picture grid.
        assertEquals(2, detail.getCurGridAdapter().getData().size());
        // With waterQuality "2,3" the floating-garbage and siltation boxes are checked and the
        // water-body normal box is clear. With building empty the hydraulic-structure normal box
        // is checked, and other "4" checks the sign-update box.
        assertFalse(checked(detail, R.id.cb_water_body_normal));
        assertTrue(checked(detail, R.id.cb_water_body_floating_garbage));
        assertTrue(checked(detail, R.id.cb_water_body_siltation));
        assertTrue(checked(detail, R.id.cb_hydraulic_structure_normal));
        assertTrue(checked(detail, R.id.cb_others_sign_update));
        // The detail shows a submitted log, and the sign-update box is disabled there.
        assertFalse(detail.findViewById(R.id.cb_others_sign_update).isEnabled());
    }

    @Test
    public void aLogIsWrittenAndPostedWithItsTextAndPictures() throws Exception {
        // In the post, logId is sent as trackId, id as id and riverName as ownRiver.
        Intent intent = new Intent().putExtra("logId", "88").putExtra("riverName", "梅溪").putExtra("category", 0).putExtra("id", "7");
        final LogReportActivity activity = Robolectric.buildActivity(LogReportActivity.class, intent).setup().get();
        assertEquals("梅溪", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        // A new log starts with the water-body normal box checked, and checking a problem box
        // clears it.
        assertTrue(checked(activity, R.id.cb_water_body_normal));
        ((EditText) activity.findViewById(R.id.et_info)).setText("河面有漂浮物");
        activity.findViewById(R.id.cb_water_body_floating_garbage).performClick();
        assertFalse(checked(activity, R.id.cb_water_body_normal));

        // The first grid item is the add button, which starts a picker for a result; its result
        // hands back the picture path in the photo_path extra.
        firstItem(activity).findViewById(com.unicom.commonui.R.id.iv_img).performClick(); // the grid's add button
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "river.jpg");
        // The file is created so that the path handed back names an existing file.
        assertTrue(picture.createNewFile());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo_path", picture.getAbsolutePath()));

        // Both replies are queued before tv_right is clicked: the picture is uploaded first, and
        // the url it returns becomes logPic in the log post.
        answer("apibase/file/upload", "{\"url\":\"http://files/river.jpg\"}");
        answer("apipatrol/patrolLog/insertPatrolLogDetail", "{}");
        activity.findViewById(R.id.tv_right).performClick();

        Map<String, String> form = form(lastRequest("apipatrol/patrolLog/insertPatrolLogDetail"));
        assertEquals("88", form.get("trackId"));
        assertEquals("7", form.get("id"));
        assertEquals("梅溪", form.get("ownRiver"));
        assertEquals("河面有漂浮物", form.get("logContent"));
        assertEquals("http://files/river.jpg", form.get("logPic"));
        // Floating garbage posts as code "2", the same code the detail test reads back. The
        // activity field was never touched and posts "1".
        assertEquals("2", form.get("waterQuality"));
        assertEquals("1", form.get("activity"));
        // After the post succeeds the activity finishes, which the test waits for.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Casts the found view to CheckBox, so the id must name a checkbox in the activity's layout.
     */
    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    /** Waits for the list's first row and gives its view. */
    static View firstItem(Activity activity) {
        // A RecyclerView creates view holders only when it is laid out, so each check measures and
        // lays it out at a fixed 1080 by 1920 before asking for position 0. Until the adapter has
        // a row the holder stays null and the wait goes on.
        final RecyclerView rv = activity.findViewById(R.id.rv_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1920);
                return rv.findViewHolderForAdapterPosition(0) != null;
            }
        });
        // The holder is looked up again here, so this relies on the wait having seen one at
        // position 0.
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }
}
