/*
 * Supplies a ViewPager with fragments built by reflection from an array of Fragment classes, one
 * page per class. Each page can get its matching Bundle, and pages that are ViewPagerChildFragment
 * also get the pager itself. The classes, titles, icon ids and bundles arrays are all read by the
 * same page index, so they must line up position for position. Each created fragment is also kept
 * in the public fragments array, and setTabView fills a tab view with the title and, if icon ids
 * were given, the icon for a position.
 */
package com.unicom.baseui.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.R;
import com.unicom.baseui.ViewPagerChildFragment;

/**
 * 在Fragment中加入多个Fragment
 * Table适配器（带imgview）
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private int[] mImgRessId;
    private String[] mTitles;
    private Class<? extends Fragment>[] mClasses;
    private Bundle[] mBundles;
    /**
     * Filled in by getItem as pages are created; a slot stays null until its page has been
     * requested.
     */
    public Fragment[] fragments;
    private ViewPager viewPager;

    public MFragmentPagerAdapter(FragmentManager fm,
                                 Class[] classes, String[] Titles, Bundle[] bundles, ViewPager viewPager) {
        // Passes null icon ids, so setTabView only sets the title text.
        this(fm, classes, Titles, null, bundles, viewPager);
    }


    public MFragmentPagerAdapter(FragmentManager fm,
                                 Class[] classes, String[] Titles, int[] mRessId, Bundle[] bundles,
                                 ViewPager viewPager) {
        super(fm);
        this.mClasses = classes;
        this.mTitles = Titles;
        this.mImgRessId = mRessId;
        this.mBundles = bundles;
        this.viewPager = viewPager;

        // One slot per page class, indexed the same way as mClasses.
        fragments = new Fragment[classes.length];
    }


    @Override
    public Fragment getItem(int position) {
        try {
            if (!CommonUtils.isEmpty(mClasses)) {
                // Needs an accessible no-argument constructor; if reflection fails, the exception
                // is printed and null is returned.
                Fragment fragment = mClasses[position].newInstance();
                fragments[position] = fragment;
                if(!CommonUtils.isEmpty(mBundles)) {
                    // When bundles are given, the array must be at least as long as the classes
                    // array, since it is indexed by the same position.
                    fragment.setArguments(mBundles[position]);
                }
                if (fragment instanceof ViewPagerChildFragment) {
                    ViewPagerChildFragment childFragment = (ViewPagerChildFragment) fragment;
                    childFragment.setViewPager(viewPager);
                }
                return fragment;
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes the pager treat every page as gone on
        // notifyDataSetChanged, so pages are requested again through getItem.
        return POSITION_NONE;
    }

    /**
     * Does not call super, so the base class's detaching of this page's fragment is skipped.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        if (!CommonUtils.isEmpty(mClasses)) {
            return mClasses.length;
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


    public void setTabView(View view, int position) {
        TextView textView = view.findViewById(R.id.tv_header);
        textView.setText(mTitles[position]);
        if(mImgRessId != null ) {
            ImageView iv_img  = view.findViewById(R.id.iv_img);
            iv_img.setImageResource(mImgRessId[position]);
        }
    }
}
