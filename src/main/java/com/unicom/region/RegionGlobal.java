/*
 * Process-wide holder that returns the current user's administered region code and region name by
 * asking UserCenterTool on every call, so it holds no region data of its own.
 */
package com.unicom.region;

import android.content.Context;

import com.unicom.usercenter.UserCenterTool;

/**
 * 区域模块全局：当前登录用户管辖的区域
 */
public class RegionGlobal {

    private Context context;

    private static RegionGlobal INSTANCE;

    /**
     * 当前用户管辖区域的区划码，逗号分隔（省,市,区县,...）
     */
    public String getAdminRegionCode() {
        return UserCenterTool.getInstance(context).getAdminRegionCode();
    }

    /**
     * 当前用户管辖区域的名称，斜杠分隔（省/市/区县/...）
     */
    public String getAdminRegion() {
        return UserCenterTool.getInstance(context).getAdminRegion();
    }

    public static RegionGlobal getInstance(Context context) {
        // Double-checked creation: once the instance exists, the context passed on later calls is
        // ignored.
        if (INSTANCE == null) {
            synchronized (RegionGlobal.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RegionGlobal(context);
                }
            }
        }
        return INSTANCE;
    }

    private RegionGlobal(Context context) {
        // Keeping only the application context avoids holding an Activity for the life of the
        // process.
        this.context = context.getApplicationContext();
    }
}
