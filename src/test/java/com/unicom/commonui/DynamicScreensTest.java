/*
 * Follows the news list from its first page to the detail screen. Stubbed pages of JSON feed
 * DynamicListActivity, and scrolling to the last row makes the list request the next page. Tapping
 * a row starts DynamicDetailActivity, whose web view URL carries the item id and the global token.
 */
package com.unicom.commonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.WebView;
import com.unicom.commonui.activity.DynamicDetailActivity;
import com.unicom.commonui.activity.DynamicListActivity;
import com.unicom.network.NetworkGlobal;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class DynamicScreensTest extends AppTestCase {

    private static final String LIST = "apipublish/publishLists/app";

    /**
     * Builds a reply of count items numbered from from, each with publishId 100 + i and title 动态i;
     * page(1, 20) yields ids 101 to 120 and page(21, 5) yields ids 121 to 125.
     */
    private static String page(int from, int count) {
        StringBuilder sb = new StringBuilder("{\"list\":[");
        for (int i = from; i < from + count; i++) {
            if (i > from) sb.append(',');
            sb.append("{\"publishId\":").append(100 + i).append(",\"title\":\"动态").append(i)
                    .append("\",\"releaseTime\":\"2024-05-0").append(i % 9 + 1).append("\",\"img\":\"\"}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void listLoadsPagesAndOpensTheTappedDynamic() {
        answer(LIST, page(1, 20));
        DynamicListActivity activity = Robolectric.buildActivity(DynamicListActivity.class).setup().get();
        final RecyclerView rv = activity.findViewById(R.id.rv_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 20;
            }
        });
        // The first request asks for page 1 with 20 per page, which matches the 20 items served.
        assertTrue(lastRequest(LIST).getPath().contains("page=1"));
        assertTrue(lastRequest(LIST).getPath().contains("pageSize=20"));

        // scrolling to the end asks for page 2 and appends it
        answer(LIST, page(21, 5));
        // Bringing row 19, the last of the 20, into view makes the list fetch page 2; the five
        // items served bring the count to 25.
        rv.scrollToPosition(19);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 25;
            }
        });
        assertTrue(lastRequest(LIST).getPath().contains("page=2"));

        rv.scrollToPosition(0);
        settle();
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("动态1", ((TextView) first.itemView.findViewById(R.id.tv_dynamic_title)).getText().toString());
        first.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row came from i = 1, so its publishId is 100 + 1 = 101.
        assertEquals(101L, detail.getLongExtra("publishId", 0));

        // The token is set before the detail screen is built, since its URL is formed during setup
        // and must end with atoken=tk.
        NetworkGlobal.token = "tk";
        DynamicDetailActivity detailActivity = Robolectric.buildActivity(DynamicDetailActivity.class, detail).setup().get();
        String url = ((WebView) detailActivity.findViewById(R.id.webView)).getUrl();
        assertTrue(url, url.endsWith("/detailPage/101?atoken=tk"));
    }
}
