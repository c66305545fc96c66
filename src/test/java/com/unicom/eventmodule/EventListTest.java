package com.unicom.eventmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.eventmodule.activity.EventDetailActivity;
import com.unicom.eventmodule.activity.EventRecyclerActivity;

import org.junit.Test;

import java.util.Map;

public class EventListTest extends EventTestCase {

    @Test
    public void todoListShowsTheServersEventsAndOpensTheTappedOne() {
        answer("apievent/list/todo", "{\"list\":["
                + "{\"id\":31,\"river\":\"白沙溪\",\"type\":\"生活垃圾\",\"reportTime\":\"2020-05-01 10:00\",\"content\":\"河面漂浮垃圾\",\"outTime\":true,\"checkstatus\":false},"
                + "{\"id\":32,\"river\":\"梅溪\",\"type\":\"违法捕鱼\",\"reportTime\":\"2020-05-02 09:00\",\"content\":\"电鱼\",\"outTime\":false,\"checkstatus\":true}]}");
        answer("apievent/check", "{}");
        EventRecyclerActivity activity = start(EventRecyclerActivity.class, new Intent().putExtra("type", 1));

        Map<String, String> query = form(lastRequest("apievent/list/todo"));
        assertEquals("1", query.get("page"));
        assertEquals("20", query.get("pageSize"));
        assertEquals("待办问题", text(activity, R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = item(list, 0);
        assertEquals("生活垃圾", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("白沙溪", ((TextView) first.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("河面漂浮垃圾", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // tv_status is visible on the first row, whose event has outTime true.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_status).getVisibility());
        // The red dot follows checkstatus: it is shown for event 31 (false) and gone for event 32
        // (true).
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_redponit).getVisibility());
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.iv_redponit).getVisibility());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("outTime", false));
        Map<String, String> check = posted("apievent/check");
        assertEquals("31", check.get("eventId"));
        assertEquals("todo", check.get("type"));

        // Event 32 already has checkstatus true, so the check count stays at 1. Its outTime of
        // false reaches the detail Intent, and the default of true passed to getBooleanExtra
        // proves the extra is really set.
        item(list, 1).performClick();
        settle();
        assertEquals(1, requests("apievent/check").size());
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("outTime", true));
    }
}
