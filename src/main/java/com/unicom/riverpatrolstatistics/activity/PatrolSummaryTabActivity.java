/*
 * Patrol summary screen with two tabs: a score ranking and a list of unpatrolled items. The base
 * tab host pairs titles, fragment classes and argument bundles by array index, so the three arrays
 * must stay the same length and order.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;

import com.unicom.baseui.BaseTabHostActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.fragment.ScoreRankFragment;
import com.unicom.riverpatrolstatistics.fragment.UncheckedPatrolRecyclerFragment;

/**
 * 巡查汇总
 */
public class PatrolSummaryTabActivity extends BaseTabHostActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setFontCustomTabView(18, true, 16, true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.patrol_summary_tabhost_activity;
    }


    @Override
    public String[] getTitleList() {
        // Index 0 is ScoreRankFragment and index 1 is UncheckedPatrolRecyclerFragment, matching
        // getFragmentList and getBundles.
        return new String[]{"本月已巡积分", "未巡查清单"};
    }

    @Override
    public Class[] getFragmentList() {
        return new Class[]{ScoreRankFragment.class, UncheckedPatrolRecyclerFragment.class};
    }

    @Override
    public Bundle[] getBundles() {
        Bundle bundle1 = new Bundle();
        //ScoreRankFragment 巡查汇总tab的区分
        bundle1.putInt("indicator", 1);
        // The second tab takes no arguments, but it still needs an empty bundle to keep the arrays
        // aligned.
        Bundle bundle2 = new Bundle();
        return new Bundle[]{bundle1, bundle2};
    }

    @Override
    public String getNewTitle() {
        return "巡查汇总";
    }
}
