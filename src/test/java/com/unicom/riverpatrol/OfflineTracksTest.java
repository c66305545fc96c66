/*
 * Checks the list of patrol tracks kept on the device and their upload. Each test inserts a
 * TrackInfo straight into the greenDAO store and opens OfflineRecyclerActivity. It then taps the
 * row's submit button and the confirm dialog's positive button. A successful upload deletes the
 * stored track, shows the empty view, and opens LogReportActivity with the id the server returned;
 * a server error leaves the track in the store.
 */
package com.unicom.riverpatrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.unicom.riverpatrol.activity.LogReportActivity;
import com.unicom.riverpatrol.activity.OfflineRecyclerActivity;
import com.unicom.riverpatrol.greendao.gen.TrackInfoDao;
import com.unicom.riverpatrol.model.TrackInfo;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

public class OfflineTracksTest extends AppTestCase {

    private static final String TRACK = "apipatrol/patrolTrack/insertPatrolTrackDetail";

    @Test
    public void aKeptTrackIsListedAndUploadingItEmptiesTheStore() throws Exception {
        final TrackInfoDao dao = RiverPatrolGlobal.getInstance().getSession().getTrackInfoDao();
        // The null id lets the store assign a key. The track JSON holds two points, and the
        // mileage string is uploaded exactly as given.
        dao.insert(new TrackInfo(null, 0, "7", "梅溪", "2024-05-02 08:00:00", "2024-05-02 09:00:00",
                "[{\"latitude\":29.08,\"longitude\":119.64},{\"latitude\":29.09,\"longitude\":119.64}]", "1.11"));

        OfflineRecyclerActivity activity = Robolectric.buildActivity(OfflineRecyclerActivity.class).setup().get();
        View item = PatrolRecordsAndLogsTest.firstItem(activity);
        assertEquals("梅溪", ((TextView) item.findViewById(R.id.tv_location)).getText().toString());
        // The time column joins the start and end times with a hyphen.
        assertEquals("2024-05-02 08:00:00-2024-05-02 09:00:00", ((TextView) item.findViewById(R.id.tv_time)).getText().toString());

        answer(TRACK, "{\"id\":\"91\"}");
        item.findViewById(R.id.btn_submit).performClick();
        // Nothing is sent until the dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();

        Map<String, String> form = form(lastRequest(TRACK));
        assertEquals("7", form.get("riverId"));
        assertEquals("梅溪", form.get("riverName"));
        assertEquals("1.11", form.get("totalMileage"));
        assertEquals("2024-05-02 08:00:00", form.get("startTime"));
        // The track is deleted only after the reply arrives, so the test polls the store's count.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dao.count() == 0;
            }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyview).getVisibility());
        Intent log = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogReportActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("91", log.getStringExtra("logId"));
    }

    @Test
    public void aFailedUploadKeepsTheTrack() throws Exception {
        TrackInfoDao dao = RiverPatrolGlobal.getInstance().getSession().getTrackInfoDao();
        dao.insert(new TrackInfo(null, 0, "7", "梅溪", "2024-05-02 08:00:00", "2024-05-02 09:00:00", "[]", "0.00"));
        // The error reply is queued before the activity opens, so the only upload attempt meets
        // it.
        answerError(TRACK, 500, "服务器忙");
        OfflineRecyclerActivity activity = Robolectric.buildActivity(OfflineRecyclerActivity.class).setup().get();
        PatrolRecordsAndLogsTest.firstItem(activity).findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        lastRequest(TRACK);
        // settle gives the failed reply time to be handled before the count is read; the track
        // must still be there.
        settle();
        assertEquals(1, dao.count());
    }
}
