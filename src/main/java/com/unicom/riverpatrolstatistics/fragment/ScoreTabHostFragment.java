/*
 * Hosts two score tabs, the rank list and the monthly trend chart, and adds a search action to the
 * title bar. The title, fragment class and Bundle arrays are matched by index, so the first tab
 * gets an indicator of 0 and the second gets an empty Bundle. refresh calls refresh on each child
 * fragment to reload it.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.unicom.baseui.BaseTabHostFragment;
import com.unicom.riverpatrolstatistics.R;

public class ScoreTabHostFragment extends BaseTabHostFragment {

    public static final String TAG = "SCORE_TAB_FRAGMENT_TAG";
    public static ScoreTabHostFragment newInstance() {
        return new ScoreTabHostFragment();
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        hideBack();

        setCustomTabView();

        setRightImg(R.mipmap.iv_chief_search);
        setRightTV("搜索");
        showRightTV();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.score_tabhost_fragment;
    }

    @Override
    public String[] getTitleList() {
        return new String[]{"积分排行榜", "积分变化趋势"};
    }

    @Override
    public Class[] getFragmentList() {
        return new Class[]{ScoreRankFragment.class, ScoreChainRatioFragment.class};
    }

    @Override
    public Bundle[] getBundles() {
        Bundle bundle1 = new Bundle();
        // An indicator of 0 makes ScoreRankFragment show the monthly ranking labels and send 0
        // with its region requests.
        bundle1.putInt("indicator", 0);
        Bundle bundle2 = new Bundle();

        return new Bundle[]{bundle1, bundle2};
    }

    @Override
    public String getNewTitle() {
        return "积分排行";
    }

    public void refresh() {
        Fragment[] fragments = getFragments();

        // Each tab is refreshed in its own try block, so if one fails (for example because its
        // fragment is missing or not yet created), the exception is printed and the other tab is
        // still refreshed.
        try {
            ScoreRankFragment scoreRankFragment = (ScoreRankFragment) fragments[0];
            scoreRankFragment.refresh();
        }catch (Exception e){e.printStackTrace();}
        try {
            ScoreChainRatioFragment scoreChainRatioFragment = (ScoreChainRatioFragment) fragments[1];
            scoreChainRatioFragment.refresh();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void rightClick() {
        super.rightClick();
        Intent intent = new Intent();
        // Opens the search-history screen by its explicit package and class name.
        ComponentName cn = new ComponentName("com.unicom.jinhuariver", "com.unicom.jinhuariver.activity.search.SearchHistoryActivity");
        intent.setComponent(cn);
        startActivity(intent);
    }
}
