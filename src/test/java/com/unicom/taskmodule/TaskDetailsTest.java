/*
 * Drives the task detail screens against canned replies. The daily detail shows its task and
 * offers no action. The yearly detail checks the input in its progress dialog, uploads an attached
 * file and posts the update with the file's address. The temporary task sends the user to a
 * handling screen, which requires a picture, uploads it, posts it and then closes. DETAIL is one
 * yearly-detail reply that these tests and the evaluation tests share, and signIn stores a river
 * chief before each test.
 */
package com.unicom.taskmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.jinhuariver.App;
import com.unicom.network.utils.GsonUtil;
import com.unicom.taskmodule.activity.DailyTaskDetailActivity;
import com.unicom.taskmodule.activity.TaskDealActivity;
import com.unicom.taskmodule.activity.TemporaryTaskDetailActivity;
import com.unicom.taskmodule.activity.YearlyTaskDetailActivity;
import com.unicom.taskmodule.network.TaskApiPath;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

public class TaskDetailsTest extends TaskTestCase {

    /**
     * The reply has canHandle true and a single handleList entry; the tests below expect the
     * visible update button and exactly one progress row.
     */
    static final String DETAIL = "{\"name\":\"清淤工程\",\"userName\":\"张三\",\"userRegion\":\"婺城区\",\"typeName\":\"年度任务\","
            + "\"aimsName\":\"清淤2万方\",\"goal\":\"5\",\"completeTime\":\"2024-12-31\",\"sendDownTime\":\"2024-01-02\","
            + "\"status\":\"未完成\",\"canHandle\":true,\"taskDescription\":\"梅溪清淤\",\"handleList\":[{\"handleTime\":\"2024-03-01\","
            + "\"handleManName\":\"张三\",\"handleManRole\":\"河长\",\"handleTypeDesc\":\"工作进展\",\"remark\":\"完成三成\"}]}";

    @Before
    public void signIn() {
        // The role is chief and the name matches the handler in DETAIL.
        UserCenterTool.getInstance(App.getInstance()).saveUserProfileToLocal(GsonUtil.getCommonGson().fromJson(
                "{\"token\":\"t\",\"name\":\"张三\",\"userRoles\":[{\"role\":\"chief\",\"roleName\":\"河长\"}]}", UserModel.class));
    }

    static Intent detail(Class<? extends Activity> screen, long id) {
        // Each detail intent carries sourcePage 2. The id is a long, and the screens send it back
        // as missionId.
        return new Intent(App.getInstance(), screen).putExtra("id", id).putExtra("sourcePage", 2);
    }

    @Test
    public void dailyDetailShowsTheServersTask() {
        answer(TaskApiPath.GET_DAILY_DETIAL, "{\"name\":\"每日巡河\",\"userName\":\"李四\",\"userRegion\":\"金东区\",\"type\":\"日常任务\","
                + "\"goal\":\"2\",\"completeTime\":\"2024-06-30\",\"sendDownTime\":\"2024-06-01\",\"status\":\"未完成\"}");
        Activity activity = Robolectric.buildActivity(DailyTaskDetailActivity.class, detail(DailyTaskDetailActivity.class, 21)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, R.id.tv_taskName, "每日巡河");
        assertEquals("李四", text(root, R.id.tv_chiefName));
        assertEquals("日常任务", text(root, R.id.tv_taskType));
        assertEquals("2024-06-30", text(root, R.id.tv_taskEndTime));
        // The intent's id 21 comes back as the missionId query parameter.
        assertEquals("21", query(lastRequest(TaskApiPath.GET_DAILY_DETIAL), "missionId"));
        // This reply has no canHandle field, and the action button stays gone.
        assertEquals(View.GONE, root.findViewById(R.id.btn_finsh).getVisibility());
    }

    @Test
    public void yearlyDetailShowsItsProgressAndPostsAnUpdateWithItsAttachedFile() throws Exception {
        answer(TaskApiPath.GET_YEARLY_DETAIL, DETAIL);
        Activity activity = Robolectric.buildActivity(YearlyTaskDetailActivity.class, detail(YearlyTaskDetailActivity.class, 22)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitForText(root, R.id.tv_taskName, "清淤工程");
        assertEquals("清淤2万方", text(root, R.id.tv_taskGoal));
        assertEquals("梅溪清淤", text(root, R.id.tv_task_desc));
        RecyclerView progress = rows(root, 1);
        // tv_info combines the handler's name, the role in parentheses, a full-width colon and the
        // handle type.
        assertEquals("张三(河长)：工作进展", text(progress.getChildAt(0), R.id.tv_info));
        assertEquals("完成三成", text(progress.getChildAt(0), R.id.tv_remark));

        TextView update = root.findViewById(R.id.btn_finsh);
        assertEquals(View.VISIBLE, update.getVisibility());
        assertEquals("更新项目进度", update.getText().toString());
        click(update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_positive_button));
        // With neither a remark nor a file, the dialog shows a toast and posts nothing.
        assertEquals("请填写备注或上传附件", ShadowToast.getTextOfLatestToast());
        assertTrue(posts(TaskApiPath.POST_YEARLY_HANDLE).isEmpty());

        // attach a file picked from the storage: it is uploaded, then its address goes with the update
        click(dialog.findViewById(R.id.ll_upload));
        // Choosing a file starts an ACTION_GET_CONTENT request for a result. The test then answers
        // it with a file Uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(activity.getCacheDir(), "progress.pdf");
        // Three bytes are written so that the picked file exists and is not empty.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("progress.pdf", text(dialog.getWindow().getDecorView(), R.id.tv_file));

        // The upload reply must be in place before submitting, because the address it returns is
        // what goes into attachment.
        answer("apibase/file/upload", "{\"url\":\"http://files/progress.pdf\"}");
        answer(TaskApiPath.POST_YEARLY_HANDLE, "{}");
        ((TextView) dialog.findViewById(R.id.et_remark)).setText("完成五成");
        click(dialog.findViewById(R.id.tv_positive_button));
        Map<String, String> posted = posted(TaskApiPath.POST_YEARLY_HANDLE);
        assertEquals("22", posted.get("missionId"));
        assertEquals("完成五成", posted.get("remark"));
        // missionId echoes the intent id 22, handleType 1 marks this kind of update, and
        // attachmentName is the name of the picked file.
        assertEquals("1", posted.get("handleType"));
        assertEquals("http://files/progress.pdf", posted.get("attachment"));
        assertEquals("progress.pdf", posted.get("attachmentName"));
        // the detail is read again to show the new progress
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(TaskApiPath.GET_YEARLY_DETAIL).size() >= 2;
            }
        });

        // a later update with a remark only carries no file of the earlier one
        click(update);
        Dialog later = ShadowDialog.getLatestDialog();
        ((TextView) later.findViewById(R.id.et_remark)).setText("完成八成");
        click(later.findViewById(R.id.tv_positive_button));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posts(TaskApiPath.POST_YEARLY_HANDLE).size() == 2;
            }
        });
        // The second post is read directly, since posted() would be ambiguous with two posts on
        // record.
        Map<String, String> remarkOnly = form(posts(TaskApiPath.POST_YEARLY_HANDLE).get(1));
        assertEquals("完成八成", remarkOnly.get("remark"));
        assertNull(remarkOnly.get("attachment"));
        // The upload count stays at 1, so the earlier file was not sent again.
        assertEquals(1, requests("apibase/file/upload").size());
    }

    @Test
    public void handlingATemporaryTaskPostsItsTextAndPictureAndRefreshesTheTask() throws Exception {
        // The temporary detail reads the yearly detail path, so DETAIL also serves it and labels
        // its button 完成任务.
        answer(TaskApiPath.GET_YEARLY_DETAIL, DETAIL);
        TemporaryTaskDetailActivity detail = Robolectric.buildActivity(TemporaryTaskDetailActivity.class,
                detail(TemporaryTaskDetailActivity.class, 23)).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        waitForText(detailRoot, R.id.btn_finsh, "完成任务");
        click(detailRoot.findViewById(R.id.btn_finsh));
        Intent dealIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskDealActivity.class.getName(), dealIntent.getComponent().getClassName());

        TaskDealActivity deal = Robolectric.buildActivity(TaskDealActivity.class, dealIntent).setup().get();
        View root = deal.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.etInfo)).setText("垃圾已清理");
        click(root.findViewById(R.id.tv_right));
        // Text alone is refused: a picture is required before anything is posted.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // add a picture through the picture grid's add button
        click(rows(root, 1).getChildAt(0).findViewById(R.id.iv_img));
        Intent pick = shadowOf(deal).getNextStartedActivityForResult().intent;
        File picture = new File(deal.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // This picker returns its result as a photo_path extra, not as a data Uri like the file
        // picker in the test above.
        shadowOf(deal).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo_path", picture.getPath()));
        // The grid now holds two cells, the new picture and the add cell.
        rows(root, 2);

        answer("apibase/file/upload", "{\"url\":\"http://files/site.jpg\"}");
        answer(TaskApiPath.POST_TEMP_TASK_HANDLE, "{}");
        click(root.findViewById(R.id.tv_right));
        Map<String, String> posted = posted(TaskApiPath.POST_TEMP_TASK_HANDLE);
        assertEquals("23", posted.get("missionId"));
        assertEquals("垃圾已清理", posted.get("remark"));
        // Here the uploaded address goes under attachments, where the yearly update uses
        // attachment.
        assertEquals("http://files/site.jpg", posted.get("attachments"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests(TaskApiPath.GET_YEARLY_DETAIL).size() >= 2;
            }
        });
        // After posting, the handling screen asks for the task again and closes.
        assertTrue(deal.isFinishing());
    }
}
