/*
 * Checks the event detail screen and the screens it opens (deal, end, tag, supervise and
 * supervision feedback) against canned server answers. Each test opens event 5 through startDetail
 * and drives one follow-up screen with taps and typed text. It then reads the form that screen
 * posts and counts requests to the detail or list endpoint, which shows the data was fetched
 * again. The answers registered in the @Before method have to exist before startDetail, because
 * the detail is requested while the screen starts.
 */
package com.unicom.eventmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.eventmodule.activity.EventDealActivity;
import com.unicom.eventmodule.activity.EventDetailActivity;
import com.unicom.eventmodule.activity.EventEndActivity;
import com.unicom.eventmodule.activity.EventSuperviseActivity;
import com.unicom.eventmodule.activity.EventTagActivity;
import com.unicom.eventmodule.activity.SuperviseFeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import com.unicom.jinhuariver.App;

import java.util.Map;

public class EventDetailTest extends EventTestCase {

    /**
     * The signed-in user comes from login. Every flag in eventHandleAccessDto is true, so the
     * action, end, tag and supervise controls checked below are all offered. handleList holds
     * exactly one log entry and photos_before one picture.
     */
    @Before
    public void answers() {
        login("{\"userId\":1,\"name\":\"管理员\",\"adminRegion\":\"浙江省/金华市\",\"adminRegionCode\":\"330000000000,330700000000\","
                + "\"userRoles\":[{\"role\":\"superAdmin\",\"roleName\":\"管理员\"}]}");
        answer("apievent/detail", "{\"id\":5,\"latitude\":29.1,\"longitude\":119.6,\"process\":1,\"content\":\"河面漂浮垃圾\","
                + "\"river\":\"白沙溪\",\"type\":\"生活垃圾\",\"typeCode\":\"46\",\"reach_id\":\"7\",\"report_time\":\"2020-05-01 10:00:00\","
                + "\"photos_before\":\"http://files/p1.jpg\","
                + "\"handleList\":[{\"handle_man\":\"张三\",\"handle_type\":\"上报\",\"handle_time\":\"2020-05-01 10:00:00\",\"content\":\"请处理\",\"next_man\":\"李四\"}],"
                + "\"processList\":[{\"man_id\":11}],"
                + "\"eventHandleAccessDto\":{\"canSee\":true,\"canHandle\":true,\"canEnd\":true,\"canTag\":true,\"canSupervise\":true}}");
        // The next-handler answer has two people, with ids 21 and 22. The deal test's pick(1)
        // selects the second, so 22 is expected as next_id.
        answer("apievent/userList/app", "{\"list\":[{\"id\":21,\"name\":\"李四\"},{\"id\":22,\"name\":\"王五\"}]}");
    }

    /**
     * Checks that the string id "5" from the Intent went into the detail request before the answer
     * is rendered. Every test therefore starts with one detail request, and a reload after an
     * action makes the count 2.
     */
    private EventDetailActivity startDetail() {
        EventDetailActivity activity = start(EventDetailActivity.class, new Intent().putExtra("id", "5"));
        assertEquals("5", form(lastRequest("apievent/detail")).get("id"));
        settle();
        return activity;
    }

    @Test
    public void detailShowsTheEventItsPicturesAndItsLog() {
        EventDetailActivity activity = startDetail();

        assertEquals("事件编号：5", text(activity, R.id.tv_id));
        assertEquals("白沙溪", text(activity, R.id.tv_location));
        assertEquals("生活垃圾", text(activity, R.id.tv_select));
        assertEquals("河面漂浮垃圾", text(activity, R.id.tv_info));
        // The single URL in photos_before gives exactly one grid item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_grid_list)).getAdapter().getItemCount());
        View log = item(activity.findViewById(R.id.rv_log), 0);
        assertEquals("张三(上报)", ((TextView) log.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李四", ((TextView) log.findViewById(R.id.tv_next_man)).getText().toString());
        // Because canEnd is true in the answer, btn_urge_or_end carries the end label rather than
        // the urge label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_action).getVisibility());
        assertEquals("结案", text(activity, R.id.btn_urge_or_end));
    }

    @Test
    public void dealPostsTheOpinionAndTheChosenPersonThenReloadsTheDetail() {
        answer("apievent/handle", "{}");
        EventDetailActivity detail = startDetail();
        click(detail, R.id.btn_action);
        EventDealActivity deal = next(detail, EventDealActivity.class);

        // The deal screen preselects the first person from userList/app. Tapping tv_next and then
        // pick(1) replaces that person with the second one.
        assertEquals("下个环节处理人员:李四", text(deal, R.id.tv_next));
        click(deal, R.id.tv_next);
        pick(1);
        assertEquals("下个环节处理人员:王五", text(deal, R.id.tv_next));
        type(deal, R.id.et_info, "已安排清理");
        click(deal, R.id.tv_right);

        Map<String, String> post = posted("apievent/handle");
        assertEquals("5", post.get("event_id"));
        assertEquals("22", post.get("next_id"));
        assertEquals("已安排清理", post.get("content"));
        // settle after reading the post lets the handle answer arrive. Only then does the deal
        // screen finish and the detail get requested a second time.
        settle();
        assertTrue(deal.isFinishing());
        assertEquals(2, requests("apievent/detail").size());
    }

    @Test
    public void endPostsTheConclusionThenReloadsTheDetail() {
        answer("apievent/end", "{}");
        EventDetailActivity detail = startDetail();
        click(detail, R.id.btn_urge_or_end);
        EventEndActivity end = next(detail, EventEndActivity.class);

        type(end, R.id.et_info, "已清理完毕");
        click(end, R.id.tv_right);

        Map<String, String> post = posted("apievent/end");
        assertEquals("5", post.get("event_id"));
        // effective is posted as true although the test never sets it, so the end screen sends
        // that value on its own.
        assertEquals("true", post.get("effective"));
        assertEquals("已清理完毕", post.get("content"));
        settle();
        assertTrue(end.isFinishing());
        assertEquals(2, requests("apievent/detail").size());
    }

    @Test
    public void tagPostsTheInstructionThenReloadsTheTags() {
        answer("apievent/tag/list", "{\"list\":[{\"tagManName\":\"赵六\",\"tagManRole\":\"县级河长\",\"createTime\":\"2020-05-02\",\"content\":\"尽快处理\"}]}");
        answer("apievent/tag", "{}");
        EventDetailActivity detail = startDetail();
        // Tapping tv_tag requests apievent/tag/list and fills rv_tag; its single entry is read
        // back from the first row.
        click(detail, R.id.tv_tag);
        View tag = item(detail.findViewById(R.id.rv_tag), 0);
        assertEquals("尽快处理", ((TextView) tag.findViewById(R.id.tv_content)).getText().toString());
        click(detail, R.id.btn_tag);
        EventTagActivity tagScreen = next(detail, EventTagActivity.class);

        type(tagScreen, R.id.et_info, "三日内办结");
        click(tagScreen, R.id.btn_tag);

        Map<String, String> post = posted("apievent/tag");
        assertEquals("5", post.get("event_id"));
        assertEquals("三日内办结", post.get("content"));
        settle();
        // The count is 2: one tag list request from the tv_tag tap, plus the reload after the tag
        // post.
        assertEquals(2, requests("apievent/tag/list").size());
    }

    @Test
    public void superviseAndItsFeedbackPostTheirFieldsThenReloadTheSupervisions() {
        answer("apievent/supervise/list", "{\"list\":[{\"supervise_id\":41,\"theme\":\"限期整改\",\"content\":\"请于本周内完成\","
                + "\"supervise_man\":\"赵六\",\"responsible_man_name\":\"李四\",\"canFeedback\":true}]}");
        answer("apievent/supervise", "{}");
        answer("apibase/river/chief/directRiverChiefList", "{\"riverChiefList\":[{\"id\":\"61\",\"name\":\"李四\"}]}");
        answer("apievent/feedback", "{}");
        EventDetailActivity detail = startDetail();
        click(detail, R.id.tv_supervise);
        // The same RecyclerView is kept for the whole test because each reload refreshes it in
        // place.
        RecyclerView supervisions = detail.findViewById(R.id.rv_supervise);
        assertEquals("限期整改", ((TextView) item(supervisions, 0).findViewById(R.id.tv_theme)).getText().toString());
        click(detail, R.id.btn_supervise);
        EventSuperviseActivity supervise = next(detail, EventSuperviseActivity.class);

        click(supervise, R.id.tv_person);
        // The chief picker is a PopupWindow, not a dialog, so pick() cannot reach it; the first
        // row of its rv_list is tapped directly.
        PopupWindow chiefs = shadowOf(App.getInstance()).getLatestPopupWindow();
        item(chiefs.getContentView().findViewById(R.id.rv_list), 0).performClick();
        settle();
        assertEquals("李四", text(supervise, R.id.tv_person));
        type(supervise, R.id.et_theme, "限期整改");
        type(supervise, R.id.et_content, "请于本周内完成");
        click(supervise, R.id.btn_supervise);

        Map<String, String> post = posted("apievent/supervise");
        assertEquals("5", post.get("event_id"));
        assertEquals("61", post.get("target_id"));
        // target_type arrives as "1" although nothing in the test chooses it.
        assertEquals("1", post.get("target_type"));
        assertEquals("限期整改", post.get("theme"));
        assertEquals("请于本周内完成", post.get("content"));
        settle();
        assertEquals(2, requests("apievent/supervise/list").size());

        // The list answer sets canFeedback on this row, so its feedback button exists. The
        // feedback screen then posts the row's supervise_id, 41.
        item(supervisions, 0).findViewById(R.id.btn_feedback).performClick();
        SuperviseFeedbackActivity feedback = next(detail, SuperviseFeedbackActivity.class);
        type(feedback, R.id.et_feedback, "已整改");
        click(feedback, R.id.btn_feedback);
        Map<String, String> reply = posted("apievent/feedback");
        assertEquals("41", reply.get("supervise_id"));
        assertEquals("已整改", reply.get("content"));
        settle();
        // The count is 3: the tv_supervise tap, the reload after the supervise post, and the
        // reload after the feedback post.
        assertEquals(3, requests("apievent/supervise/list").size());
    }
}
