package com.unicom.riverpatrolstatistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * A signed-in district manager, a host for the statistics fragments, and readers for what a screen shows.
 * The screen is a phone of today's size: the statistics screens hold a chart above their list.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class StatisticsTestCase extends AppTestCase {

    /**
     * Province, city and county codes in that order, matching adminRegion. The last one is the
     * county the lists ask for until another region is picked.
     */
    protected static final String ADMIN_CODE = "330000000000,330700000000,330702000000";

    /** Any plain screen of the app, to hold a fragment the way the main screen does. */
    public static class Host extends BaseTopTopActivity {
        /**
         * Sets the app theme before super.onCreate, because a theme has to be in place before any
         * view of the screen is inflated.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.unicom.jinhuariver.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * setup() drives the screen through create, start and resume and makes it visible, so its
     * first requests may already be sent on return.
     */
    protected <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <A extends Activity> A start(Class<A> screen) {
        return start(screen, null);
    }

    /**
     * Idles the main looper so that whatever the click posts, such as a dialog or a started
     * screen, has run before the test checks.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Screens take their user and default region from this saved profile, so call it before
     * starting a screen.
     */
    protected void signInManager() {
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"userId\":9,\"name\":\"王五\",\"token\":\"t\",\"adminRegion\":\"浙江/金华市/婺城区\","
                        + "\"adminRegionCode\":\"" + ADMIN_CODE + "\","
                        + "\"userRoles\":[{\"role\":\"QJGLY\",\"roleName\":\"区级管理员\"}]}", UserModel.class));
    }

    protected <F extends Fragment> F host(F fragment) {
        // commitNow attaches the fragment to the host's content frame at once, so the fragment has
        // its view when this returns.
        start(Host.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    protected static String text(View root, int id) {
        // Throws if id is missing from root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in each row the list shows. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads only rows laid out as children, so rows scrolled out of view are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /**
     * The y values in entry order, e.g. pie slices of 60 and 40 give [60.0, 40.0].
     */
    protected static List<Float> ys(List<? extends Entry> entries) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : entries) {
            ys.add(e.y);
        }
        return ys;
    }

    protected static String query(RecordedRequest request, String name) {
        // Returns the decoded first value of name, or null when the request has no such parameter.
        return request.getRequestUrl().queryParameter(name);
    }

    /** Waits until the fragment at index of a tab host has its view. */
    protected static View viewOf(final Fragment[] fragments, final int index) {
        // A tab host fills its fragment slots lazily, so both the slot and its view may still be
        // null right after the tab is selected.
        waitFor(() -> fragments[index] != null && fragments[index].getView() != null);
        return fragments[index].getView();
    }

    /** Waits until the list shows count rows. */
    protected static void waitForRows(final RecyclerView list, final int count) {
        // Requires the laid-out child count too, because the adapter can hold the items before the
        // list has attached rows for them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
    }
}
