/*
 * Hosts three task-list tabs (daily, yearly, temporary) above one container and swaps among them
 * through FragmentChangeHelper. onCreate reads queryType from the launching Intent, builds one
 * fragment per tab with arguments carrying that queryType, and registers them with the helper
 * under the DAY, YEAR and TEMP keys. A programmatic click on the day tab then runs onViewClicked,
 * which asks the helper to show the chosen fragment, records it as mCurrentFragment and recolors
 * the tab headers. The current fragment's tag is written to the saved state so a recreated
 * activity can look that fragment up again.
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
import com.unicom.taskmodule.fragment.DailyFragment;
import com.unicom.taskmodule.fragment.TempFragment;
import com.unicom.taskmodule.fragment.YearTaskFragment;
import com.unicom.taskmodule.util.FragmentChangeHelper;

import java.util.HashMap;

public class TaskTabActivity extends BaseToolbarActivity implements DateSelector.DateCallBack {

    @BindView(R2.id.ll_day)
    RelativeLayout mLlDay;
    @BindView(R2.id.line_day)
    View mLineDay;
    @BindView(R2.id.tv_day)
    TextView mTvDay;
    @BindView(R2.id.ll_year)
    RelativeLayout mLlYear;
    @BindView(R2.id.line_year)
    View mLineYear;
    @BindView(R2.id.tv_year)
    TextView mTvYear;
    @BindView(R2.id.ll_temp)
    RelativeLayout mLlTemp;
    @BindView(R2.id.line_temp)
    View mLineTemp;
    @BindView(R2.id.tv_temp)
    TextView mTvTemp;
    @BindView(R2.id.container)
    FrameLayout mContainer;

    /**
     * Keys of tabFragments and the names handed to FragmentChangeHelper.switchFragment; each click
     * branch uses exactly one of them.
     */
    public static final String FRAGMENT_DAY="DAY";
    public static final String FRAGMENT_YEAR="YEAR";
    public static final String FRAGMENT_TEMP="TEMP";
    //新用FragmentChangeHelper去管理Fragment
    private FragmentChangeHelper fragmentChangeHelper;
    private HashMap<String, Fragment> tabFragments;
    /**
     * preButton starts as a detached TextView created in onCreate so changeViewStatus can recolor
     * it on the first selection without a null check; preLine stays null until a tab has been
     * highlighted.
     */
    private TextView preButton;
    private View preLine;

    //用于保存fragment到bundle时使用的key
    private String FRAGMENT_TAG="TAG_FRAGMENT";
    //当前fragment,用于保存数据
    private Fragment mCurrentFragment=new Fragment();
    //查询类型，1 查询未完成,2 查询已完成,3 查询所有任务
    private int queryType ;
    /**
     * queryType is read back in onCreate, which falls back to 3 (all tasks) when the extra is
     * missing.
     */
    public static Intent newIntent(Context context,int queryType) {
        Intent intent=new Intent(context,TaskTabActivity.class);
        intent.putExtra("queryType",queryType);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_tab_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so queryType is already set for anything run during
        // base-class setup; getNewTitle and initData both read it.
        queryType = getIntent().getIntExtra("queryType", 3);
        super.onCreate(savedInstanceState);
        //从savedBundle中 获取当前fragment；
        if (savedInstanceState != null){
            mCurrentFragment=getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString(FRAGMENT_TAG));
        }
         // Must precede performClick: onViewClicked needs fragmentChangeHelper and tabFragments
         // from initData, and changeViewStatus recolors preButton.
         preButton=new TextView(this);
         initData();
         // The daily tab is selected on every creation, including after recreation.
         mLlDay.performClick();
    }

    @Override
    public String getNewTitle() {
        // 1 maps to the unfinished-tasks title, 2 to finished tasks, and any other value,
        // including the default 3, to all tasks.
        if (queryType == 1) {
            return   "未完成任务";
        } else if (queryType == 2) {
            return   "已完成任务";
        } else {
            return "全部任务";
        }
    }

    private void initData(){
        // One Bundle instance is shared as arguments by all three fragments, so each reads
        // queryType under the same key.
        Bundle bundle = new Bundle();
        bundle.putInt("queryType",queryType);
        DailyFragment dailyFragment = new DailyFragment();
        dailyFragment.setArguments(bundle);
        YearTaskFragment yearTaskFragment = new YearTaskFragment();
        yearTaskFragment.setArguments(bundle);
        TempFragment tempFragment = new TempFragment();
        tempFragment.setArguments(bundle);
        tabFragments = new HashMap<>();
        tabFragments.put(FRAGMENT_DAY,dailyFragment);
        tabFragments.put(FRAGMENT_YEAR,yearTaskFragment);
        tabFragments.put(FRAGMENT_TEMP,tempFragment);
        // The helper receives the starting fragment and the container id; setAllTags gives it the
        // key-to-fragment map that switchFragment looks up.
        fragmentChangeHelper=new FragmentChangeHelper(this,mCurrentFragment,R.id.container);
        fragmentChangeHelper.setAllTags(tabFragments);
    }

    @OnClick({R2.id.ll_day, R2.id.ll_year, R2.id.ll_temp})
    public void onViewClicked(View view) {
        // Each branch switches the shown fragment, updates mCurrentFragment so onSaveInstanceState
        // records the visible tab, and highlights that tab's header.
        if (view.getId()==R.id.ll_day){
            fragmentChangeHelper.switchFragment(FRAGMENT_DAY);
            mCurrentFragment=tabFragments.get(FRAGMENT_DAY);
            changeViewStatus(mTvDay,mLineDay);

        }else if (view.getId()==R.id.ll_year){
            fragmentChangeHelper.switchFragment(FRAGMENT_YEAR);
            mCurrentFragment=tabFragments.get(FRAGMENT_YEAR);
            changeViewStatus(mTvYear,mLineYear);
        }else if (view.getId()==R.id.ll_temp){
            fragmentChangeHelper.switchFragment(FRAGMENT_TEMP);
            mCurrentFragment=tabFragments.get(FRAGMENT_TEMP);
            changeViewStatus(mTvTemp,mLineTemp);
        }
    }

    private void changeViewStatus(TextView curentButton,View curentLine){
        // Reselecting the highlighted tab returns early. On the first call preButton is the
        // placeholder, so e.g. mTvDay turns blue, the placeholder turns black and the null preLine
        // is skipped.
        if (curentButton==preButton){
            return;
        }
        curentButton.setTextColor(getResources().getColor(R.color.text_blue));
        curentLine.setVisibility(View.VISIBLE);
        preButton.setTextColor(getResources().getColor(R.color.text_black));
        if (preLine != null) {
            preLine.setVisibility(View.INVISIBLE);
        }
        preButton=curentButton;
        preLine=curentLine;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the tag the fragment manager assigned to mCurrentFragment; onCreate passes it to
        // findFragmentByTag on recreation.
        outState.putString(FRAGMENT_TAG, mCurrentFragment.getTag());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The PersistableBundle overload stores the same tag under the same key.
        outState.putString(FRAGMENT_TAG, mCurrentFragment.getTag());
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void selected(String year, String month) {

    }
}
