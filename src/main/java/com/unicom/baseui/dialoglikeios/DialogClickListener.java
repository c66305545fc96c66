/*
 * Click listener that dismisses the DialogLikeIOS set through setDialog, and does nothing while
 * none is set.
 */
package com.unicom.baseui.dialoglikeios;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {

    DialogLikeIOS dialogLikeIOS;

    @Override
    public void onClick(View v) {
        if (dialogLikeIOS != null) {
            dialogLikeIOS.dismiss();
        }
    }

    public void setDialog(DialogLikeIOS dialog) {
        dialogLikeIOS = dialog;
    }

}
