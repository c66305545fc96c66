/*
 * iOS-style dialog with one message and a positive button. The negative button is optional. The
 * constructor inflates the layout, fills the texts, hides the negative side when no label is
 * given, and installs default listeners on both buttons. The setters replace those listeners,
 * wrapping each one so it carries a reference to this dialog.
 */
package com.unicom.baseui.dialoglikeios;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.unicom.baseui.R;

/**
 * 仿iOS的提示框：一条消息，左(取消)右(确定)两个按钮，左按钮可无
 */
public class DialogLikeIOS extends Dialog {

    private final TextView tvNegative;
    private final TextView tvPositive;

    public DialogLikeIOS(Context context, String message, String negativeValue, String positiveValue) {
        super(context);
        setContentView(R.layout.dialog_like_ios);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        tvNegative = findViewById(R.id.tv_dialog_negative);
        tvPositive = findViewById(R.id.tv_dialog_positive);
        // A null negative label hides both that button and the divider, leaving a single
        // full-width button.
        if (negativeValue == null) {
            tvNegative.setVisibility(View.GONE);
            findViewById(R.id.v_dialog_divider).setVisibility(View.GONE);
        } else {
            tvNegative.setText(negativeValue);
        }
        tvPositive.setText(positiveValue);
        // Default listeners are installed so that a click acts even when the caller never sets
        // one.
        setNegativeOnClickListener(null);
        setPositiveOnClickListener(null);
    }

    public void setNegativeOnClickListener(DialogClickListener listener) {
        tvNegative.setOnClickListener(wrap(listener));
    }

    public void setPositiveOnClickListener(DialogClickListener listener) {
        tvPositive.setOnClickListener(wrap(listener));
    }

    /** 无监听时点击只关闭对话框；DialogClickListener自己负责关闭 */
    private View.OnClickListener wrap(DialogClickListener listener) {
        if (listener == null) {
            listener = new DialogClickListener();
        }
        // The listener is given this dialog before it is attached. The same object is returned as
        // the button's View.OnClickListener.
        listener.setDialog(this);
        return listener;
    }
}
