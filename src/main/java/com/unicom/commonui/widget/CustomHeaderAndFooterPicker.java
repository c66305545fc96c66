/*
 * Replaces the option picker's header and footer with a centered "please choose" title and a
 * cancel/confirm bar, both built in code. All padding is 12dp, converted to pixels for the current
 * screen density by dp.
 */
package com.unicom.commonui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * 带标题头和"取消/确定"底栏的单项选择器
 */
public class CustomHeaderAndFooterPicker extends OptionPicker {

    public CustomHeaderAndFooterPicker(Activity activity, List<String> items) {
        super(activity, items);
    }

    @Override
    protected View makeHeaderView() {
        TextView titleView = new TextView(activity);
        titleView.setText("请选择");
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        int padding = dp(12);
        titleView.setPadding(padding, padding, padding, padding);
        return titleView;
    }

    @Override
    protected View makeFooterView() {
        LinearLayout footerView = new LinearLayout(activity);
        footerView.setOrientation(LinearLayout.HORIZONTAL);

        TextView cancelView = makeButton("取消");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and reports no selection.
                dismiss();
            }
        });
        TextView submitView = makeButton("确定");
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog first and then calls the base picker's onSubmit.
                dismiss();
                onSubmit();
            }
        });
        // Zero width with weight 1 on both buttons makes them split the row's width equally,
        // whatever their label lengths.
        footerView.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        footerView.addView(submitView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return footerView;
    }

    private TextView makeButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int padding = dp(12);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private int dp(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 12dp at density 1.33 is 15.96,
        // which becomes 16.46 and is cast to 16 instead of 15.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
