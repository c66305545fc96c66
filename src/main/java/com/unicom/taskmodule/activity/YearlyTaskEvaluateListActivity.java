/*
 * Hosts the yearly task evaluation list: it supplies the toolbar title and layout, and initView
 * places a new YearTaskEvaluateFragment into the fl_list container.
 */
package com.unicom.taskmodule.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.fragment.YearTaskEvaluateFragment;

public class YearlyTaskEvaluateListActivity extends BaseToolbarActivity {
    @Override
    public String getNewTitle() {
        return "年度任务评价";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_activity_yearly_evaluate_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        YearTaskEvaluateFragment fragment = new YearTaskEvaluateFragment();
        // replace removes any fragment already in fl_list, so running initView again does not
        // stack lists.
        transaction.replace(R.id.fl_list, fragment);
        // Commits even if the activity's state has already been saved, accepting that the
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
