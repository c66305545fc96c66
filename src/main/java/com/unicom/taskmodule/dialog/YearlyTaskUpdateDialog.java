/*
 * Dialog that shows the task_dailog_update layout. Its window background is made transparent, so
 * only the layout's own drawing is visible around the content.
 */
package com.unicom.taskmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.unicom.taskmodule.R;

public class YearlyTaskUpdateDialog extends Dialog {
    public YearlyTaskUpdateDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.task_dailog_update);

    }
}
