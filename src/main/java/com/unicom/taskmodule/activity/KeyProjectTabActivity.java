/*
 * Hosts two key-project tabs, detail and plan, in one container. newIntent stores the project id
 * and onCreate reads it back. initData builds the fragments, giving each the id in an arguments
 * bundle, and registers them with FragmentChangeHelper under the DETAIL and PLAN keys. A simulated
 * click on the detail tab then shows the first page. Each tab click swaps fragments through the
 * helper, remembers the shown one and recolors the tab header, and the shown fragment's tag is
 * saved across recreation and looked up again on restore.
 */
package com.unicom.taskmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.commonui.util.DateSelector;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.fragment.KeyProjectDetailFragment;
import com.unicom.taskmodule.fragment.KeyProjectPlanFragment;
import com.unicom.taskmodule.fragment.TempFragment;
import com.unicom.taskmodule.util.FragmentChangeHelper;

import java.util.HashMap;

public class KeyProjectTabActivity extends BaseToolbarActivity implements DateSelector.DateCallBack {

    /**
     * These are the keys of tabFragments and of the helper's tag map; switchFragment takes these
     * same strings.
     */
    public static final String FRAGMENT_DETAIL = "DETAIL";
    public static final String FRAGMENT_PLAN = "PLAN";

    @BindView(R2.id.ll_detail)
    RelativeLayout mLlDetail;
    @BindView(R2.id.tv_detail)
    TextView mTvDetail;
    @BindView(R2.id.line_detail)
    View mLineDetail;
    @BindView(R2.id.ll_plan)
    RelativeLayout mLlPlan;
    @BindView(R2.id.tv_plan)
    TextView mTvPlan;
    @BindView(R2.id.line_plan)
    View mLinePlan;
    @BindView(R2.id.container)
    FrameLayout mContainer;


    /**
     * Starts as an empty placeholder so getTag in onSaveInstanceState has an object before any tab
     * is chosen; its tag is null at that point.
     */
    private Fragment mCurrentFragment = new Fragment();
    private String FRAGMENT_TAG = "TAG_FRAGMENT";
    private FragmentChangeHelper fragmentChangeHelper;
    /**
     * Both start as throwaway views created in onCreate, so the first changeViewStatus call has
     * something to reset instead of null.
     */
    private TextView preButton;
    private View preLine;
    private HashMap<String, Fragment> tabFragments = new HashMap<>();
    private int queryType;
    private long id;

    public static Intent newIntent(Context context,int id) {
        Intent intent= new Intent(context, KeyProjectTabActivity.class);
        // read back with getLong, so store it as a long
        intent.putExtra("id",(long) id);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_key_project_tab_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Throws if the intent has no extras; newIntent always adds the id, so launch this screen
        // through it.
        id=getIntent().getExtras().getLong("id");
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On recreation the fragment is found again by its saved tag; the result is null if
            // the manager holds no fragment with that tag.
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString(FRAGMENT_TAG));
        }
        preButton = new TextView(this);
        preLine = new View(this);
        initData();
        // Goes through onViewClicked so the detail tab gets the same fragment switch and highlight
        // as a user tap.
        mLlDetail.performClick();
    }

    @Override
    public String getNewTitle() {
        return "重点项目";
    }

    private void initData() {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        KeyProjectDetailFragment keyProjectDetailFragment = new KeyProjectDetailFragment();
        keyProjectDetailFragment.setArguments(bundle);
        KeyProjectPlanFragment keyProjectPlanFragment = new KeyProjectPlanFragment();
        keyProjectPlanFragment.setArguments(bundle);
        TempFragment tempFragment = new TempFragment();
        tempFragment.setArguments(bundle);

        tabFragments.put(FRAGMENT_DETAIL, keyProjectDetailFragment);
        tabFragments.put(FRAGMENT_PLAN, keyProjectPlanFragment);

        // This must run after mCurrentFragment is restored, since the helper receives that
        // fragment when it is built.
        fragmentChangeHelper = new FragmentChangeHelper(this, mCurrentFragment, R.id.container);
        fragmentChangeHelper.setAllTags(tabFragments);
    }

    @OnClick({R2.id.ll_detail, R2.id.ll_plan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_detail) {
            fragmentChangeHelper.switchFragment(FRAGMENT_DETAIL);
            mCurrentFragment = tabFragments.get(FRAGMENT_DETAIL);
            changeViewStatus(mTvDetail, mLineDetail);
        } else if (view.getId() == R.id.ll_plan) {
            fragmentChangeHelper.switchFragment(FRAGMENT_PLAN);
            mCurrentFragment = tabFragments.get(FRAGMENT_PLAN);
            changeViewStatus(mTvPlan, mLinePlan);
        }
    }

    private void changeViewStatus(TextView curButton, View curLine) {
        // Tapping the active tab leaves the colors alone; the first real tap is compared with the
        // throwaway view, which never matches a bound tab, so it continues.
        if (curButton == preButton)
            return;
        curButton.setTextColor(getResources().getColor(R.color.text_blue));
        curLine.setVisibility(View.VISIBLE);
        preButton.setTextColor(getResources().getColor(R.color.text_black));
        preLine.setVisibility(View.INVISIBLE);
        preButton = curButton;
        preLine = curLine;
    }

    @Override
    public void selected(String startDate, String endDate) {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can find the same fragment after recreation; both save overloads
        // store it under the same key.
        outState.putString(FRAGMENT_TAG, mCurrentFragment.getTag());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putString(FRAGMENT_TAG, mCurrentFragment.getTag());
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
