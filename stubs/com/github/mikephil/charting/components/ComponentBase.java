// Stand-in for MPAndroidChart (not served here): common settings of chart parts (description, legend, axes), kept as fields. Written from this project's callers.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float yOffset = 5f;
    public float textSize = 10f;
    public int textColor = 0xFF000000;
    public Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }
}
