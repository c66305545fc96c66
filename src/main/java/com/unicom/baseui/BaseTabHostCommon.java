/*
 * Links a TabLayout to a ViewPager found in a given content view, with pages, titles, images and
 * bundles supplied through IBaseTabHost and held by an MFragmentPagerAdapter. initView must run
 * first, because every other method uses mainTab, mainViewpager or mAdapter, which it sets. Two
 * styling modes put the custom_tab_view_recycler_item layout on every tab and add a selection
 * listener. Image mode colors the selected title with colorPrimary; font mode keeps the text black
 * and switches size and weight between selected and unselected values. Each styling call adds one
 * more listener and does not remove earlier ones.
 */
package com.unicom.baseui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.unicom.baseui.adapter.MFragmentPagerAdapter;
import com.unicom.baseui.custominterface.IBaseTabHost;

/**
 * 可配置tabhost的公共逻辑
 *
 */

public class BaseTabHostCommon {


    private Context context;
    private IBaseTabHost iBaseTabHost;
    public ViewPager mainViewpager;
    public TabLayout mainTab;
    private MFragmentPagerAdapter mAdapter;

    public BaseTabHostCommon(Context context, IBaseTabHost iBaseTabHost) {
        this.context = context;
        this.iBaseTabHost = iBaseTabHost;
    }

    public void initView(FragmentManager fragmentManager, View contentView) {
        // The views are looked up only if the public fields are unset, so a caller can assign them
        // first.
        if (mainTab == null) {
            mainTab = (TabLayout) contentView.findViewById(R.id.main_tab);
        }
        if (mainViewpager == null) {
            mainViewpager = (ViewPager) contentView.findViewById(R.id.main_viewpager);
        }
        // getImgResList is called again below, so it must return the same null or non-null result
        // both times.
        mAdapter = new MFragmentPagerAdapter(fragmentManager,
                iBaseTabHost.getFragmentList(), iBaseTabHost.getTitleList(), iBaseTabHost.getImgResList(), iBaseTabHost.getBundles(),mainViewpager);
        mainViewpager.setAdapter(mAdapter);
        // This must follow setAdapter: it builds one tab per adapter page, titled from the
        // adapter.
        mainTab.setupWithViewPager(mainViewpager);
        // Fixed mode shares the strip's width among all tabs instead of scrolling.
        mainTab.setTabMode(TabLayout.MODE_FIXED);
        if (iBaseTabHost.getImgResList() != null) {
            setImgCustomTabView();
        }

    }

    /**
     * 获取viewPager适配器管理的fragment
     *
     * @return
     */
    public Fragment[] getFragments() {
        return mAdapter.fragments;
    }

    /**
     * 设置图片 文字自定义的model
     */
    public void setImgCustomTabView() {
        // Each tab gets the custom layout, and the view plus its index go to the adapter's
        // setTabView. The null check skips any index that has no tab.
        for (int i = 0; i < mainTab.getTabCount(); i++) {
            TabLayout.Tab tab = mainTab.getTabAt(i);
            if (tab != null) {
                //注意替换布局xml
                tab.setCustomView(R.layout.custom_tab_view_recycler_item);
                mAdapter.setTabView(tab.getCustomView(), i);
            }
        }
        // Tab 0 is styled as selected by hand because the pager starts on page 0 and the listener
        // only fires on later changes. This line needs at least one tab.
        View view = mainTab.getTabAt(0).getCustomView();
        TextView tvHeader = view.findViewById(R.id.tv_header);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        // Only tab 0's image is made visible here; the other tabs keep the visibility they got
        // from the layout or from setTabView.
        ivImg.setVisibility(View.VISIBLE);
        tvHeader.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null here because the loop above gave every tab a custom
                // view.
                View view = tab.getCustomView();
                TextView tvHeader = view.findViewById(R.id.tv_header);
                tvHeader.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvHeader = view.findViewById(R.id.tv_header);
                tvHeader.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 文字显示模式。比如要求选中颜色不同的字体大小字体颜色等
     *
     * @param fontSelectedSize 选中文字大小
     * @param isSelectedBold   选中文字是否加粗
     * @param fontSize         未选中文字大小
     * @param isBold           未选中文字是否加粗
     */
    public void setFontCustomTabView(final float fontSelectedSize, final boolean isSelectedBold, float fontSize, boolean isBold) {
        // Every tab first gets the unselected style: image hidden, black title, fontSize and
        // isBold.
        for (int i = 0; i < mainTab.getTabCount(); i++) {
            TabLayout.Tab tab = mainTab.getTabAt(i);
            if (tab != null) {
                //注意替换布局xml
                tab.setCustomView(R.layout.custom_tab_view_recycler_item);
                mAdapter.setTabView(tab.getCustomView(), i);

                View view = tab.getCustomView();
                ImageView ivImg = view.findViewById(R.id.iv_img);
                ivImg.setVisibility(View.GONE);

                TextView tvHeader = view.findViewById(R.id.tv_header);
                tvHeader.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                tvHeader.setTextSize(fontSize);
                if (isBold) {
                    tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvHeader.setTypeface(Typeface.DEFAULT);
                }
            }
        }
        // Tab 0 is then restyled as selected. The color stays text_black in both states, so only
        // size and weight show the selection.
        View view = mainTab.getTabAt(0).getCustomView();
        TextView tvHeader = view.findViewById(R.id.tv_header);
        tvHeader.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        tvHeader.setTextSize(fontSelectedSize);
        if (isSelectedBold) {
            tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvHeader.setTypeface(Typeface.DEFAULT);
        }
        ImageView ivImg = view.findViewById(R.id.iv_img);
        ivImg.setVisibility(View.GONE);

        // For example, with arguments 16, true, 14, false, a newly selected tab shows 16 sp bold
        // and the tab it replaces returns to 14 sp regular.
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvHeader = view.findViewById(R.id.tv_header);
                tvHeader.setTextSize(fontSelectedSize);
                if (isSelectedBold) {
                    tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvHeader.setTypeface(Typeface.DEFAULT);
                }
                tvHeader.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvHeader = view.findViewById(R.id.tv_header);
                tvHeader.setTextSize(fontSize);
                if (isBold) {
                    tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvHeader.setTypeface(Typeface.DEFAULT);
                }
                tvHeader.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    //设置选中项
    public void setCurrentItem(int pos) {
        // Because setupWithViewPager linked the two, changing the page also moves the tab
        // selection and fires the styling listeners.
        mainViewpager.setCurrentItem(pos);
    }

    public int getCurrentItem() {
        return mainViewpager.getCurrentItem();
    }
}
