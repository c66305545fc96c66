/*
 * Signs in as users read from a JSON file of users on disk, then opens screens from several
 * modules under Robolectric. signInAs looks up a user by key and passes that user's profile
 * object, written back out as JSON, to the shared signIn helper. open builds an activity through
 * setup and lets pending work settle before returning it. Most tests pass simply when every screen
 * builds and settles without throwing; the address book test also counts the region path the
 * screen lays out.
 */
package com.unicom.jinhuariver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unicom.addressbook.activity.AddressBookRegionRecyclerActivity;
import com.unicom.eventmodule.activity.EventDrownActivity;
import com.unicom.fourchaosmodule.activity.fourChaos.FourChaosDealActivity;
import com.unicom.riverpatrol.activity.PatrolRecordOrLogRecyclerActivity;
import com.unicom.riverpatrolstatistics.activity.PatrolSummaryTabActivity;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The users that the platform stand-in ships open the screens that lay out their region, one level a name. */
public class ShippedUsersTest extends AppTestCase {

    private static void signInAs(String username) throws Exception {
        // The path is relative, so the file is found only when tests run from the directory that
        // holds it. An unknown user key makes getAsJsonObject return null, and the next call then
        // fails.
        JsonObject users = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/users.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        signIn(users.getAsJsonObject(username).get("profile").toString());
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup drives the screen through create, start and resume, so layout and any start-up
        // requests happen before settle runs.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void chiefOpensDrowningAndTheAddressBook() throws Exception {
        signInAs("chief");
        open(EventDrownActivity.class, EventDrownActivity.newIntent(App.getInstance(), 29.1, 119.6));
        Activity book = open(AddressBookRegionRecyclerActivity.class, null);
        // the address book starts one level above the chief's village: 金华市 > 婺城区 > 城西街道
        assertEquals(3, ((ViewGroup) book.findViewById(com.unicom.region.R.id.ll_area)).getChildCount());
    }

    @Test
    public void managerOpensPatrolSummaryManagementAndAFourChaosCase() throws Exception {
        signInAs("manager");
        // No assertion follows in this test: it passes when each screen builds and settles without
        // throwing.
        open(PatrolSummaryTabActivity.class, null);
        // The same screen is opened with srcPage 2 and then 3, so each branch it takes on that
        // extra gets built.
        open(PatrolRecordOrLogRecyclerActivity.class, new Intent().putExtra("srcPage", 2));
        open(PatrolRecordOrLogRecyclerActivity.class, new Intent().putExtra("srcPage", 3));
        open(FourChaosDealActivity.class, new Intent().putExtra("id", "31").putExtra("isTrue", "true"));
    }
}
