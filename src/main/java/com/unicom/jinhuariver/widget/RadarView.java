/*
 * Draws a radar chart with one axis per title, spread evenly around the center starting straight
 * up. A label sits beyond each axis end, and a filled polygon has one vertex per axis at that
 * value's fraction of the axis length. The setters store the given lists by reference and request
 * a redraw, and onDraw reads both lists on every pass.
 */
package com.unicom.jinhuariver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图：每个标题一条轴，数据为0~100的百分比
 */
public class RadarView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> titles = new ArrayList<>();
    private List<Double> data = new ArrayList<>();

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFCCCCCC);
        areaPaint.setColor(0x803F9BF2);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        invalidate();
    }

    public void setData(List<Double> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = titles.size();
        // With no titles there are no axes, so nothing is drawn even if data is set.
        if (count == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Axes use 70% of half the shorter side, which leaves room for labels at 1.2 times that
        // radius. For example, a 400 by 300 view gives a center of 200,150 and a radius of 105.
        float radius = Math.min(cx, cy) * 0.7f;
        Path area = new Path();
        for (int i = 0; i < count; i++) {
            // Subtracting a quarter turn puts axis 0 straight up. With four titles the angles are
            // -90, 0, 90 and 180 degrees, which draw top, right, bottom and left, because screen y
            // grows downward.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            canvas.drawLine(cx, cy, x, y, linePaint);
            canvas.drawText(titles.get(i), (float) (cx + radius * 1.2 * Math.cos(angle)), (float) (cy + radius * 1.2 * Math.sin(angle)), textPaint);
            // Values are clamped to 0..100, then scaled to 0..1. So 150 plots at the axis end, -5
            // at the center, and a title with no matching data entry also at the center.
            double value = i < data.size() ? Math.max(0, Math.min(100, data.get(i))) / 100 : 0;
            float px = (float) (cx + radius * value * Math.cos(angle));
            float py = (float) (cy + radius * value * Math.sin(angle));
            // The first vertex starts the path and each later one extends it; close joins the last
            // vertex back to the first.
            if (i == 0) {
                area.moveTo(px, py);
            } else {
                area.lineTo(px, py);
            }
        }
        area.close();
        canvas.drawPath(area, areaPaint);
    }
}
