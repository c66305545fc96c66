/*
 * Gives every SwipeRefreshLayout under a view the app's primary color for its progress spinner.
 */
package com.unicom.baseui.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.unicom.baseui.R;

public class BaseHelper {

    /**
     * 给view下所有SwipeRefreshLayout设置统一的进度颜色
     */
    public static void initSwipeRefreshLayoutColor(View view) {
        // SwipeRefreshLayout is matched before the ViewGroup branch, so its own children are not
        // searched further.
        if (view instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) view).setColorSchemeResources(R.color.colorPrimary);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first recursion through every child of each plain ViewGroup.
            for (int i = 0; i < group.getChildCount(); i++) {
                initSwipeRefreshLayoutColor(group.getChildAt(i));
            }
        }
    }
}
