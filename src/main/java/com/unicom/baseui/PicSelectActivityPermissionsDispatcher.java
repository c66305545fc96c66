/*
 * Runs the runtime permission check for PicSelectActivity over read storage, write storage and
 * camera permissions. needsPermissionsWithCheck calls the activity's needsPermissions when all are
 * granted, hands it a PermissionRequest when a rationale is due, or else asks the system directly.
 * The system's answer comes back through onRequestPermissionsResult, which calls needsPermissions
 * or denied.
 */
package com.unicom.baseui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PicSelectActivityPermissionsDispatcher {
    private static final int REQUEST_NEEDSPERMISSIONS = 0;

    private static final String[] PERMISSION_NEEDSPERMISSIONS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private PicSelectActivityPermissionsDispatcher() {
    }

    static void needsPermissionsWithCheck(PicSelectActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONS)) {
            target.needsPermissions();
        } else   {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONS)) {
                target.showRationale(new NeedsPermissionsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONS, REQUEST_NEEDSPERMISSIONS);
            }
        }
    }

    static void onRequestPermissionsResult(PicSelectActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
    case REQUEST_NEEDSPERMISSIONS:
        // For apps targeting below API 23 the grant array is not relied on, and the actual
        // permission state is checked instead.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONS)) {
        target.denied();
        return;
        }
        // All three must be granted; any single denial calls denied, which finishes the activity.
        if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needsPermissions();
        } else {
        target.denied();
        }
        break;
        default:
        break;
        }
    }

    private static final class NeedsPermissionsPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale request does not keep a destroyed activity alive;
         * proceed and cancel do nothing once it is gone.
         */
        private final WeakReference<PicSelectActivity> weakTarget;

        private NeedsPermissionsPermissionRequest(PicSelectActivity target) {
            this.weakTarget = new WeakReference<PicSelectActivity>(target);
        }

        @Override
        public void proceed() {
                PicSelectActivity target = weakTarget.get();
                if (target == null) return;
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONS, REQUEST_NEEDSPERMISSIONS);
        }

        @Override
        public void cancel() {
                PicSelectActivity target = weakTarget.get();
                if (target == null) return;
            target.denied();
        }
    }
}
