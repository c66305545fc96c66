/*
 * Shows a short Toast. A null context is silently ignored.
 */
package com.unicom.basetool;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
