// Stand-in for hongyangAndroid's com.zhy.view.flowlayout.TagView (not served here): the frame that holds one
// tag's view in a TagFlowLayout. Written from this project's callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike the library's TagView, this one is not Checkable and keeps no checked state.
 */
public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}
