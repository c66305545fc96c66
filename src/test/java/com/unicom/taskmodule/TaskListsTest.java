/*
 * Drives the task module's screens under Robolectric against the recording local server set up by
 * the base classes. Each test first scripts the server's answers, because the dispatcher looks up
 * an answer at the moment each request arrives. It then builds a host or tab activity, waits for
 * rows or text to appear, and checks both what is shown and the query or form the screen sent.
 * Taps go through click, which also idles the main looper, and started activities are read back
 * from the shadow of the activity that launched them.
 */
package com.unicom.taskmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.jinhuariver.App;
import com.unicom.taskmodule.activity.DailyTaskDetailActivity;
import com.unicom.taskmodule.activity.KeyProjectTabActivity;
import com.unicom.taskmodule.activity.TaskTabActivity;
import com.unicom.taskmodule.activity.TemporaryTaskDetailActivity;
import com.unicom.taskmodule.activity.YearlyTaskDetailActivity;
import com.unicom.taskmodule.fragment.TaskHomeFragment;
import com.unicom.taskmodule.network.TaskApiPath;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.RecordedRequest;

public class TaskListsTest extends TaskTestCase {

    @Test
    public void homeShowsTheServersCountsAndOpensTheListOfTheTappedKind() {
        // The shown counts are checked against these fields: total 10, done 7 and undone 3.
        answer(TaskApiPath.GET_MISSION_COUNT, "{\"undone\":3,\"month\":5,\"done\":7,\"total\":10}");
        answer(TaskApiPath.GET_MISSION_LIST, "{\"list\":[" + task(21, "巡查梅溪", 41, 2) + "]}");
        BaseTopTopActivity host = Robolectric.buildActivity(BaseTopTopActivity.class).setup().get();
        TaskHomeFragment fragment = TaskHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();

        // rows waits until the list has exactly one child, so a late or duplicated answer fails
        // here rather than at the text checks.
        RecyclerView list = rows(root, 1);
        assertEquals("巡查梅溪", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("去完成", text(list.getChildAt(0), R.id.tv_btn_go_finish));
        assertEquals("1", query(lastRequest(TaskApiPath.GET_MISSION_LIST), "queryType"));
        // The counts come from a separate request from the list, so the test waits for the total
        // before it reads the other two counts.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.tv_all_count).equals("10");
            }
        });
        assertEquals("7", text(root, R.id.tv_completed_count));
        assertEquals("3", text(root, R.id.tv_un_completed_count));

        // Tapping the completed block should open the tab screen with queryType 2.
        click(root.findViewById(R.id.ll_completed));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("queryType", 0));
    }

    @Test
    public void eachTabListsItsKindOfTasksAndOpensTheTappedOnesDetail() {
        answer(TaskApiPath.GET_MISSION_LIST, "{\"list\":[" + task(21, "每日巡河", 31, 1) + "]}");
        TaskTabActivity activity = Robolectric.buildActivity(TaskTabActivity.class,
                TaskTabActivity.newIntent(App.getInstance(), 1)).setup().get();
        // An intent built with queryType 1 gives the title checked here.
        assertEquals("未完成任务", text(activity.getWindow().getDecorView(), R.id.tv_title));

        // daily tasks
        View daily = fragment(activity, TaskTabActivity.FRAGMENT_DAY).getView();
        RecyclerView list = rows(daily, 1);
        assertEquals("每日巡河", text(list.getChildAt(0), R.id.tv_name));
        RecordedRequest request = lastRequest(TaskApiPath.GET_MISSION_LIST);
        // The daily tab asks for type 1 with the queryType taken from the intent, starting at page
        // 1.
        assertEquals("1", query(request, "type"));
        assertEquals("1", query(request, "queryType"));
        assertEquals("1", query(request, "page"));
        click(list.getChildAt(0).findViewById(R.id.tv_btn_go_finish));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21L, next.getLongExtra("id", 0));

        // yearly tasks
        answer(TaskApiPath.GET_YEARLY_MISSION_LIST, "{\"list\":[" + task(22, "清淤工程", 21, 3) + "]}");
        // settle lets earlier answers land before the tab switch, so a stale reply cannot fill the
        // new tab.
        settle();
        click(activity.findViewById(R.id.ll_year));
        View yearly = fragment(activity, TaskTabActivity.FRAGMENT_YEAR).getView();
        list = rows(yearly, 1);
        assertEquals("清淤工程", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("更新进度", text(list.getChildAt(0), R.id.tv_btn_go_check));
        // lastRequest matches by path prefix, so this is the newest recorded request whose path
        // begins with the mission-list path.
        assertEquals("3", query(lastRequest(TaskApiPath.GET_MISSION_LIST), "type"));
        click(list.getChildAt(0).findViewById(R.id.tv_btn_go_check));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YearlyTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22L, next.getLongExtra("id", 0));
        // The yearly detail is also told which page opened it, here 2.
        assertEquals(2, next.getIntExtra("sourcePage", 0));

        // temporary tasks, refreshed when a temporary task's detail closes
        answer(TaskApiPath.GET_MISSION_LIST, "{\"list\":[" + task(23, "清理垃圾", 41, 2) + "," + task(5, "梅溪综合治理", 21, 3) + "]}");
        // This answer replaces the earlier mission-list answer, so the temporary tab receives both
        // rows.
        settle();
        click(activity.findViewById(R.id.ll_temp));
        View temp = fragment(activity, TaskTabActivity.FRAGMENT_TEMP).getView();
        list = rows(temp, 2);
        // Row 1, with aims 21 and type 3, carries the key-project label and opens the project
        // screen rather than a task detail.
        assertEquals("重点项目", text(list.getChildAt(1), R.id.tv_task_lable));
        click(list.getChildAt(1).findViewById(R.id.tv_btn_go_finish));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyProjectTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("id", 0));
        assertEquals("清理垃圾", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("2", query(lastRequest(TaskApiPath.GET_MISSION_LIST), "type"));
        click(list.getChildAt(0).findViewById(R.id.tv_btn_go_finish));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TemporaryTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(23L, next.getLongExtra("id", 0));

        // Counts the type-2 list requests before the detail closes, so the wait below passes only
        // when a new fetch follows the finish.
        final int before = typeRequests("2");
        // The detail is built from the intent the list actually started, with id 23.
        ActivityController<TemporaryTaskDetailActivity> detail = Robolectric.buildActivity(TemporaryTaskDetailActivity.class, next).setup();
        detail.get().finish();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return typeRequests("2") > before;
            }
        });
        // The detail is destroyed only after the refresh is seen, so the finish alone is what
        // triggered it.
        detail.destroy();
    }

    /**
     * Counts the recorded mission-list requests whose type query equals this value; a request with
     * no type parameter never counts.
     */
    private int typeRequests(String type) {
        int count = 0;
        for (RecordedRequest request : requests(TaskApiPath.GET_MISSION_LIST)) {
            if (type.equals(query(request, "type"))) {
                count++;
            }
        }
        return count;
    }

    private static Fragment fragment(TaskTabActivity activity, String tag) {
        // Tab switches commit through posted work, so the looper is run before the lookup; a tab
        // that was never added gives null.
        settle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void keyProjectShowsTheProjectAndItsPlansAndPostsAFeedback() {
        answer(TaskApiPath.GET_KEY_PROJECT_DETAIL, "{\"projectName\":\"梅溪综合治理\",\"responsibleUnit\":\"婺城区水务局\"}");
        // The plan endpoint answers with a bare array instead of an object with a list field.
        answer(TaskApiPath.GET_KEY_PROJECT_PLAN, "[{\"id\":8,\"planType\":1,\"planName\":\"2024年度计划\",\"planYear\":\"2024\","
                + "\"projectName\":\"梅溪综合治理\",\"planInvestment\":120,\"canFeedback\":true,\"planStatus\":0}]");
        KeyProjectTabActivity activity = Robolectric.buildActivity(KeyProjectTabActivity.class,
                KeyProjectTabActivity.newIntent(App.getInstance(), 5)).setup().get();
        final View root = activity.getWindow().getDecorView();
        // The detail loads asynchronously, so the test waits for the name before it reads the
        // other fields.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, R.id.tv_project_name).equals("梅溪综合治理");
            }
        });
        assertEquals("婺城区水务局", text(root, R.id.tv_responsible_unit));
        // The project id 5 from the intent is sent as the id query parameter.
        assertEquals("5", query(lastRequest(TaskApiPath.GET_KEY_PROJECT_DETAIL), "id"));

        settle();
        // settle runs before and after this tap so that the detail answer and then the tab's
        // fragment transaction are both processed.
        click(activity.findViewById(R.id.ll_plan));
        settle();
        View plans = activity.getSupportFragmentManager().findFragmentByTag(KeyProjectTabActivity.FRAGMENT_PLAN).getView();
        RecyclerView list = rows(plans, 1);
        assertEquals("2024年度计划", text(list.getChildAt(0), R.id.tv_plan_name));
        assertEquals("5", query(lastRequest(TaskApiPath.GET_KEY_PROJECT_PLAN), "projectId"));

        // Registered before the confirm tap; without it the server would reply with the 404
        // envelope.
        answer(TaskApiPath.POST_KEY_PROJECT_FEEDBACK, "{}");
        click(list.getChildAt(0).findViewById(R.id.tv_btn_feedback));
        // The feedback form opens as a popup window, read back through the application's shadow.
        View popup = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        assertEquals("反馈年度计划-2024年度计划", text(popup, R.id.tv_project_name));
        ((TextView) popup.findViewById(R.id.et_finished_investment)).setText("80");
        ((TextView) popup.findViewById(R.id.et_work_desc)).setText("已完工一半");
        click(popup.findViewById(R.id.tv_comfirm));
        // posted waits for a POST to exactly this path and gives the fields of the first one; id
        // and planType come from the plan row, the other two from the typed text.
        Map<String, String> posted = posted(TaskApiPath.POST_KEY_PROJECT_FEEDBACK);
        assertEquals("8", posted.get("id"));
        assertEquals("1", posted.get("planType"));
        assertEquals("80", posted.get("finishedInvestment"));
        assertEquals("已完工一半", posted.get("workDesc"));
    }
}
