/*
 * Makes the status bar translucent and keeps the activity's root layout out from under it, using
 * the root that ActivityUtil.getContentView finds.
 */
package com.unicom.basetool;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置半透明状态栏，并让根布局预留状态栏的高度
     */
    public static void setTranslucent(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat onward, so older devices are left
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View root = ActivityUtil.getContentView(activity);
        if (root != null) {
            // fitsSystemWindows makes the root take the status bar height as top padding, and
            // clipToPadding keeps its children from drawing into that padding.
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).setClipToPadding(true);
            }
        }
    }
}
