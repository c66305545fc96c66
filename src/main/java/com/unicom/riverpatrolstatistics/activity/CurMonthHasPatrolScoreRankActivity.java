/*
 * Hosts a ScoreRankFragment created with the argument 1 inside the content container of a toolbar
 * screen titled 巡查汇总. The fragment replaces anything already in that container.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.fragment.ScoreRankFragment;

public class CurMonthHasPatrolScoreRankActivity extends BaseToolbarActivity {
    @Override
    public String getNewTitle() {
        return "巡查汇总";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.cur_month_has_patrol_score_rank_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ScoreRankFragment curMonthHasPatrolScoreRankFragment = ScoreRankFragment.newInstance(1);
        transaction.replace(R.id.content, curMonthHasPatrolScoreRankFragment);
        // Commits even after state is saved, so a lost commit is tolerated instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
