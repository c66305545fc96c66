/*
 * Finds the view that an Activity passed to setContentView.
 */
package com.unicom.basetool;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Activity 相关工具
 */
public class ActivityUtil {

    /**
     * 获取 Activity 通过 setContentView 设置的根布局（android.R.id.content 的第一个子 View）
     */
    public static View getContentView(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Returns null when the content frame is missing or has no child yet, for example before
        // setContentView has run.
        if (content == null || content.getChildCount() == 0) {
            return null;
        }
        return content.getChildAt(0);
    }
}
