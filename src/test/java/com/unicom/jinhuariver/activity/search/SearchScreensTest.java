/*
 * Drives the search screens against the test server: the name search screen, the region rank
 * screen it opens, and the search history screen. Each test queues a canned JSON reply for an API
 * path and builds an activity. It then checks the query parameters the server recorded and the
 * rows the lists show. The search test chains two screens: the Intent captured from the search
 * activity is fed into the rank activity, so the rank screen's request is built from the extras
 * the search screen put there.
 */
package com.unicom.jinhuariver.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.jinhuariver.R;
import com.unicom.test.AppTestCase;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class SearchScreensTest extends AppTestCase {

    /**
     * API paths are written without a leading slash and are used both to queue replies and to look
     * up recorded requests.
     */
    private static final String SEARCH = "apistatistic/report/assess/search_by_name";
    private static final String HISTORY = "apistatistic/search/history/fetch";
    private static final String CLEAR = "apistatistic/search/history/clear";

    /**
     * Reads the text of a TextView under root; it throws ClassCastException if the id names some
     * other kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out, so a fixed 480
        // by 800 pass is forced first. Without it findViewHolderForAdapterPosition returns null
        // and the itemView read fails. Rows below the 800 px height still get no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchSendsTheTypedNameListsTheChiefsAndOpensTheRank() {
        answer(SEARCH, "[{\"chiefName\":\"张三\",\"score\":92,\"diff\":1,\"belongRegionCode\":13001362071680,"
                + "\"belongRegionCodeStr\":\"金华市婺城区\",\"chiefLevel\":6},{\"chiefName\":\"张三丰\",\"score\":88,\"diff\":-2}]");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("name", "张")).setup().get();
        // The name extra is searched as soon as the screen is set up, so the first request already
        // carries it as the input parameter.
        assertEquals("张", lastRequest(SEARCH).getRequestUrl().queryParameter("input"));

        // An empty box is refused with a toast and no request. settle lets any stray request
        // arrive before the count is read, and the count stays at the single request from setup.
        activity.etSearch.setText("");
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入河长姓名！", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, requests(SEARCH).size());

        activity.etSearch.setText("张三");
        activity.findViewById(R.id.tv_search).performClick();
        // The second search goes out asynchronously, so the test polls until the server has
        // recorded it.
        waitFor(() -> requests(SEARCH).size() == 2);
        assertEquals("张三", lastRequest(SEARCH).getRequestUrl().queryParameter("input"));
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("张三", text(first, R.id.tv_chiefName));
        // The integer score 92 in the reply is shown as 92.0, so the screen formats it as a
        // floating value.
        assertEquals("92.0", text(first, R.id.tv_score));
        assertEquals(View.GONE, activity.tvEmpty.getVisibility());

        // Tapping a row passes that chief's region code and level to the rank screen as extras.
        // The code is too large for an int, so it is read back with getLongExtra.
        first.performClick();
        Intent rank = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchRankRecyclerActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(13001362071680L, rank.getLongExtra("belongRegionCode", 0));
        assertEquals(6, rank.getIntExtra("chiefLevel", 0));

        answer("apistatistic/report/assess/search_by_region", "{\"list\":[{\"chiefName\":\"李四\",\"score\":95,\"diff\":0},"
                + "{\"chiefName\":\"张三\",\"score\":92,\"diff\":1}]}");
        // The captured Intent is reused so the rank screen reads the same extras. Its request
        // sends them back as strings, with paging starting at 1.
        SearchRankRecyclerActivity rankActivity = Robolectric.buildActivity(SearchRankRecyclerActivity.class, rank).setup().get();
        RecordedRequest query = lastRequest("apistatistic/report/assess/search_by_region");
        assertEquals("13001362071680", query.getRequestUrl().queryParameter("belongRegionCode"));
        assertEquals("6", query.getRequestUrl().queryParameter("chiefLevel"));
        assertEquals("1", query.getRequestUrl().queryParameter("pageIndex"));
        settle();
        // The label matches belongRegionCodeStr from the search reply; the region reply itself
        // holds no region name.
        assertEquals("金华市婺城区", rankActivity.tvRegion.getText().toString());
        RecyclerView rankList = rankActivity.findViewById(R.id.rv_list);
        assertEquals(2, rankList.getAdapter().getItemCount());
        assertEquals("李四", text(row(rankList, 0), R.id.tv_name));
    }

    @Test
    public void historyListsPastSearchesSearchesAgainOnTapAndClearingEmptiesIt() {
        // The reply repeats one name, yet only two tags appear, so duplicates are dropped before
        // display.
        answer(HISTORY, "[\"张三\",\"李四\",\"张三\"]");
        answer(CLEAR, "{}");
        ActivityController<SearchHistoryActivity> screen = Robolectric.buildActivity(SearchHistoryActivity.class).setup();
        SearchHistoryActivity activity = screen.get();
        // History is requested with a howMany limit of 30.
        assertEquals("30", lastRequest(HISTORY).getRequestUrl().queryParameter("howMany"));
        settle();
        TagFlowLayout tags = activity.findViewById(R.id.id_flowlayout);
        assertEquals(2, tags.getChildCount());

        View tag = tags.getChildAt(0);
        // The tag's text is read rather than assumed, so the check holds whichever order the
        // unique names end up in.
        String name = ((TextView) ((com.zhy.view.flowlayout.TagView) tag).getTagView()).getText().toString();
        tag.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(name, search.getStringExtra("name"));

        // The clear request must reach the server, and the tags are already gone once it has.
        activity.findViewById(R.id.iv_dustbin).performClick();
        lastRequest(CLEAR);
        assertEquals(0, tags.getChildCount());

        settle();
        // With nothing left, a second tap only shows a toast. The final counts show that neither a
        // second clear nor a reload of history was sent.
        activity.findViewById(R.id.iv_dustbin).performClick();
        assertEquals("暂无历史记录", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, requests(CLEAR).size());
        assertEquals(1, requests(HISTORY).size());
        // Destroying the controller takes the activity through the rest of its lifecycle before
        // the test ends.
        screen.destroy();
    }
}
