/*
 * Exercises shared base screens under Robolectric: the picture picker's permission request, its
 * album pick and returned path, its iOS-style confirmation dialog, and the image pager's starting
 * page. Each picker test builds PicSelectActivity with the album shown and resizing off. It then
 * answers the permission request by hand through onRequestPermissionsResult, using the request
 * code Robolectric recorded, since no system prompt runs.
 */
package com.unicom.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class BaseScreensTest extends AppTestCase {

    /**
     * These are the three permissions the picker asks for, in the order they are passed back with
     * the grant results.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private PicSelectActivity startPicSelect() {
        Intent intent = new Intent().putExtra("isShowAlbum", true).putExtra("need_resize", false);
        return Robolectric.buildActivity(PicSelectActivity.class, intent).setup().get();
    }

    @Test
    public void picSelectAsksPermissionsThenHandsBackThePickedPath() throws Exception {
        PicSelectActivity activity = startPicSelect();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);

        // Granting on the shadow application makes later permission checks pass too, not only the
        // callback below.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With every result granted, the picker stays open.
        assertFalse(activity.isFinishing());

        activity.btnAlbum.performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(activity.getCacheDir(), "river.jpg");
        assertTrue(picture.createNewFile());
        // The picked file comes back as a file Uri; the picker turns it into an absolute path,
        // finishes, and returns that path under photo_path with RESULT_OK.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(picture.getAbsolutePath(), shadow.getResultIntent().getStringExtra("photo_path"));
    }

    @Test
    public void picSelectClosesWhenPermissionsAreDenied() {
        PicSelectActivity activity = startPicSelect();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // A single denied entry among the three is enough to close the picker.
        activity.onRequestPermissionsResult(requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iosDialogShowsMessageAndPositiveButtonRunsListener() {
        PicSelectActivity activity = startPicSelect();
        final boolean[] clicked = {false};
        activity.showIosAlertDialog("确认提交？", "取消", null, "确定", new DialogClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Calls the base onClick before flagging the click; after the positive button is
                // pressed the dialog is expected to be dismissed.
                super.onClick(v);
                clicked[0] = true;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认提交？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imagePagerStartsAtTheTappedPicture() {
        // Three comma-separated URLs with position 1 should open on the second page, and the
        // indicator counts from one: 1 + 1 = 2 of 3, shown as 2/3.
        Intent intent = new Intent().putExtra("img_urls", "http://a/1.jpg,http://a/2.jpg,http://a/3.jpg").putExtra("position", 1);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_image);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString());
    }
}
