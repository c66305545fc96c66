/*
 * Problem summary screen with four tabs: a score ranking, unhandled problems, type distribution
 * and status distribution. Titles, fragment classes and bundles are matched by index, so adding or
 * reordering a tab means changing all three arrays together.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;

import com.unicom.baseui.BaseTabHostActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.fragment.ScoreRankFragment;
import com.unicom.riverpatrolstatistics.fragment.StatusDistributionRecyclerFragment;
import com.unicom.riverpatrolstatistics.fragment.TypeDistributionRecyclerFragment;
import com.unicom.riverpatrolstatistics.fragment.UnhandledProblemRecyclerFragment;

/**
 * 问题汇总
 */
public class ProblemSummaryTabActivity extends BaseTabHostActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setFontCustomTabView(15, true, 13, true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.problem_summary_tabhost_activity;
    }


    @Override
    public String[] getTitleList() {
        // Entry i titles the fragment at index i of getFragmentList and receives bundle i of
        // getBundles.
        return new String[]{"已处理积分", "未处理问题", "类型分布", "状态分布"};
    }

    @Override
    public Class[] getFragmentList() {
        return new Class[]{ScoreRankFragment.class, UnhandledProblemRecyclerFragment.class,
                TypeDistributionRecyclerFragment.class, StatusDistributionRecyclerFragment.class};
    }

    @Override
    public Bundle[] getBundles() {
        Bundle bundle1 = new Bundle();
        // The same ScoreRankFragment class is also used by the patrol summary with indicator 1;
        // the value 5 is the only thing that tells it which ranking to show here.
        bundle1.putInt("indicator", 5);
        // The other three tabs take no arguments; their empty bundles only keep the array lengths
        // equal.
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        Bundle bundle4 = new Bundle();
        return new Bundle[]{bundle1, bundle2, bundle3, bundle4};
    }

    @Override
    public String getNewTitle() {
        return "问题汇总";
    }
}
