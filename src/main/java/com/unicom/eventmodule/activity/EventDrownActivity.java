/*
 * Hosts a two-tab screen whose first tab receives the latitude and longitude passed in through
 * newIntent. The base tab host pairs titles, fragment classes and argument bundles by index, so
 * the three arrays must keep the same length and order.
 */
package com.unicom.eventmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unicom.baseui.BaseTabHostActivity;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.fragment.DabbleUpFragment;
import com.unicom.eventmodule.fragment.SuperviseFragment;

public class EventDrownActivity extends BaseTabHostActivity {

    /**
     * Builds the launch intent; putDouble unboxes the Double arguments, so a null latitude or
     * longitude throws NullPointerException here.
     */
    public static Intent newIntent(Context context, Double mLatitude, Double mLongitude) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", mLatitude);
        bundle.putDouble("longitude", mLongitude);
        intent.putExtras(bundle);
        intent.setClass(context, EventDrownActivity.class);
        return intent;
    }

    double mLatitude;
    double mLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLatitude = getIntent().getExtras().getDouble("latitude");
        mLongitude = getIntent().getExtras().getDouble("longitude");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setFontCustomTabView(16, true, 16, true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_drown;
    }

    @Override
    public String[] getTitleList() {
        return new String[]{"溺水点上报", "督办专栏"};
    }

    @Override
    public Bundle[] getBundles() {
        // Only the first fragment gets coordinates, read again from the intent extras; the second
        // gets an empty bundle.
        Bundle bundle0 = new Bundle();
        bundle0.putDouble("latitude",  getIntent().getExtras().getDouble("latitude"));
        bundle0.putDouble("longitude",  getIntent().getExtras().getDouble("longitude"));

        Bundle bundle1 = new Bundle();


        return new Bundle[]{bundle0, bundle1};
    }

    @Override
    public Class[] getFragmentList() {
        // Order must match getTitleList and getBundles.
        return new Class[]{DabbleUpFragment.class, SuperviseFragment.class};
    }

    @Override
    public String getNewTitle() {
        return "防溺水";
    }

}
