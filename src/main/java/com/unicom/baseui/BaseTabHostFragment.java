/*
 * Base fragment that places a tab host below the toolbar and hands all tab work to a
 * BaseTabHostCommon helper. onCreateView creates the helper before the superclass builds the view.
 * initView lets the toolbar parent bind the title bar, then passes the child fragment manager and
 * content view to the helper. The remaining methods forward tab styling, the fragment list and
 * selection to that helper, so they rely on onCreateView having run.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.unicom.baseui.custominterface.IBaseTabHost;

/**
 * 带Tabhost的Fragment
 */
public abstract class BaseTabHostFragment extends BaseToolbarFragment implements IBaseTabHost {

    private BaseTabHostCommon baseTabHostCommon;


    protected int getLayoutResID() {
        return R.layout.base_tabhost_frgment;
    }

    @Override
    public int[] getImgResList() {
        // Returns null by default; subclasses override it to supply image resources for the tabs.
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newBaseTabHostCommonInstanceIfNeed();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void newBaseTabHostCommonInstanceIfNeed() {
        if (baseTabHostCommon == null) {
            baseTabHostCommon = new BaseTabHostCommon(getContext(), this);
        }
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        baseTabHostCommon.initView(getChildFragmentManager(), contentView);
    }

    public Fragment[] getFragments() {
        return baseTabHostCommon.getFragments();
    }

    protected void setCustomTabView() {
        // Default style: selected tab text at 18 and bold, other tabs at 16 and bold.
        setCustomTabView(18, true, 16, true);
    }

    protected void setCustomTabView(float fontSelectedSize, boolean isSelectedBold, float fontSize, boolean isBold) {
        baseTabHostCommon.setFontCustomTabView(fontSelectedSize, isSelectedBold, fontSize, isBold);
    }

    protected void setImgCustomTabView() {
        baseTabHostCommon.setImgCustomTabView();
    }

    /**
     * 设置当前选中fragment项
     *
     * @param pos
     */
    public void setCurrentItem(int pos) {
        baseTabHostCommon.setCurrentItem(pos);
    }

    public int getCurrentItem() {
        return baseTabHostCommon.getCurrentItem();
    }

}
