/*
 * Recycler fragment that inflates event_fragment_drown and implements every required callback with
 * an empty body. getData sends no request, response callbacks ignore their results, getAdapter
 * returns null, and item clicks do nothing.
 */
package com.unicom.eventmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.eventmodule.R;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;

public class SuperviseFragment extends BaseRecyclerFragment implements GWResponseListener
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.event_fragment_drown;
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int resultCode) {

    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int code, String message) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return null;
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }
}
