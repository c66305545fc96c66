/*
 * Robolectric tests for the drowning-place screens. Each test logs in a river-chief user,
 * registers canned JSON replies per API path, starts an activity, taps its views and asserts on
 * the requests sent and the views shown. Views are reached through the fragment that owns them or
 * through RecyclerView rows. Most tests call settle or waitFor between a tap and an assertion so
 * that replies have arrived and the views have updated.
 */
package com.unicom.eventmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unicom.eventmodule.activity.DabbleEventDrownActivity;
import com.unicom.eventmodule.activity.EventAddDabbleActivity;
import com.unicom.eventmodule.activity.EventDabbleDetailActivity;
import com.unicom.eventmodule.activity.EventDrownActivity;
import com.unicom.eventmodule.fragment.DabbleUpFragment;
import com.unicom.eventmodule.fragment.SubDabbleUpFragment;
import com.unicom.jinhuariver.App;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class DabblePlaceTest extends EventTestCase {

    private static final String LIST = "apievent/dabblePlace/app/getDabblePlaceList";

    @Before
    public void user() {
        // The user has three region codes. The reach search below asserts that only the first two
        // are sent as regionCode.
        login("{\"userId\":1,\"name\":\"张三\",\"adminRegion\":\"浙江省/金华市/婺城区\","
                + "\"adminRegionCode\":\"330000000000,330700000000,330702000000\",\"userRoles\":[{\"role\":\"#YWHZ\",\"roleName\":\"河长\"}]}");
    }

    /**
     * Returns the root view of the first attached fragment of the given type. If no such fragment
     * exists, the AssertionError names the type, so the test fails with a readable message.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the body of the most recent request to the path as a JSON object. On an empty request
     * list, index size() - 1 would be -1 and get would throw.
     */
    private JsonObject postedJson(String apiPath) {
        lastRequest(apiPath);
        // The body is cloned before readUtf8, so reading here consumes only the copy and the
        // recorded buffer stays readable for later calls.
        return JsonParser.parseString(requests(apiPath).get(requests(apiPath).size() - 1).getBody().clone().readUtf8())
                .getAsJsonObject();
    }

    /**
     * Returns the row at the given position of the RecyclerView with id list in the activity.
     */
    private static View facility(Activity activity, int list, int position) {
        return item(activity.findViewById(list), position);
    }

    @Test
    public void drowningTabListsTheReachesOfTheRegionSearchesAndOpensOne() {
        // needCheck true is what the row status assertion below expects to be shown as 未摸排.
        answer("apipatrol/patrolRiver/findReachList", "{\"list\":[{\"id\":9,\"name\":\"白沙溪\",\"chiefName\":\"李四\",\"dabblePlaceNum\":2,\"needCheck\":true}]}");
        EventDrownActivity screen = start(EventDrownActivity.class, EventDrownActivity.newIntent(App.getInstance(), 29.1, 119.6));

        Map<String, String> query = form(lastRequest("apipatrol/patrolRiver/findReachList"));
        assertEquals("330000000000,330700000000", query.get("regionCode"));
        View root = page(screen, DabbleUpFragment.class);
        View reach = item(root.findViewById(R.id.rv_list), 0);
        assertEquals("白沙溪", ((TextView) reach.findViewById(R.id.text_dabble_position)).getText().toString());
        assertEquals("未摸排", ((TextView) reach.findViewById(R.id.text_reach_status)).getText().toString());

        ((EditText) root.findViewById(R.id.ev_search)).setText("白沙");
        root.findViewById(R.integer.dabble_search_click).performClick();
        settle();
        // The typed text is sent as reachOrChiefName after the search control is tapped.
        assertEquals("白沙", form(lastRequest("apipatrol/patrolRiver/findReachList")).get("reachOrChiefName"));
        // The request count is saved so that the wait below ends only once the refresh has sent a
        // new request, not on the one already made by the search.
        final int searched = requests("apipatrol/patrolRiver/findReachList").size();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DabbleUpFragment) {
                ((DabbleUpFragment) fragment).refresh(); // pulled down: the search stays
            }
        }
        waitFor(() -> requests("apipatrol/patrolRiver/findReachList").size() > searched);
        assertEquals("白沙", form(lastRequest("apipatrol/patrolRiver/findReachList")).get("reachOrChiefName"));

        // Tapping the reach row passes its id as the string "9" and its needCheck flag as the
        // isNeedCheck extra.
        reach.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DabbleEventDrownActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getStringExtra("reachId"));
        assertTrue(opened.getBooleanExtra("isNeedCheck", false));
    }

    @Test
    public void anUncheckedReachIsCheckedBeforeItsPlacesAreListed() {
        // The last argument, true, marks the reach as not yet checked.
        answer("apievent/dabblePlace/app/checkDabblePlace", "\"ok\"");
        DabbleEventDrownActivity screen = start(DabbleEventDrownActivity.class, DabbleEventDrownActivity.newIntent(
                App.getInstance(), 29.1, 119.6, "330000000000,330700000000", "白沙溪", "9", true));
        View root = page(screen, SubDabbleUpFragment.class);
        // While the reach is unchecked, the swipe list is hidden.
        assertEquals(View.GONE, root.findViewById(R.integer.sub_dabble_swipe).getVisibility());

        root.findViewById(R.id.btn_check).performClick();
        // The check runs only after the confirm dialog's positive button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals("9", posted("apievent/dabblePlace/app/checkDabblePlace").get("reachId"));
        settle();
        // Once the check reply is handled, the list is shown and the check control is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.integer.sub_dabble_swipe).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.integer.sub_dabble_check).getVisibility());
    }

    @Test
    public void theRiverPickerAsksForTheFirstReachesAfterAFullPageOfPlaces() {
        StringBuilder places = new StringBuilder();
        // Builds 20 place objects with ids 1 to 20 and names 潭1 to 潭20. Only the first has no
        // leading comma, so the array is valid JSON.
        for (int id = 1; id <= 20; id++) {
            places.append(id == 1 ? "" : ",").append("{\"id\":").append(id).append(",\"name\":\"潭").append(id).append("\"}");
        }
        answer(LIST, "{\"dabblePlaceList\":[" + places + "]}");
        answer("apipatrol/patrolRiver/findReachList", "{\"list\":[{\"id\":9,\"name\":\"白沙溪\",\"needCheck\":false}]}");
        DabbleEventDrownActivity screen = start(DabbleEventDrownActivity.class, DabbleEventDrownActivity.newIntent(
                App.getInstance(), 29.1, 119.6, "330000000000,330700000000", "白沙溪", "9", false));
        // The list request must exist and its reply must be handled before the picker is opened.
        lastRequest(LIST);
        settle();

        page(screen, SubDabbleUpFragment.class).findViewById(R.id.btn_river).performClick();
        // After a list of 20 places, opening the river picker requests page 1 of the reaches.
        assertEquals("1", form(lastRequest("apipatrol/patrolRiver/findReachList")).get("page"));
    }

    @Test
    public void aDabblePlaceIsListedAddedAndUpdatedInItsDetail() {
        answer(LIST, "{\"dabblePlaceList\":[{\"id\":3,\"name\":\"石门潭\",\"reachName\":\"白沙溪\",\"userName\":\"张三\",\"createTime\":\"2020-06-01\"}]}");
        answer("apievent/dabblePlace/addDabblePlace", "\"新增成功\"");
        answer("apievent/dabblePlace/app/getDabblePlaceDetail", "{\"id\":3,\"name\":\"石门潭\",\"reachId\":9,\"reachName\":\"白沙溪\","
                + "\"latitude\":29.1,\"longitude\":119.6,\"sizeType\":2,\"description\":\"深潭\",\"photos\":\"http://files/d1.jpg\","
                + "\"safetyWarningBoardNumNow\":2,\"safetyWarningBoardPhotos\":\"http://files/w1.jpg\",\"otherWarningName\":\"警示灯\","
                + "\"otherWarningNumNow\":1,\"lifebuoyNumNow\":4,\"businessStatus\":true,\"placeType\":1}");
        answer("apievent/dabblePlace/updateDabblePlace", "\"调整成功\"");
        DabbleEventDrownActivity screen = start(DabbleEventDrownActivity.class, DabbleEventDrownActivity.newIntent(
                App.getInstance(), 29.1, 119.6, "330000000000,330700000000", "白沙溪", "9", false));

        View root = page(screen, SubDabbleUpFragment.class);
        // The place list is requested with the reachId that came from the intent.
        assertEquals("9", form(lastRequest(LIST)).get("reachId"));
        assertEquals("白沙溪", ((TextView) root.findViewById(R.integer.sub_dabble_river)).getText().toString());
        RecyclerView places = root.findViewById(R.id.rv_list);
        assertEquals("石门潭", ((TextView) item(places, 0).findViewById(R.id.text_dabble_position)).getText().toString());

        // add
        root.findViewById(R.id.btn_drown).performClick();
        EventAddDabbleActivity add = next(screen, EventAddDabbleActivity.class);
        assertEquals("白沙溪", text(add, R.id.text_river));
        type(add, R.id.text_dabble, "龙门滩");
        // This size option is sent as sizeType 1 in the JSON below.
        click(add, R.id.rb_50_below);
        type(add, R.id.text_dabble_des, "浅滩");
        // Tapping the first facility row's button comes before its count field is used, and that
        // field is then filled with 3.
        facility(add, R.id.recycle_warn, 0).findViewById(R.id.btn_item).performClick();
        EditText boards = facility(add, R.id.recycle_warn, 0).findViewById(R.id.text_num);
        boards.requestFocus();
        boards.setText("3");
        // These two options are sent as businessStatus true and placeType 1.
        click(add, R.id.rb_yse);
        click(add, R.id.rb_open_mode);
        // The list request count before the commit is saved, so the check after settle proves the
        // list was reloaded after the add.
        int listed = requests(LIST).size();
        click(add, R.id.btn_commit);

        JsonObject added = postedJson("apievent/dabblePlace/addDabblePlace");
        assertEquals("龙门滩", added.get("name").getAsString());
        assertEquals(1, added.get("sizeType").getAsInt());
        assertEquals("浅滩", added.get("description").getAsString());
        assertEquals(9, added.get("reachId").getAsInt());
        assertEquals("白沙溪", added.get("reachName").getAsString());
        assertEquals(29.1, added.get("latitude").getAsDouble(), 1e-9);
        assertEquals(3, added.get("safetyWarningBoardNumNow").getAsInt());
        assertTrue(added.get("businessStatus").getAsBoolean());
        assertEquals(1, added.get("placeType").getAsInt());
        settle();
        // After a successful add, the add screen finishes.
        assertTrue(add.isFinishing());
        assertTrue(requests(LIST).size() > listed);

        // detail and update
        item(places, 0).findViewById(R.id.text_exchange_info).performClick();
        EventDabbleDetailActivity detail = next(screen, EventDabbleDetailActivity.class);
        assertEquals("3", form(lastRequest("apievent/dabblePlace/app/getDabblePlaceDetail")).get("id"));
        settle();
        assertEquals("石门潭", text(detail, R.id.text_dabble));
        assertEquals("白沙溪", text(detail, R.id.text_river));
        // sizeType 2 in the detail reply selects this scale option.
        assertEquals(R.id.rb_50_500_middle, ((RadioGroup) detail.findViewById(R.id.rg_dabble_scale)).getCheckedRadioButtonId());
        View board = facility(detail, R.id.recycle_warn, 0);
        // safetyWarningBoardNumNow 2 in the reply checks the first facility row and fills its
        // count with 2.
        assertTrue(((CheckBox) board.findViewById(R.id.ck_title)).isChecked());
        assertEquals("2", ((TextView) board.findViewById(R.id.text_num)).getText().toString());
        type(detail, R.id.text_dabble, "石门深潭");
        click(detail, R.id.btn_commit);

        // Only the name was edited. Every other asserted field (description, photos, counts,
        // otherWarningName, placeType) is sent back unchanged from the detail reply.
        JsonObject updated = postedJson("apievent/dabblePlace/updateDabblePlace");
        assertEquals(3, updated.get("id").getAsInt());
        assertEquals("石门深潭", updated.get("name").getAsString());
        assertEquals(9, updated.get("reachId").getAsInt());
        assertEquals(2, updated.get("sizeType").getAsInt());
        assertEquals("深潭", updated.get("description").getAsString());
        assertEquals("http://files/d1.jpg", updated.get("photos").getAsString());
        assertEquals(2, updated.get("safetyWarningBoardNumNow").getAsInt());
        assertEquals("http://files/w1.jpg", updated.get("safetyWarningBoardPhotos").getAsString());
        assertEquals("警示灯", updated.get("otherWarningName").getAsString());
        assertEquals(4, updated.get("lifebuoyNumNow").getAsInt());
        assertEquals(1, updated.get("placeType").getAsInt());
        settle();
        // After a successful update, the detail screen finishes.
        assertTrue(detail.isFinishing());
    }
}
