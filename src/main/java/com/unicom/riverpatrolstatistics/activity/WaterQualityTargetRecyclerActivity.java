/*
 * Shows a toolbar screen titled with the water-quality-target heading whose whole body is one
 * WaterQualityTargetRecyclerFragment, placed in the layout's content container when the view is
 * set up.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.fragment.WaterQualityTargetRecyclerFragment;

public class WaterQualityTargetRecyclerActivity extends BaseToolbarActivity {

    @Override
    public String getNewTitle() {
        return "水质目标变化";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.water_quality_target_activity;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        WaterQualityTargetRecyclerFragment waterQualityTargetListFragment = WaterQualityTargetRecyclerFragment.newInstance();
        // replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        transaction.replace(R.id.content, waterQualityTargetListFragment);
        // Commits even if the activity's state has already been saved; the transaction can then be
        // lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
