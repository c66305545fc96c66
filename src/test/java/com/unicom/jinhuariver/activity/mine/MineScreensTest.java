/*
 * Tests the screens behind the mine section: snapshot and micro water body reports, river-part
 * marking on the map, the list of marked items, detail screens and the about screen. Each test
 * answers the endpoints a screen will call, builds it with Robolectric and drives its views and
 * picker dialogs. It then checks the query parameters or form fields of the recorded requests.
 * pick finds the ListView inside the latest dialog and confirms the choice, row lays out a
 * RecyclerView at a fixed size so its view holders exist, and find and findList walk view trees
 * depth first. Report screens are kept as controllers and destroyed at the end of their test.
 */
package com.unicom.jinhuariver.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.fragment.MinePageFragment;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class MineScreensTest extends AppTestCase {

    /**
     * Both paths are answered and then read back more than once, so they are kept as constants.
     */
    private static final String NEIGH_RIVER = "apipatrol/patrolRiver/free/findNeighRiver";
    private static final String REGION_LIST = "apibase/region/app/regionCodeList";

    /**
     * Depth-first search, in child order, for the first TextView whose text equals the given
     * string. contentEquals compares characters against any CharSequence, so styled text also
     * matches. Returns null when nothing matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search, in child order, returning the first ListView found, or null.
     */
    private static ListView findList(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the option at index in the picker dialog now showing and confirms it. */
    private static void pick(int index) {
        // Settles first, so a picker that opens only after a network answer is already showing
        // when the latest dialog is taken.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        ListView options = findList(root);
        // With a null view, the item click selects by position alone; the index is also passed as
        // the row id.
        options.performItemClick(null, index, index);
        // Custom pickers carry their own 确定 text view. Otherwise the dialog is cast to AlertDialog
        // and its positive button is tapped, which throws ClassCastException for any other dialog
        // type.
        View ok = find(root, "确定");
        if (ok != null) {
            ok.performClick();
        } else {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        settle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView that is not attached to a window has no view holders until it is measured
        // and laid out, here at 480 by 800 pixels. A position that does not fit in that space has
        // no holder, so the call throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickRight(Activity activity) {
        // tv_right is the title-bar action these report screens use as submit; settle lets its
        // request and answer run.
        activity.findViewById(R.id.tv_right).performClick();
        settle();
    }

    @Test
    public void snapshotPostsPictureAndTextWithThePickedReachAndPlace() throws Exception {
        answer(NEIGH_RIVER, "{\"list\":[{\"id\":11,\"name\":\"梅溪\"},{\"id\":12,\"name\":\"武义江\"}]}");
        answer("apibase/file/upload", "{\"url\":\"http://files/a.jpg\"}");
        answer("apibase/freeshoot/create", "{}");
        Intent start = new Intent().putExtra("lat", 29.08).putExtra("lon", 119.65);
        // Kept as a controller so the screen can be destroyed once the test is done.
        ActivityController<SnapshotActivity> screen = Robolectric.buildActivity(SnapshotActivity.class, start).setup();
        SnapshotActivity activity = screen.get();
        // The tag starts preset, and the same value is later expected in the posted form.
        assertEquals("美丽河湖活动", activity.tvTagSelect.getText().toString());

        activity.tvRiverSelect.performClick();
        RecordedRequest neigh = lastRequest(NEIGH_RIVER);
        // The nearby-river lookup is sent with distance 1 and the position from the start intent's
        // lat and lon extras.
        assertEquals("1", neigh.getRequestUrl().queryParameter("distance"));
        assertEquals("29.08", neigh.getRequestUrl().queryParameter("latitude"));
        assertEquals("119.65", neigh.getRequestUrl().queryParameter("longitude"));
        // Index 1 picks the second river, id 12, which comes back later as objectId.
        pick(1);
        assertEquals("武义江", activity.tvRiverSelect.getText().toString());

        activity.etInfo.setText("河面有垃圾");
        clickRight(activity);
        // Submitting with text but no picture is refused with this toast.
        assertEquals("请先添加图片!", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = activity.findViewById(R.id.rv_list);
        // Position 0 of the picture grid is the tile that starts the picture picker.
        row(grid, 0).findViewById(R.id.iv_img).performClick();
        // The picker is started for a result, so that result can be fed back below through
        // receiveResult.
        Intent pickPicture = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "river.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result returns the file path under photo_path, and the grid grows from one item to
        // two.
        shadowOf(activity).receiveResult(pickPicture, Activity.RESULT_OK, new Intent().putExtra("photo_path", picture.getPath()));
        assertEquals(2, grid.getAdapter().getItemCount());

        Thread.sleep(1100); // the screen takes one tap a second
        clickRight(activity);
        lastRequest("apibase/file/upload");
        // The upload answer's url is posted as pictures, and the start extras come back as
        // latitude and longitude strings.
        Map<String, String> posted = form(lastRequest("apibase/freeshoot/create"));
        assertEquals("http://files/a.jpg", posted.get("pictures"));
        assertEquals("河面有垃圾", posted.get("remark"));
        assertEquals("12", posted.get("objectId"));
        assertEquals("美丽河湖活动", posted.get("tag"));
        assertEquals("29.08", posted.get("latitude"));
        assertEquals("119.65", posted.get("longitude"));
        settle();
        assertTrue(ShadowToast.showedToast("上报成功！"));
        // A successful submit shows its toast and finishes the screen.
        assertTrue(activity.isFinishing());
        screen.destroy();
    }

    @Test
    public void microWaterBodyPostsItsTypeRegionAndPlace() throws Exception {
        // The token set here must come back in the posted form as the token field.
        App.getInstance().setToken("tk-mine");
        answer("apibase/micropart/microPartType", "{\"microPartType\":[{\"code\":\"01\",\"name\":\"池塘\"},{\"code\":\"02\",\"name\":\"沟渠\"}]}");
        answer(REGION_LIST, "{\"regionCode\":[{\"code\":330702000000,\"name\":\"婺城区\"},{\"code\":330703000000,\"name\":\"金东区\"}]}");
        answer("apibase/micropart/app/create", "{}");
        Intent start = new Intent().putExtra("lat", 29.1).putExtra("lon", 119.6);
        ActivityController<MicroPartActivity> screen = Robolectric.buildActivity(MicroPartActivity.class, start).setup();
        MicroPartActivity activity = screen.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_right).getVisibility());
        // Here the submit action is visible with the text 提交, unlike on the settings screen, where
        // tv_right is hidden.
        assertEquals("提交", text(activity, R.id.tv_right));

        clickRight(activity);
        // A submit with no region chosen is refused with this toast.
        assertEquals("没有选择区域，请重新设置!", ShadowToast.getTextOfLatestToast());

        activity.tvType.performClick();
        lastRequest("apibase/micropart/microPartType");
        // Index 1 picks type code 02, which is later posted as waterTypeCode.
        pick(1);
        assertEquals("沟渠", activity.tvType.getText().toString());

        settle();
        activity.tvRegion.performClick();
        // The first region list asks for the children of 330700000000.
        assertEquals("330700000000", lastRequest(REGION_LIST).getRequestUrl().queryParameter("parentCode"));
        settle();
        assertEquals(View.VISIBLE, activity.llShow.getVisibility());
        answer(REGION_LIST, "{\"regionCode\":[{\"code\":330702001000,\"name\":\"城东街道\"}]}");
        // Tapping the first county loads its towns with parentCode 330702000000. The region panel
        // stays open while a level still returns items.
        activity.mylist.performItemClick(null, 0, 0);
        waitFor(() -> requests(REGION_LIST).size() == 2);
        assertEquals("330702000000", lastRequest(REGION_LIST).getRequestUrl().queryParameter("parentCode"));
        settle();
        // An empty answer for the next level closes the panel and fixes the chosen path as the
        // region text.
        answer(REGION_LIST, "{\"regionCode\":[]}");
        activity.mylist.performItemClick(null, 0, 0);
        waitFor(() -> requests(REGION_LIST).size() == 3);
        settle();
        assertEquals(View.GONE, activity.llShow.getVisibility());
        // The region text puts the province and city names before the picked county and town
        // names.
        assertEquals("浙江省金华市婺城区城东街道", activity.tvRegion.getText().toString());

        activity.etName.setText("后塘");
        activity.etReason.setText("水质差");
        activity.etInfo.setText("约二百平方米");
        clickRight(activity);
        Map<String, String> posted = form(lastRequest("apibase/micropart/app/create"));
        assertEquals("02", posted.get("waterTypeCode"));
        assertEquals("后塘", posted.get("name"));
        assertEquals("水质差", posted.get("reason"));
        assertEquals("约二百平方米", posted.get("measure"));
        // regionCode joins each level from province to town with commas, and each level is also
        // sent in its own field. The village level was never reached, so villageCode is empty.
        assertEquals("330000000000,330700000000,330702000000,330702001000", posted.get("regionCode"));
        assertEquals("330700000000", posted.get("cityCode"));
        assertEquals("330702000000", posted.get("countyCode"));
        assertEquals("330702001000", posted.get("townCode"));
        assertEquals("", posted.get("villageCode"));
        assertEquals("29.1", posted.get("latitude"));
        assertEquals("119.6", posted.get("longitude"));
        assertEquals("tk-mine", posted.get("token"));
        // code is a 32-character value made by the screen itself, so only its length is checked.
        assertEquals(32, posted.get("code").length());
        settle();
        assertTrue(ShadowToast.showedToast("提交成功！"));
        assertTrue(activity.isFinishing());
        screen.destroy();
    }

    @Test
    public void minePagesWaterBodyRowOpensTheMapOfMicroWaterBodies() {
        signIn("{\"userId\":1001,\"name\":\"张河长\",\"chiefIdentity\":\"chief\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be looked up right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MinePageFragment.newInstance()).commitNow();
        View row = host.findViewById(R.id.rl_water_body);
        // The water-body row must be on screen and hold the text 小微水体.
        assertTrue(row.isShown() && find(row, "小微水体") != null);
        row.performClick();
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(MarkRiverActivity.class.getName(), map.getComponent().getClassName());
        // from is 2 here; userId 1001 is taken from the signed-in profile.
        assertEquals(2, map.getIntExtra("from", 0));
        assertEquals(1001L, map.getLongExtra("userId", 0));
    }

    @Test
    public void riverMarkPostsTheTappedPointWithItsTypeAndSubType() throws Exception {
        MarkRiverActivity map = Robolectric.buildActivity(MarkRiverActivity.class,
                new Intent().putExtra("from", 1)).setup().get();
        // Opened with from 1, the map's bottom button shows 新增标绘.
        assertEquals("新增标绘", map.btnBottomAction.getText().toString());
        BDLocation fix = new BDLocation();
        fix.setLatitude(29.0);
        fix.setLongitude(119.0);
        // A location fix is fed in first; the later map tap is what sets the marked point.
        map.mLocClient.receive(fix);
        BaiduMap baiduMap = map.mMapView.getMap();
        // The tap adds one overlay, and the status text shows the tapped longitude with six
        // decimals.
        baiduMap.getOnMapClickListener().onMapClick(new LatLng(29.08, 119.65));
        assertEquals(1, baiduMap.getOverlays().size());
        assertTrue(map.tvStatus.getText().toString().contains("119.650000"));
        map.btnBottomAction.performClick();
        Intent info = shadowOf(map).getNextStartedActivity();
        assertEquals(MarkRiverInfoActivity.class.getName(), info.getComponent().getClassName());

        answer("apibase/reach/component/typeList", "{\"typeList\":[{\"id\":3,\"name\":\"水闸\",\"subList\":"
                + "[{\"id\":31,\"name\":\"节制闸\"},{\"id\":32,\"name\":\"排涝闸\"}]}]}");
        answer("apipatrol/patrolRiver/findNeighRiver", "{\"list\":[{\"id\":21,\"name\":\"白沙溪\"}]}");
        answer("apibase/reach/component/mark", "{}");
        ActivityController<MarkRiverInfoActivity> screen = Robolectric.buildActivity(MarkRiverInfoActivity.class, info).setup();
        MarkRiverInfoActivity activity = screen.get();
        lastRequest("apibase/reach/component/typeList");
        settle();
        activity.tvType.performClick();
        // Two picks follow: index 0 takes type 水闸 and then index 1 takes its sub-type 排涝闸.
        pick(0);
        pick(1);
        assertEquals("排涝闸", activity.tvType.getText().toString());
        activity.tvSelect.performClick();
        // From this screen the nearby-river lookup uses distance 4, not the 1 used by the snapshot
        // screen.
        assertEquals("4", lastRequest("apipatrol/patrolRiver/findNeighRiver").getRequestUrl().queryParameter("distance"));
        pick(0);
        assertEquals("白沙溪", activity.tvSelect.getText().toString());

        activity.etPartName.setText("白沙溪1号闸");
        clickRight(activity);
        Map<String, String> posted = form(lastRequest("apibase/reach/component/mark"));
        // typeId and subTypeId come from the two type picks and reachId from the river pick. The
        // point is the one tapped on the map.
        assertEquals("3", posted.get("typeId"));
        assertEquals("32", posted.get("subTypeId"));
        assertEquals("21", posted.get("reachId"));
        assertEquals("白沙溪1号闸", posted.get("name"));
        assertEquals("29.08", posted.get("latitude"));
        assertEquals("119.65", posted.get("longitude"));
        settle();
        assertTrue(activity.isFinishing());
        screen.destroy();
    }

    @Test
    public void markListShowsTheServersItemsAndOpensTheDetail() {
        answer("apibase/reach/component/ownList", "{\"componentList\":[{\"id\":7,\"name\":\"白沙溪1号闸\",\"type\":\"水闸\","
                + "\"subType\":\"排涝闸\",\"remark\":\"新建\"}]}");
        MarkListActivity list = Robolectric.buildActivity(MarkListActivity.class,
                new Intent().putExtra("from", 1)).setup().get();
        // The list asks for page 1 first.
        assertEquals("1", lastRequest("apibase/reach/component/ownList").getRequestUrl().queryParameter("page"));
        settle();
        assertEquals("我的标绘", text(list, R.id.tv_title));
        assertEquals(View.GONE, list.emptyView.getVisibility());
        View row = row(list.findViewById(R.id.rv_list), 0);
        assertEquals("白沙溪1号闸", ((TextView) row.findViewById(R.id.tv_river_component_name)).getText().toString());
        // The type cell joins type and sub-type with a slash.
        assertEquals("水闸/排涝闸", ((TextView) row.findViewById(R.id.tv_river_component_type)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MarkRiverDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its numeric id 7 on as a string extra.
        assertEquals("7", detail.getStringExtra("id"));

        answer("apibase/reach/component/info", "{\"id\":7,\"name\":\"白沙溪1号闸\",\"type\":\"水闸\",\"subType\":\"排涝闸\","
                + "\"regionShow\":\"婺城区\",\"latitude\":29.08,\"longitude\":119.65,\"pictures\":\"http://files/a.jpg,http://files/b.jpg\"}");
        MarkRiverDetailActivity activity = Robolectric.buildActivity(MarkRiverDetailActivity.class, detail).setup().get();
        assertEquals("7", lastRequest("apibase/reach/component/info").getRequestUrl().queryParameter("id"));
        settle();
        assertEquals("水闸/排涝闸", activity.tvType.getText().toString());
        assertEquals("婺城区", activity.tvRegion.getText().toString());
        // The first overlay is a marker at the answered latitude and longitude.
        MarkerOptions marker = (MarkerOptions) activity.mMapView.getMap().getOverlays().get(0).getOptions();
        assertEquals(29.08, marker.getPosition().latitude, 1e-9);
        // Two comma-separated picture URLs become two grid items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        answer("apibase/micropart/app/microPartList", "{\"list\":[]}");
        MarkListActivity empty = Robolectric.buildActivity(MarkListActivity.class,
                new Intent().putExtra("from", 2)).setup().get();
        lastRequest("apibase/micropart/app/microPartList");
        settle();
        assertEquals("我的水体", text(empty, R.id.tv_title));
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
    }

    @Test
    public void snapshotAndMicroWaterBodyDetailsShowTheItemWithItsPlace() {
        answer("apibase/freeshoot/freeShootInfo", "{\"freeShootInfo\":{\"id\":4,\"tag\":\"美丽河湖活动\",\"objectName\":\"梅溪\","
                + "\"remark\":\"河面有垃圾\",\"latitude\":29.1,\"longitude\":119.6,\"pictures\":\"http://files/a.jpg\"}}");
        FreeShootInfoDetailActivity shot = Robolectric.buildActivity(FreeShootInfoDetailActivity.class,
                new Intent().putExtra("id", "4")).setup().get();
        assertEquals("4", lastRequest("apibase/freeshoot/freeShootInfo").getRequestUrl().queryParameter("id"));
        settle();
        // The snapshot detail shows objectName in its region field.
        assertEquals("梅溪", shot.tvRegion.getText().toString());
        assertEquals("河面有垃圾", shot.tvInfo.getText().toString());
        assertEquals(1, shot.mMapView.getMap().getOverlays().size());

        answer("apibase/micropart/microPartInfo", "{\"microPartInfo\":{\"id\":5,\"name\":\"后塘\",\"waterTypeName\":\"池塘\","
                + "\"reason\":\"水质差\",\"latitude\":29.1,\"longitude\":119.6}}");
        MicroPartDetailActivity part = Robolectric.buildActivity(MicroPartDetailActivity.class,
                new Intent().putExtra("id", "5")).setup().get();
        lastRequest("apibase/micropart/microPartInfo");
        settle();
        assertEquals("后塘", part.tvName.getText().toString());
        assertEquals("池塘", part.tvTypeName.getText().toString());
        // With no region in the answer, the region view is hidden and the info text stays empty.
        // The map still gets a centre from the answered position.
        assertEquals(View.GONE, part.tvRegion.getVisibility());
        assertEquals("", part.tvInfo.getText().toString());
        assertNotNull(part.mMapView.getMap().getMapStatus().target);

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("智慧巡河V2.1.0.2", about.tvVersion.getText().toString());
    }
}
