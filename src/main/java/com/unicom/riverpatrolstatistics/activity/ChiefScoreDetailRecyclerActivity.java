/*
 * Shows one ChiefScoreDetailRecyclerFragment in a toolbar screen titled 积分明细. The period type
 * comes from the launching intent's "type" extra and defaults to 0, which the fields label
 * monthly, while 1 is labelled yearly. The fragment is created with that type and replaces
 * whatever is in R.id.content.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.fragment.ChiefScoreDetailRecyclerFragment;

public class ChiefScoreDetailRecyclerActivity extends BaseToolbarActivity {
    private int TYPE_MONTHLY = 0;
    private int TYPE_YEARLY = 1;

    private int type = TYPE_MONTHLY;

    @Override
    public String getNewTitle() {
        return "积分明细";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.base_toolbar_fragment_activity;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Intent.getExtras returns null when the intent carries no extras, so this screen must be
        // started with a bundle.
        type = bundle.getInt("type", TYPE_MONTHLY);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ChiefScoreDetailRecyclerFragment chiefScoreDetailFragment = ChiefScoreDetailRecyclerFragment.newInstance(type);
        transaction.replace(R.id.content, chiefScoreDetailFragment);
        // commitAllowingStateLoss lets the swap go through even if the activity state was already
        // saved.
        transaction.commitAllowingStateLoss();
    }
}
