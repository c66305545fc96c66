/*
 * Base for fragments placed in a ViewPager, holding a settable reference to that pager for
 * subclasses.
 */
package com.unicom.baseui;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerChildFragment extends BaseFragment
{
	protected ViewPager viewPager;

	public ViewPager getViewPager()
	{
		return viewPager;
	}

	public void setViewPager(ViewPager viewPager)
	{
		this.viewPager = viewPager;
	}
}
