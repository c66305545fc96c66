/*
 * Checks the event report screen, which needs a reach, an event type and a picture before it
 * posts. startReport answers the type and nearby-river lookups and opens the screen at fixed
 * coordinates; addPicture stands in for the picture picker. The first test fills every field and
 * reads the posted form, including the URL the picture was uploaded to. The second test submits
 * after each missing field, checks the refusing toast each time and confirms that no report
 * request went out.
 */
package com.unicom.eventmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.eventmodule.activity.EventReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class EventReportTest extends EventTestCase {

    /**
     * Both answers are registered before start because the type list is requested while the screen
     * is being set up. The lastRequest call that follows only confirms that request was made.
     */
    private EventReportActivity startReport() {
        answer("apievent/type", "{\"list\":[{\"id\":\"16\",\"name\":\"违法捕鱼\"},{\"id\":\"46\",\"name\":\"生活垃圾\"}]}");
        answer("apipatrol/patrolRiver/findNeighRiver", "{\"list\":[{\"id\":7,\"name\":\"白沙溪\"},{\"id\":8,\"name\":\"梅溪\"}]}");
        Intent intent = new Intent().putExtra("latitude", 29.1).putExtra("longitude", 119.6);
        EventReportActivity activity = start(EventReportActivity.class, intent);
        lastRequest("apievent/type");
        settle();
        return activity;
    }

    /**
     * Taps the first grid cell, which starts a picker for a result. It then writes a three-byte
     * file to the cache dir and returns RESULT_OK with photo_path set to that file, as a real
     * picker would.
     */
    private static void addPicture(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        item(grid, 0).findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File picture = new File(activity.getCacheDir(), "river.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", picture.getAbsolutePath()));
    }

    @Test
    public void reportPostsTypeReachPlaceTextAndUploadedPictures() throws Exception {
        answer("apibase/file/upload", "{\"url\":\"http://files/river.jpg\"}");
        // The report endpoint is answered with a bare number rather than a JSON object.
        answer("apievent/report/app", "88");
        EventReportActivity activity = startReport();

        click(activity, R.id.tv_location);
        // The first argument to assertEquals is only the failure message.
        assertEquals("latitude", "29.1", form(lastRequest("apipatrol/patrolRiver/findNeighRiver")).get("latitude"));
        // pick(1) takes the second nearby river, id 8, which is later posted as water_body. The
        // later type pick(1) takes id 46, which is posted as type.
        pick(1);
        assertEquals("梅溪", text(activity, R.id.tv_location));
        click(activity, R.id.tv_select);
        pick(1);
        assertEquals("生活垃圾", text(activity, R.id.tv_select));
        type(activity, R.id.et_info, "河面漂浮垃圾");
        addPicture(activity);
        click(activity, R.id.btn_handler);

        Map<String, String> post = posted("apievent/report/app");
        assertEquals("46", post.get("type"));
        assertEquals("8", post.get("water_body"));
        // water_body_type "0" and level "2" are posted without the test choosing either.
        assertEquals("0", post.get("water_body_type"));
        assertEquals("29.1", post.get("latitude"));
        assertEquals("119.6", post.get("longitude"));
        assertEquals("河面漂浮垃圾", post.get("content"));
        // photoFiles holds the URL from the apibase/file/upload answer, so the picture is uploaded
        // before the report form is built.
        assertEquals("http://files/river.jpg", post.get("photoFiles"));
        assertEquals("2", post.get("level"));
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportIsRefusedWhileReachTypeOrPictureIsMissing() {
        EventReportActivity activity = startReport();

        // The checks run in the order reach, type, picture, and each submit reports only the first
        // missing item. Filling them one at a time therefore walks through all three toasts.
        click(activity, R.id.btn_handler);
        assertEquals("请先选择所属河道!", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_location);
        pick(0);
        click(activity, R.id.btn_handler);
        assertEquals("请先选择问题类型再提交！", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_select);
        pick(0);
        type(activity, R.id.et_info, "电鱼");
        click(activity, R.id.btn_handler);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Nothing starting with the report path was requested, so every refusal happens before any
        // post.
        assertTrue(requests("apievent/report").isEmpty());
    }
}
