/*
 * Drives the river-chief address book through Robolectric, from the region list to dialing a
 * chief. A saved user profile supplies the region codes, stubbed JSON replies feed the region and
 * chief lists, and each screen is built from the intent the previous screen started. The shared
 * helpers do three things: wait until a RecyclerView has both the expected item count and that
 * many laid-out children, read a row's text, and pull the searched name back out of the last
 * recorded chief request. The single test also checks that a second search on the chief screen
 * empties the list and sends a second request.
 */
package com.unicom.addressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.addressbook.activity.AddressBookChiefRecyclerActivity;
import com.unicom.addressbook.activity.AddressBookPersonnelInformationActivity;
import com.unicom.addressbook.activity.AddressBookRegionRecyclerActivity;
import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;
import java.util.concurrent.Callable;

public class AddressBookTest extends AppTestCase {

    private static final String REGIONS = "apibase/region/app/regionCodeList";
    private static final String ADDRESS_BOOK = "apibase/river/chief/addressBook";

    /**
     * Waits until the adapter reports the row count and the RecyclerView has that many child
     * views, so later getChildAt calls find laid-out rows; with rows 0 it waits for an emptied
     * list.
     */
    private static void waitForRows(final Activity activity, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = activity.findViewById(R.id.rv_list);
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
            }
        });
    }

    private static String text(Activity activity, int row, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Takes everything after the first name= in the last chief request path and URL-decodes it, so
     * it relies on name being the final query parameter.
     */
    private String lastName() throws Exception {
        String path = lastRequest(ADDRESS_BOOK).getPath();
        return URLDecoder.decode(path.substring(path.indexOf("name=") + 5), "UTF-8");
    }

    @Test
    public void chiefSearchSendsTheTypedNameListsTheChiefsFoundAndDialsOne() throws Exception {
        // The profile must be saved first, because its region codes decide which parent region the
        // first screen asks for.
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"token\":\"t\",\"adminRegion\":\"浙江省/金华市\",\"adminRegionCode\":\"330000000000,330700000000\"}",
                UserModel.class));
        answer(REGIONS, "{\"regionCode\":[{\"code\":\"330700000000\",\"name\":\"金华市\",\"leaf\":false,\"total\":12}]}");
        Activity regions = Robolectric.buildActivity(AddressBookRegionRecyclerActivity.class).setup().get();
        waitForRows(regions, 1);
        // A region row shows its name, two spaces, then its total in parentheses, so a total of 12
        // gives 金华市  (12).
        assertEquals("金华市  (12)", text(regions, 0, R.id.tv_contact_name));
        // The parentCode sent here is the first of the two codes saved in the profile.
        assertEquals("/" + REGIONS + "?parentCode=330000000000", lastRequest(REGIONS).getPath());

        // a name typed on the region screen opens the chief list, which searches it
        ((EditText) regions.findViewById(R.id.ev_search)).setText("张三");
        regions.findViewById(R.integer.address_book_tv_search).performClick();
        Intent search = shadowOf(regions).getNextStartedActivity();
        assertEquals(AddressBookChiefRecyclerActivity.class.getName(), search.getComponent().getClassName());

        answer(ADDRESS_BOOK, "{\"reachChiefList\":[{\"id\":\"5\",\"name\":\"张三\",\"phone\":\"13800000000\","
                + "\"duty\":\"镇长\",\"adminRegion\":\"婺城区\",\"politicalStatus\":\"党员\",\"chiefRole\":\"镇级河长\"}]}");
        Activity chiefs = Robolectric.buildActivity(AddressBookChiefRecyclerActivity.class, search).setup().get();
        waitForRows(chiefs, 1);
        assertEquals("张三", lastName());
        assertEquals("张三", text(chiefs, 0, R.id.tv_name));
        assertEquals("13800000000", text(chiefs, 0, R.id.tv_phone));
        assertEquals("镇长", text(chiefs, 0, R.id.tv_duty));

        // a tapped chief opens the personal page, which dials the number
        ((RecyclerView) chiefs.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Intent info = shadowOf(chiefs).getNextStartedActivity();
        Activity person = Robolectric.buildActivity(AddressBookPersonnelInformationActivity.class, info).setup().get();
        assertEquals("张三", ((TextView) person.findViewById(R.id.tv_title)).getText().toString());
        // The political-status field shows 是 for this chief, whose politicalStatus is 党员.
        assertEquals("是", ((TextView) person.findViewById(R.id.tv_ps)).getText().toString());
        person.findViewById(R.id.ll_call).performClick();
        Intent dial = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // a new name searched on the chief list that finds nobody empties the list
        answer(ADDRESS_BOOK, "{\"reachChiefList\":[]}");
        ((EditText) chiefs.findViewById(R.id.ev_search)).setText("李四");
        settle(); // Butter Knife lets clicks through again on the next loop
        chiefs.findViewById(R.integer.address_book_iv_search).performClick();
        waitForRows(chiefs, 0);
        assertEquals("李四", lastName());
        // There are two requests in all: the search carried in from the region screen and the new
        // one for 李四.
        assertEquals(2, requests(ADDRESS_BOOK).size());
    }
}
