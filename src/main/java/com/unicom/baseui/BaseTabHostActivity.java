/*
 * Activity base with a tab strip over a ViewPager of fragments; the subclass supplies the pages
 * through IBaseTabHost and a BaseTabHostCommon helper does the wiring. The helper is created
 * before super.onCreate, so it already exists when initView runs. initView hands it the support
 * fragment manager and the activity's content view. After that, setImgCustomTabView or
 * setFontCustomTabView can restyle the tabs, and setCurrentItem/getCurrentItem act on the
 * ViewPager.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.unicom.basetool.ActivityUtil;
import com.unicom.baseui.custominterface.IBaseTabHost;

/**
 * 可配置tabhost的activity
 *
 */

public abstract class BaseTabHostActivity extends BaseToolbarActivity implements IBaseTabHost {

    private BaseTabHostCommon baseTabHostCommon;
    @Override
    public int[] getImgResList() {
        // Returning null makes the helper skip the image-tab styling in initView; override it to
        // return image resource ids.
        return null;
    }

    @Override
    protected int getLayoutResID() {
        //注意替换布局xml
        return R.layout.base_tabhost_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        newBaseTabHostCommonInstanceIfNeed();
        super.onCreate(savedInstanceState);
    }
    private void newBaseTabHostCommonInstanceIfNeed() {
        if (baseTabHostCommon == null) {
            // Application context, used by the helper only to look up colors.
            baseTabHostCommon = new BaseTabHostCommon(getApplicationContext(),this);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The helper finds main_tab and main_viewpager in this view, so the layout must contain
        // both ids.
        View contentView = ActivityUtil.getContentView(this);
        baseTabHostCommon.initView(getSupportFragmentManager(), contentView);
    }

    /**
     * 获取viewPager适配器管理的fragment
     *
     * @return
     */
    public Fragment[] getFragments() {
        // Returns the pager adapter's fragment array; calling it before initView throws
        // NullPointerException.
        return baseTabHostCommon.getFragments();
    }

    /**
     * 设置图片 文字自定义的model
     */
    protected void setImgCustomTabView() {
        baseTabHostCommon.setImgCustomTabView();
    }


    /**
     * 文字显示模式。比如要求选中颜色不同的好几个字体大小字体颜色等
     *
     * @param fontSelectedSize 选中文字大小
     * @param isSelectedBold   选中文字是否加粗
     * @param fontSize         未选中文字大小
     * @param isBold           未选中文字是否加粗
     */
    protected void setFontCustomTabView(final float fontSelectedSize, final boolean isSelectedBold, float fontSize, boolean isBold) {
        baseTabHostCommon.setFontCustomTabView(fontSelectedSize, isSelectedBold, fontSize, isBold);
    }

    //设置选中项
    public void setCurrentItem(int pos) {
        baseTabHostCommon.setCurrentItem(pos);
    }

    public int getCurrentItem() {
        return baseTabHostCommon.getCurrentItem();
    }
}
