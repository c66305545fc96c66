/*
 * Draws one expanding, fading circle centered in the view. A repeating two-second ValueAnimator
 * writes a 0..1 value into fraction, which onDraw reads, and each update invalidates the view.
 * start() always resets first, and detaching from and reattaching to the window cancels and
 * restarts the same animator.
 */
package com.unicom.baseui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹动画(巡河中的按钮)：start()开始扩散，reset()停止
 */
public class WaterView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x553F9BF2);
    }

    public void start() {
        // Cancels any running animator first, so two animators never update fraction at the same
        // time.
        reset();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An animator cancelled on detach is kept and restarts from the beginning on reattach;
        // after reset() the field is null and nothing restarts.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // setAlpha replaces the alpha given with the constructor color. At fraction 0.5 in a
        // 100x60 view, the radius is 15 and the alpha 127.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * fraction, paint);
    }
}
