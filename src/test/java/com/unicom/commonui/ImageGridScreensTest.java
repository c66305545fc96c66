/*
 * Covers the two picture-grid base screens through small subclasses. The report screen starts with
 * only an add cell and takes a path back from PicSelectActivity. It shrinks the picture when
 * uploading it and posts an UploadPicAndAudioEvent with the returned URL on EventBus. The detail
 * screen fills its grid and audio list itself in getListData, hides the delete controls, and opens
 * ImagePagerActivity at the tapped picture.
 */
package com.unicom.commonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.ImagePagerActivity;
import com.unicom.baseui.PicSelectActivity;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.activity.ImgRecyclerGridAndListActivity;
import com.unicom.commonui.adapter.RecordAudioRecyclerAdapter;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.test.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

public class ImageGridScreensTest extends AppTestCase {

    /** A report screen as the event, log and task screens build it on ImgRecyclerGridActivity. */
    public static class ReportScreen extends ImgRecyclerGridActivity {
        /**
         * Only the title is supplied here; all other behaviour is inherited from
         * ImgRecyclerGridActivity unchanged.
         */
        @Override
        public String getNewTitle() {
            return "上报";
        }
    }

    /** A detail screen as the event, log and task detail screens build it on ImgRecyclerGridAndListActivity. */
    public static class DetailScreen extends ImgRecyclerGridAndListActivity {
        @Override
        public String getNewTitle() {
            return "详情";
        }

        @Override
        public BaseQuickAdapter getListAdapter() {
            return new RecordAudioRecyclerAdapter(false);
        }

        @Override
        public void listItemClick(BaseQuickAdapter adapter, View view, int position) {
        }

        @Override
        public void listItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        }

        /**
         * Supplies the detail content directly: two fixed picture URLs for the grid and one
         * recording with time 12000, which the list shows as 12''.
         */
        @Override
        public void getListData() {
            imgUris.add("http://files/a.jpg");
            imgUris.add("http://files/b.jpg");
            doSucGrid(imgUris);
            RecordAudioBean audio = new RecordAudioBean();
            audio.setFilePath("http://files/a.mp3");
            audio.setTime(12000);
            audioList.add(audio);
            doSucList(audioList, 10000);
        }
    }

    /**
     * This subscriber keeps the last UploadPicAndAudioEvent it receives, so the test can wait
     * until one arrives.
     */
    public static class Posted {
        UploadPicAndAudioEvent event;

        @Subscribe
        public void on(UploadPicAndAudioEvent event) {
            this.event = event;
        }
    }

    /**
     * Returns a view inside the row at an adapter position; the row must already be laid out,
     * which is why each test calls settle before using it.
     */
    private static View child(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pickedPictureIsCompressedUploadedAndItsUrlPosted() throws Exception {
        ReportScreen activity = Robolectric.buildActivity(ReportScreen.class).setup().get();
        final RecyclerView rv = activity.findViewById(R.id.rv_list);
        settle();
        assertEquals(1, rv.getAdapter().getItemCount()); // only the add button

        child(rv, 0, R.id.iv_img).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PicSelectActivity.class.getName(), pick.getComponent().getClassName());

        File picture = new File(activity.getCacheDir(), "river.jpg");
        // A 1600 by 1200 image of random colours with a fixed seed compresses poorly as JPEG,
        // giving a file over 500 KB on every run.
        BufferedImage noise = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) {
                noise.setRGB(x, y, random.nextInt());
            }
        }
        assertTrue(ImageIO.write(noise, "jpg", picture));
        assertTrue(picture.length() > 500 * 1024);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo_path", picture.getPath()));
        // The picked path is inserted ahead of the add cell, so the grid holds two items with the
        // picture at index 0.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(picture.getPath(), ((BaseQuickAdapter) rv.getAdapter()).getData().get(0));
        settle();
        assertEquals(View.INVISIBLE, child(rv, 0, R.id.tv_add).getVisibility()); // the word 添加图片 only on the add button
        assertEquals(View.VISIBLE, child(rv, 1, R.id.tv_add).getVisibility());

        answer("apibase/file/upload", "{\"url\":\"http://files/p1.jpg\"}");
        final Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            // The subscriber is registered before the upload starts and removed in finally, so it
            // cannot receive events from other tests.
            activity.uploadImgs();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return posted.event != null;
                }
            });
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        assertEquals("http://files/p1.jpg", posted.event.logPic);
        // No audio was recorded, so the event carries an empty audio field beside the uploaded
        // URL.
        assertEquals("", posted.event.logAudio);
        RecordedRequest upload = lastRequest("apibase/file/upload");
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        // A multipart body smaller than the source file shows that the picture was compressed
        // before sending.
        assertTrue("compressed: " + upload.getBodySize(), upload.getBodySize() < picture.length());
    }

    @Test
    public void detailGridShowsThePicturesAndOpensTheTappedOne() {
        DetailScreen activity = Robolectric.buildActivity(DetailScreen.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_grid_list);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        settle();
        assertEquals(2, grid.getAdapter().getItemCount()); // no add button on a detail screen
        // Pictures on a detail screen have their delete button hidden.
        assertEquals(View.GONE, child(grid, 0, R.id.fl_delete).getVisibility());
        assertEquals("12''", ((TextView) child(list, 0, R.id.tv_audio_time)).getText().toString());

        child(grid, 1, R.id.iv_img).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertNotNull(pager);
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager gets every grid URL joined by commas, plus the tapped index, which is 1 for
        // the second picture.
        assertEquals("http://files/a.jpg,http://files/b.jpg", pager.getStringExtra("img_urls"));
        assertEquals(1, pager.getIntExtra("position", -1));
    }
}
