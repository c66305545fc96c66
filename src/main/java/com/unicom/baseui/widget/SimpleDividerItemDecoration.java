/*
 * RecyclerView decoration that reserves space under each item and paints a colored bar of the same
 * height in that space.
 */
package com.unicom.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的分割线
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * The height is in pixels. It is used both for the reserved offset and for the painted bar, so
     * the two always line up.
     */
    private final int height;

    public SimpleDividerItemDecoration(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the offset, including the last one, so a divider also appears below the
        // final item.
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal padding of the RecyclerView is excluded, so dividers line up with the
        // padded content area.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bar starts at each child's bottom edge and fills exactly the offset set in
            // getItemOffsets.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
