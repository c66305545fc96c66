/*
 * Logs the user out in one step. It clears the stored profile and the token held by App, finishes
 * every activity tracked by BaseTopTopActivity, then opens LoginActivity at the root of a new
 * task.
 */
package com.unicom.jinhuariver.utils;

import android.app.Activity;
import android.content.Intent;

import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.activity.user.LoginActivity;
import com.unicom.usercenter.UserCenterTool;

public class ExitUtils {

    /**
     * 清除登录信息，关闭所有页面，回到登录页
     */
    public static void clearCacheAndLogout(Activity activity) {
        UserCenterTool.getInstance(activity.getApplicationContext()).clearUserProfile();
        App.getInstance().setToken("");
        BaseTopTopActivity.finishAll();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Combined, they remove any
        // activities left in the task, so back cannot return to a page from the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
