/*
 * Activity base that adds the shared title bar to BaseTopActivity, passing itself to
 * BaseToolBarCommon as the IBaseToolBar owner. Back closes the activity, and the right-side click
 * does nothing unless a subclass overrides it.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.View;

import com.unicom.basetool.ActivityUtil;
import com.unicom.baseui.custominterface.IBaseToolBar;

public abstract class BaseToolbarActivity extends BaseTopActivity implements IBaseToolBar {

    private BaseToolBarCommon baseToolBarCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper must exist before super.onCreate, because BaseTopActivity.onCreate calls
        // initView, which uses it.
        newBaseToolBarCommonIfNeed();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // 获取activity中的根布局View
        View contentView = ActivityUtil.getContentView(this);

        // Binds the title views in the root view returned by ActivityUtil; the parent's onCreate
        // has already set the content, so the ids can be found.
        baseToolBarCommon.initTitleView(contentView);
    }


    private void newBaseToolBarCommonIfNeed() {
        if (baseToolBarCommon == null) {
            baseToolBarCommon = new BaseToolBarCommon(this);
        }
    }


    public void hideRightTV() {
        // Each setter ensures the helper object exists, but the views it changes are bound only by
        // initView.
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.hideRightTV();
    }


    public void showRightTV() {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.showRightTV();
    }


    public void setRightText(String rightText) {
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
     * 设置左侧文字
     */
    public void setLeftText(String leftText) {
        newBaseToolBarCommonIfNeed();
        baseToolBarCommon.setLeftText(leftText);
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
    public void back() {
        // The back text and back icon both close this activity.
        finish();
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
