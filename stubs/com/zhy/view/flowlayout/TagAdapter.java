// Stand-in for hongyangAndroid's com.zhy.view.flowlayout.TagAdapter (not served here): supplies the data and
// the view of each tag of a TagFlowLayout. Written from this project's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }

    public TagAdapter(T[] data) {
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Makes the view of one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
