/*
 * A horizontal row of five TextViews that show filled or hollow star characters. setRating fills
 * the first rating stars: 3 gives three filled then two hollow, any value at or below 0 shows all
 * hollow, and any value above 5 shows all filled.
 */
package com.unicom.jinhuariver.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五颗星的评分条
 */
public class RatingStarBar extends LinearLayout {

    private static final int MAX = 5;

    public RatingStarBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            TextView star = new TextView(context);
            star.setTextColor(0xFFFFB400);
            addView(star);
        }
        // Called only after all five children exist, because setRating casts the child at each
        // index from 0 to 4.
        setRating(0);
    }

    public void setRating(int rating) {
        for (int i = 0; i < MAX; i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "★" : "☆");
        }
    }
}
