/*
 * Loading dialog built from a fixed spinner layout with the theme the caller passes.
 */
package com.unicom.baseui.widget;

import android.app.Dialog;
import android.content.Context;

import com.unicom.baseui.R;

/**
 * 加载中的转圈对话框
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog creatDialog(Context context, int style) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, style);
        dialog.setContentView(R.layout.custom_progress_dialog);
        // Only touches outside the dialog are blocked from dismissing it. Cancelling with the back
        // key is left at the Dialog default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
