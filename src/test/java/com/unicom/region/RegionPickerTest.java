/*
 * Checks the region and basin pickers by building, by hand, the top bar layout they look up.
 * openScreen stores a user whose admin region is a province and city, and opens a bare
 * BaseTopTopActivity. It gives the activity a layout holding the four ids the pickers use, and
 * registers the test on the EventBus so that a pick, posted as an event, lands in regionEvent or
 * basinEvent. Each test queues the server's list, taps a selector, waits until the popup's list
 * shows the rows, and taps through them.
 */
package com.unicom.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.region.model.event.SelectBasinEvent;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiPath;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.region.util.BasinManagerUtil;
import com.unicom.test.AppTestCase;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class RegionPickerTest extends AppTestCase {

    private Activity activity;
    private View host;
    private SelectRegionEvent regionEvent;
    private SelectBasinEvent basinEvent;

    @Subscribe
    public void onRegion(SelectRegionEvent event) {
        regionEvent = event;
    }

    @Subscribe
    public void onBasin(SelectBasinEvent event) {
        basinEvent = event;
    }

    @Before
    public void openScreen() {
        // The province and city codes are comma-separated in the same order as the names; the
        // picker's first two requests walk this chain.
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"token\":\"t\",\"adminRegion\":\"浙江省/金华市\",\"adminRegionCode\":\"330000000000,330700000000\"}",
                UserModel.class));
        activity = Robolectric.buildActivity(BaseTopTopActivity.class).setup().get();
        // the top bar of a statistics or patrol screen: the picked region, the region and basin pickers
        LinearLayout main = new LinearLayout(activity);
        main.setId(R.id.ll_main);
        main.addView(view(new LinearLayout(activity), R.id.ll_area));
        main.addView(view(new TextView(activity), R.id.tv_select_area));
        main.addView(view(new LinearLayout(activity), R.id.ll_basin));
        main.addView(view(new TextView(activity), R.id.tv_select_basin));
        activity.setContentView(main);
        host = main;
        // Registered once the layout exists, and unregistered in closeScreen so no test leaves a
        // subscriber behind.
        EventBus.getDefault().register(this);
    }

    @After
    public void closeScreen() {
        EventBus.getDefault().unregister(this);
    }

    private static View view(View view, int id) {
        view.setId(id);
        return view;
    }

    /**
     * Joins the tv_area text of each child with a trailing bar, so one child gives "X|" and an
     * empty bar gives "".
     */
    private static String areaBar(View host) {
        LinearLayout bar = host.findViewById(R.id.ll_area);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            sb.append(((TextView) bar.getChildAt(i).findViewById(R.id.tv_area)).getText()).append('|');
        }
        return sb.toString();
    }

    /** Waits until the latest popup's list shows this many rows and gives the popup. */
    private static PopupWindow popupWithRows(final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
                // The popup may not exist yet, or its list may still be filling from the reply, so
                // both are checked. getChildCount counts laid-out rows, which equals rows only
                // once the reply is bound.
                return popup != null && ((RecyclerView) popup.getContentView().findViewById(R.id.rv_list)).getChildCount() == rows;
            }
        });
        return shadowOf(App.getInstance()).getLatestPopupWindow();
    }

    private static String row(PopupWindow popup, int position) {
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_list);
        // Reads child views, so position counts from the first laid-out row rather than from the
        // adapter.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_region)).getText().toString();
    }

    @Test
    public void regionPickerListsTheServersRegionsUnderTheUsersCityAndPostsThePickedOne() {
        AreaManagerUtil areaManagerUtil = new AreaManagerUtil(activity, host);
        // From the stored user alone the bar already shows the city, before any server call.
        assertEquals("金华市|", areaBar(host));

        answer(RegionApiPath.GET_REGION_CODE_LIST_PATH, "{\"regionCode\":["
                + "{\"code\":\"330702000000\",\"name\":\"婺城区\",\"leaf\":false},"
                + "{\"code\":\"330703000000\",\"name\":\"金东区\",\"leaf\":false}]}");
        host.findViewById(R.id.tv_select_area).performClick();

        // the picker opens at the user's own city and lists its districts
        PopupWindow popup = popupWithRows(2);
        assertEquals("婺城区", row(popup, 0));
        assertEquals("金东区", row(popup, 1));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One request is expected per level of the stored chain: the province code first,
                // then the city code.
                return requests(RegionApiPath.GET_REGION_CODE_LIST_PATH).size() == 2;
            }
        });
        assertEquals("/" + RegionApiPath.GET_REGION_CODE_LIST_PATH + "?parentCode=330000000000",
                requests(RegionApiPath.GET_REGION_CODE_LIST_PATH).get(0).getPath());
        assertEquals("/" + RegionApiPath.GET_REGION_CODE_LIST_PATH + "?parentCode=330700000000",
                requests(RegionApiPath.GET_REGION_CODE_LIST_PATH).get(1).getPath());
        assertEquals("金华市", ((TextView) popup.getContentView().findViewById(R.id.tv_city)).getText().toString());

        RecyclerView list = popup.getContentView().findViewById(R.id.rv_list);
        // Tapping a non-leaf district shows it as the chosen area and asks for its children, but
        // posts nothing until OK is pressed.
        list.getChildAt(1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastRequest(RegionApiPath.GET_REGION_CODE_LIST_PATH).getPath().endsWith("parentCode=330703000000");
            }
        });
        assertEquals("金东区", ((TextView) popup.getContentView().findViewById(R.id.tv_area)).getText().toString());
        assertNull(regionEvent);

        // OK closes the popup and posts the pick; with no street tapped, that level is null.
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
        assertEquals("金华市", regionEvent.curCityRegionResp.getName());
        assertEquals("金东区", regionEvent.curAreaRegionResp.getName());
        assertNull(regionEvent.curStreetRegionResp);

        // the screen shows the picked region and asks the server with its codes
        areaManagerUtil.updateTopRegionView(regionEvent);
        assertEquals("金华市|金东区|", areaBar(host));
        // The region code is the user's stored chain followed by the picked district's code. In
        // the region text the province name loses its trailing 省.
        assertEquals("330000000000,330700000000,330703000000", areaManagerUtil.getRegionCode(regionEvent));
        assertEquals("浙江/金华市/金东区", areaManagerUtil.getRegion(regionEvent));
    }

    @Test
    public void basinPickerListsTopBasinsAndATappedLeafEndsThePick() {
        answer(RegionApiPath.GET_BASIN_LIST, "{\"riverList\":["
                + "{\"id\":7,\"name\":\"钱塘江\",\"leaf\":false},{\"id\":9,\"name\":\"瓯江\",\"leaf\":true}]}");
        // Constructed only for its effect of wiring the basin selector inside host; the instance
        // is not kept.
        new BasinManagerUtil(activity, host);
        host.findViewById(R.id.tv_select_basin).performClick();

        PopupWindow popup = popupWithRows(2);
        assertEquals("钱塘江", row(popup, 0));
        // Top-level basins are requested with no query parameters.
        assertEquals("/" + RegionApiPath.GET_BASIN_LIST, lastRequest(RegionApiPath.GET_BASIN_LIST).getPath());

        ((RecyclerView) popup.getContentView().findViewById(R.id.rv_list)).getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        assertEquals(9, basinEvent.curFirstRiver.getId());
        assertNull(basinEvent.curSecondRiver);
        assertEquals(1, requests(RegionApiPath.GET_BASIN_LIST).size());
    }
}
