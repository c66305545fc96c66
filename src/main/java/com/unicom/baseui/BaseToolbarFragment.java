/*
 * Fragment base that adds the shared title bar to BaseFragment, with itself as the IBaseToolBar
 * owner. onCreateView replaces the helper with a fresh one before the parent builds the view, and
 * initView binds it to the new content view. Back finishes the host activity; the right-side click
 * is a no-op for subclasses to override.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.baseui.custominterface.IBaseToolBar;

public abstract class BaseToolbarFragment extends BaseFragment implements IBaseToolBar {

    private BaseToolBarCommon baseToolBarCommon;

    private void newBaseToolBarCommonIfNeed() {
        if (baseToolBarCommon == null) {
            baseToolBarCommon = new BaseToolBarCommon(this);
        }
    }

    public void hideRightTV() {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.hideRightTV();
    }

    public void showRightTV() {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.showRightTV();
    }


    /**
     * Same as the activity's setRightText, under a different name.
     */
    public void setRightTV(String rightText) {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.setRightText(rightText);
    }

    /**
     * 右侧图标
     *
     * @param resId
     */
    public void setRightImg(int resId) {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.setRightImg(resId);
    }

    /**
     * 隐藏返回btn
     */
    public void hideBack() {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.hideBack();
    }

    /**
     * 显示返回btn
     */
    public void showBack() {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.showBack();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new helper for each view creation means views from an earlier, destroyed view are not
        // reused, since the helper only looks up ids whose fields are still null.
        baseToolBarCommon = new BaseToolBarCommon(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View contentView) {
        baseToolBarCommon.initTitleView(contentView);
    }

    @Override
    public void back() {
        getActivity().finish();
    }

    @Override
    public void rightClick() {
        //子类可重写方法
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitle(String title) {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.setTitle(title);
    }

}
