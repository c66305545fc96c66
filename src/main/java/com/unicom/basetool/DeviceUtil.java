/*
 * Converts dp and sp to pixels from the display metrics, reads the screen size in pixels, and
 * reads the app's versionName.
 */
package com.unicom.basetool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 设备/屏幕相关工具
 */
public class DeviceUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results: 10 dp at a density of 2.75
        // gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale setting, so the same sp value grows when
        // system text is made larger.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * App 版本名（versionName），获取失败返回空串
     */
    public static String getAppVer(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be null in the manifest, so it is mapped to an empty string, the
            // same result as a lookup failure.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
