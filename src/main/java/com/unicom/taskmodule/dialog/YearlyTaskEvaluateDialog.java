/*
 * A plain dialog that shows the task_dailog_evaluate layout over a transparent window background.
 */
package com.unicom.taskmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.unicom.taskmodule.R;

public class YearlyTaskEvaluateDialog extends Dialog {
    public YearlyTaskEvaluateDialog(Context context) {
        super(context);
        // With the window background cleared, only the layout's own drawing is visible around its
        // edges.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.task_dailog_evaluate);

    }
}
