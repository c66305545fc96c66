/*
 * Shows one river's health record in a full-width popup with a white background. The constructor
 * inflates the layout, finds the views, configures the window and then fills it from the bean. The
 * order matters because setData writes to views that initView must look up first. setData is
 * public, so the same popup can be refilled. popOutShadow is a separate optional step: it dims the
 * host activity's window and restores it when the popup is dismissed.
 */
package com.unicom.riverpatrolstatistics.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.model.RiverHealthStatisticBean;

public class RiverHealthPopupWindow extends PopupWindow {
    private Activity activity;
    private View mMenuView;

    private View topView;
    private TextView tvHealth;//健康程度
    private TextView tvRiverName;//河流名
    private TextView tvRegion;//区
    private TextView tvWaterLevel;//水位
    private TextView tvWaterQuality;//水质
    private TextView tvWaterProblem;//水问题
    private TextView tvDelimitation;//区划

    public RiverHealthPopupWindow(Activity activity, RiverHealthStatisticBean riverHealthStatisticBean) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the root's layout parameters, so the popup's size
        // comes from the setWidth and setHeight calls below.
        mMenuView = inflater.inflate(R.layout.river_health_popup_view, null);
        // This must run before setData, because setData writes to the views found here.
        initView();
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this.activity, com.unicom.region.R.color.white));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 消费弹出框内的全部触摸事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The popup is filled last, after the views are found and the window is configured.
        setData(riverHealthStatisticBean);
    }

    private void initView() {
        topView = mMenuView.findViewById(R.id.view_top_gradient);
        tvHealth = mMenuView.findViewById(R.id.tv_health);
        tvRiverName = mMenuView.findViewById(R.id.tv_river_name);
        tvRegion = mMenuView.findViewById(R.id.tv_region);
        tvWaterLevel = mMenuView.findViewById(R.id.tv_water_level);
        tvWaterQuality = mMenuView.findViewById(R.id.tv_water_quality);
        tvWaterProblem = mMenuView.findViewById(R.id.tv_water_problem);
        tvDelimitation = mMenuView.findViewById(R.id.tv_delimitation);
    }

    public void setData(RiverHealthStatisticBean item) {
        // Each getter's text goes straight to its view. getHealthLevel() must not return null,
        // because equals is called on it below.
        tvHealth.setText(item.getHealthLevel());
        tvRiverName.setText(item.getRiverName());
        tvRegion.setText(item.getRegion());
        tvWaterLevel.setText(item.getWaterLevel());
        tvWaterQuality.setText(item.getWaterQuality());
        tvWaterProblem.setText(item.getWaterProblem());
        tvDelimitation.setText(item.getDelimitation());
        // An exact string match picks the top strip's gradient: the first two levels matched give
        // blue, the third gives yellow, and any other text, including one not recognised, gives
        // red.
        if (item.getHealthLevel().equals("非常健康")|| item.getHealthLevel().equals("健康")) {
            topView.setBackground(getContentView().getResources().getDrawable(R.drawable.riverstatistic_shape_blue_gradient));
        } else if (item.getHealthLevel().equals("亚健康")) {
            topView.setBackground(getContentView().getResources().getDrawable(R.drawable.riverstatistic_shape_yellow_gradient));
        } else {
            topView.setBackground(getContentView().getResources().getDrawable(R.drawable.riverstatistic_shape_red_gradient));
        }
    }

    /**
     * 弹出窗口时背景昏暗
     *
     */
    public void popOutShadow(final Activity activity) {
        //设置窗口背景半透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 0.4 dims the whole activity window behind the popup.
        lp.alpha = 0.4f;//取值范围0.0f-1.0f 值越小越暗
        activity.getWindow().setAttributes(lp);
        //窗口消失后背景亮回来
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
