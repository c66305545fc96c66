/*
 * Base dialog fragment that inflates the layout a subclass names, binds its ButterKnife fields to
 * that view, and hands the view to initView. The binding is released again in onDestroyView.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;
        int layoutResID = getLayoutResID();
        // A layout id of zero or less skips inflation and binding, and onCreateView then returns
        // null.
        if (layoutResID > 0) {
            contentView = inflater.inflate(layoutResID, null);
            unbinder = ButterKnife.bind(this, contentView);
            initView(contentView);
        }
        return contentView;
    }

    protected abstract int getLayoutResID();

    //初始化view
    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
