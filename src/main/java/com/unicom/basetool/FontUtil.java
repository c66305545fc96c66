/*
 * Measures the width and line height of text for a given size and typeface, using a fresh Paint on
 * each call.
 */
package com.unicom.basetool;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * 文字尺寸测量工具
 */
public class FontUtil {

    /**
     * 测量文字宽度（px）
     */
    public static float getFontWidth(String text, float textSize, Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        // A null text is measured as an empty string, so it has width 0.
        return paint.measureText(text == null ? "" : text);
    }

    /**
     * 测量文字行高（px）
     */
    public static float getFontHeight(float textSize, Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full glyph height. It does not
        // include extra line leading.
        return fm.descent - fm.ascent;
    }
}
