// Stand-in for hongyangAndroid's com.zhy.view.flowlayout.TagFlowLayout (not served here): a FlowLayout whose
// children are built from its TagAdapter; a click on a tag goes to the OnTagClickListener. Written from this
// project's callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.attach(this);
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) addView(makeTag(adapter, i));
    }

    private <T> TagView makeTag(TagAdapter<T> a, final int position) {
        View view = a.getView(this, position, a.getItem(position));
        final TagView tag = new TagView(getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            tag.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
        } else {
            MarginLayoutParams m = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int px = Math.round(5 * getResources().getDisplayMetrics().density);
            m.setMargins(px, px, px, px);
            tag.setLayoutParams(m);
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        tag.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        view.setClickable(false);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handling in this stub only forwards to the listener and ignores its
                // boolean result; the library's TagFlowLayout also toggles the clicked tag's
                // selected state before calling the listener.
                if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
            }
        });
        return tag;
    }
}
