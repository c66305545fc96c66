// Stand-in for MPAndroidChart (not served here): chart legend; its settings are kept as fields. Written from this project's callers.
package com.github.mikephil.charting.components;

/**
 * Keeps each legend setting in a public field that starts from its default, such as square forms
 * of size 8 set bottom left in a horizontal row.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public boolean wordWrapEnabled;
    public float formSize = 8f;
    public float formToTextSpace = 5f;
    public boolean drawInside;
    public LegendForm form = LegendForm.SQUARE;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setForm(LegendForm shape) {
        form = shape;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }
}
