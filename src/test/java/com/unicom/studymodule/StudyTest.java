/*
 * Checks the study article list from end to end. It covers the first-page request, how one row is
 * rendered, the intent a tap starts, the detail's web address and check-in post, and the reload of
 * the list once the detail is left.
 */
package com.unicom.studymodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.WebView;
import com.unicom.studymodule.activity.StudyDetailActivity;
import com.unicom.studymodule.activity.StudyRecyclerActivity;
import com.unicom.studymodule.network.StudyApiPath;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class StudyTest extends AppTestCase {

    @Test
    public void theListShowsTheServersArticlesAndOpensTheTappedOne() {
        answer(StudyApiPath.GET_STUDY_RECYCLER, "{\"list\":[{\"id\":41,\"title\":\"河长制条例\",\"source\":\"水利局\","
                + "\"publishTime\":\"2020-05-01\",\"type\":2,\"read\":false}]}");
        Activity list = Robolectric.buildActivity(StudyRecyclerActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.rv_list);
        // Rows appear only after the reply is bound, so the test polls for the single row.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 1;
            }
        });
        String query = lastRequest(StudyApiPath.GET_STUDY_RECYCLER).getPath();
        assertTrue(query, query.contains("page=1") && query.contains("pageSize=10"));
        assertEquals("河长制条例", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Type 2 is shown as this tag, and source and publishTime are joined with one space into
        // tv_publisher.
        assertEquals("政策法规", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("水利局 2020-05-01", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_publisher)).getText().toString());

        // the tapped unread article opens in the web view, marked unread
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The id travels as a long extra. The defaults of 0 and true make a missing extra fail
        // both asserts.
        assertEquals(41, open.getLongExtra("id", 0));
        assertFalse(open.getBooleanExtra("isRead", true));
        StudyDetailActivity detail = Robolectric.buildActivity(StudyDetailActivity.class, open).setup().get();
        String url = ((WebView) detail.findViewById(R.id.mWebView)).getUrl();
        // The unread flag becomes isRead=0 in the page query. Only the prefix is compared, because
        // more parameters follow the ampersand.
        assertTrue(url, url.startsWith("https://study.example/detail/41?isRead=0&"));
        // Opening the detail also posts a form-encoded check-in that carries the article id.
        assertEquals("articleId=41", lastRequest("apijob/learn/checkin").getBody().readUtf8());

        // leaving it refreshes the list
        detail.back();
        // A second list request shows that leaving the detail made the list load again.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(StudyApiPath.GET_STUDY_RECYCLER).size() == 2;
            }
        });
    }
}
