/*
 * Walks three evaluation flows, each starting from a list activity on canned replies. A leader
 * grades a yearly task from the list of tasks to judge, a performance evaluation takes a grade
 * from a dialog list and posts it, and a report download opens the report screen. Each test taps a
 * row button, builds the next activity from the started intent, and checks the form post or the
 * extras. find() walks a view tree to reach views by type or text, such as the picker's list and
 * its confirm button.
 */
package com.unicom.taskmodule;

import static com.unicom.taskmodule.TaskDetailsTest.DETAIL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.taskmodule.activity.YearlyEvaluation.PerformanceEvaluationActivity;
import com.unicom.taskmodule.activity.YearlyEvaluation.TaskPerformanceEvaluationRecyclerActivity;
import com.unicom.taskmodule.activity.YearlyEvaluation.TaskPerformanceReportActivity;
import com.unicom.taskmodule.activity.YearlyTaskEvaluateDetailActivity;
import com.unicom.taskmodule.activity.YearlyTaskEvaluateListActivity;
import com.unicom.taskmodule.network.TaskApiPath;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

public class TaskEvaluationTest extends TaskTestCase {

    @Test
    public void yearlyEvaluationPostsTheChosenGrade() {
        // The commenter and commenterRole fields that are posted later come from this profile.
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"token\":\"t\",\"name\":\"王五\",\"userRoles\":[{\"role\":\"leader\",\"roleName\":\"上级领导\"}]}", UserModel.class));
        answer(TaskApiPath.GET_YEARLY_LIST_TO_JUDGE, "[{\"id\":22,\"name\":\"清淤工程\",\"chief\":\"张三\",\"deadline\":\"2024-12-31\","
                + "\"commentable\":true,\"commentedByCurrentUser\":false}]");
        Activity list = Robolectric.buildActivity(YearlyTaskEvaluateListActivity.class).setup().get();
        RecyclerView rows = rows(list.getWindow().getDecorView(), 1);
        assertEquals("张三", text(rows.getChildAt(0), R.id.tv_chiefName));
        assertEquals("去评价", text(rows.getChildAt(0), R.id.tv_btn_go_evaluate));
        click(rows.getChildAt(0).findViewById(R.id.tv_btn_go_evaluate));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(YearlyTaskEvaluateDetailActivity.class.getName(), next.getComponent().getClassName());

        // The evaluation detail reads the yearly detail path, so DETAIL serves it here too.
        answer(TaskApiPath.GET_YEARLY_DETAIL, DETAIL);
        Activity detail = Robolectric.buildActivity(YearlyTaskEvaluateDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        waitForText(root, R.id.tv_taskName, "清淤工程");
        assertEquals("评价任务", text(root, R.id.btn_finsh));
        click(root.findViewById(R.id.btn_finsh));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("进展很好");
        click(dialog.findViewById(R.id.tv_positive_button));
        // Content without a chosen grade is refused with a toast, and nothing is posted.
        assertEquals("请确保评价类型与评价内容填写完成", ShadowToast.getTextOfLatestToast());
        assertTrue(posts(TaskApiPath.POST_YEARLY_COMMENT).isEmpty());

        answer(TaskApiPath.POST_YEARLY_COMMENT, "{}");
        click(dialog.findViewById(R.id.ll_criticize));
        // Criticize and then praise: the later choice wins, which shows the green praise mark,
        // hides the red one and posts praiseOrNot as true.
        click(dialog.findViewById(R.id.ll_praise));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_praise_green).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_criticize_red).getVisibility());
        click(dialog.findViewById(R.id.tv_positive_button));
        Map<String, String> posted = posted(TaskApiPath.POST_YEARLY_COMMENT);
        assertEquals("22", posted.get("missionId"));
        assertEquals("true", posted.get("praiseOrNot"));
        assertEquals("进展很好", posted.get("content"));
        assertEquals("王五", posted.get("commenter"));
        assertEquals("上级领导", posted.get("commenterRole"));

        // closing the detail refreshes the list
        final int before = requests(TaskApiPath.GET_YEARLY_LIST_TO_JUDGE).size();
        detail.finish();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(TaskApiPath.GET_YEARLY_LIST_TO_JUDGE).size() > before;
            }
        });
    }

    @Test
    public void performanceEvaluationPostsItsScoreAndRefusesAnEmptyOne() {
        // The id arrives as 31.0, and the next screen receives it as the string 31, without a
        // fraction.
        answer(TaskApiPath.GET_REPORT_EVALUATE_LIST, "[{\"id\":31.0,\"chiefName\":\"张三\",\"isUpload\":true,"
                + "\"reportUrl\":\"http://files/r.pdf\",\"canEvaluate\":true,\"evaluate\":\"0\"}]");
        Activity list = Robolectric.buildActivity(TaskPerformanceEvaluationRecyclerActivity.class).setup().get();
        RecyclerView rows = rows(list.getWindow().getDecorView(), 1);
        assertEquals("立即评价", text(rows.getChildAt(0), R.id.tv_btn_evaluate));
        click(rows.getChildAt(0).findViewById(R.id.tv_btn_evaluate));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PerformanceEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("evaluateIds"));

        Activity evaluate = Robolectric.buildActivity(PerformanceEvaluationActivity.class, next).setup().get();
        View root = evaluate.getWindow().getDecorView();
        click(root.findViewById(R.id.btn_submit));
        // A submit without a grade is refused before any post is made.
        assertEquals("请选择评价结果！", ShadowToast.getTextOfLatestToast());
        assertTrue(posts(TaskApiPath.POST_REPORT_EVALUATE).isEmpty());

        // pick the second grade in the picker
        click(root.findViewById(R.id.tv_select));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker's list and its confirm button are found by type and by text.
        ListView options = find(picker, ListView.class, null);
        // Position 1 is the second option. It shows as 良好 and is posted as evaluate 2, one more
        // than its position.
        options.performItemClick(options, 1, 1);
        click(find(picker, TextView.class, "确定"));
        assertEquals("良好", text(root, R.id.tv_select));

        answer(TaskApiPath.POST_REPORT_EVALUATE, "{}");
        ((TextView) root.findViewById(R.id.et_info)).setText("履职到位");
        click(root.findViewById(R.id.btn_submit));
        Map<String, String> posted = posted(TaskApiPath.POST_REPORT_EVALUATE);
        assertEquals("2", posted.get("evaluate"));
        assertEquals("31", posted.get("evaluateIds"));
        assertEquals("履职到位", posted.get("comment"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen closes once the post succeeds.
                return evaluate.isFinishing();
            }
        });
    }

    @Test
    public void tappingAReportDownloadsItAndOpensTheReportScreen() {
        // The report address points at the mock server, so the download is served by the answer
        // registered for files/report.pdf.
        String reportUrl = server.url("/files/report.pdf").toString();
        answer(TaskApiPath.GET_REPORT_EVALUATE_LIST, "[{\"id\":32.0,\"isUpload\":true,\"reportUrl\":\"" + reportUrl + "\","
                + "\"canEvaluate\":true,\"evaluate\":\"0\"}]");
        answer("files/report.pdf", "\"report\"");
        final Activity list = Robolectric.buildActivity(TaskPerformanceEvaluationRecyclerActivity.class).setup().get();
        RecyclerView rows = rows(list.getWindow().getDecorView(), 1);
        click(rows.getChildAt(0).findViewById(R.id.tv_btn_performance_report));
        // A one-slot array lets the anonymous Callable store the intent it finds.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes the next started intent, so polling goes on until the download
                // has finished and the report screen is started.
                started[0] = shadowOf(list).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(TaskPerformanceReportActivity.class.getName(), started[0].getComponent().getClassName());
        File report = new File(started[0].getStringExtra("filePath"));
        assertEquals("report.pdf", report.getName());
        assertTrue(report.length() > 0);
        assertEquals("1", started[0].getStringExtra("type"));
        // Besides the file path, the intent carries type 1 and the id 32, again without a
        // fraction.
        assertEquals("32", started[0].getStringExtra("evaluateIds"));
        Activity reportScreen = Robolectric.buildActivity(TaskPerformanceReportActivity.class, started[0]).setup().get();
        assertEquals("report.pdf", find(reportScreen.getWindow().getDecorView(), com.tencent.smtt.sdk.TbsReaderView.class, null).getText().toString());
    }

    /** The first view of this type (and text, if given) under root. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // With text null the TextView cast is skipped, so any view type can match, for example the
        // reader view above.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Children are searched depth-first in child order, so the first match in that order is
        // returned, and null is returned when nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
