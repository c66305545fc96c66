/*
 * Tabbed screen with two tabs: a first fragment that receives the location and reach details
 * passed in, and a second fragment that gets an empty bundle. newIntent packs six extras, onCreate
 * copies them into fields, and the base tab host pulls titles, bundles and fragment classes from
 * the overrides below, matching them by array position.
 */
package com.unicom.eventmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unicom.baseui.BaseTabHostActivity;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.fragment.SubDabbleUpFragment;
import com.unicom.eventmodule.fragment.SuperviseFragment;

public class DabbleEventDrownActivity extends BaseTabHostActivity {
    double mLatitude;
    double mLongitude;
    String reachId;
    String reachName;
    String allParentCode;
    Boolean isNeedCheck;

    /**
     * The boxed latitude, longitude and isNeedCheck are unboxed when stored, so callers must pass
     * non-null values.
     */
    public static Intent newIntent(Context context, Double latitude, Double longitude,
                                   String allParentCode, String reachName, String reachId, Boolean isNeedCheck) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putDouble("latitude", latitude);
        b.putDouble("longitude", longitude);
        b.putString("allParentCode", allParentCode);
        b.putString("reachName", reachName);
        b.putString("reachId", reachId);
        b.putBoolean("isNeedCheck", isNeedCheck);
        intent.putExtras(b);
        intent.setClass(context, DabbleEventDrownActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys absent from the extras read back as 0.0, null or false.
        mLatitude = getIntent().getExtras().getDouble("latitude");
        mLongitude = getIntent().getExtras().getDouble("longitude");
        allParentCode = getIntent().getExtras().getString("allParentCode");
        reachName = getIntent().getExtras().getString("reachName");
        reachId = getIntent().getExtras().getString("reachId");
        isNeedCheck = getIntent().getExtras().getBoolean("isNeedCheck");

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
        // Order must match getBundles and getFragmentList: index 0 pairs with the first fragment
        // and its bundle, index 1 with the second.
        return new String[]{"嬉水点上报", "督办专栏"};
    }

    @Override
    public Bundle[] getBundles() {
        // Built from the intent extras directly rather than the fields, so it does not depend on
        // onCreate having copied them yet.
        Bundle bundle1 = new Bundle();
        bundle1.putDouble("latitude", getIntent().getExtras().getDouble("latitude"));
        bundle1.putDouble("longitude", getIntent().getExtras().getDouble("longitude"));
        bundle1.putString("allParentCode", getIntent().getExtras().getString("allParentCode"));
        bundle1.putString("reachName", getIntent().getExtras().getString("reachName"));
        bundle1.putString("reachId", getIntent().getExtras().getString("reachId"));
        bundle1.putBoolean("isNeedCheck", getIntent().getExtras().getBoolean("isNeedCheck"));

        Bundle bundle2 = new Bundle();

        return new Bundle[]{
                bundle1,
                bundle2
        };
    }

    @Override
    public Class[] getFragmentList() {
        return new Class[]{
                SubDabbleUpFragment.class,
                SuperviseFragment.class
        };
    }

    @Override
    public String getNewTitle() {
        return "防溺水";
    }

}
