/*
 * Shared title-bar logic used by both the toolbar activity and the toolbar fragment. initTitleView
 * looks up the title, back and right-side views in a given content view, shows the owner's title
 * and routes clicks back to the owner through IBaseToolBar. The other methods change the text,
 * image or visibility of those views, so they must be called only after initTitleView has bound
 * them.
 */
package com.unicom.baseui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.unicom.baseui.custominterface.IBaseToolBar;

/**
 * toolbar加文字Toolbar布局公用代码
 */
public class BaseToolBarCommon {

    /**
     * Owner that supplies the title text and receives back and right-side clicks.
     */
    private IBaseToolBar iBaseToolBar;
    private Toolbar toolbar;
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvBack;
    private TextView tvRight;
    private ImageView ivRight;


    public BaseToolBarCommon(IBaseToolBar iBaseToolBar) {
        this.iBaseToolBar = iBaseToolBar;
    }

    public void initTitleView(View contentView) {
        // Each view is looked up only while its field is still null, so a second call reuses the
        // views found the first time; the layout must contain the title, back and right ids or the
        // calls below dereference null.
        if (toolbar == null) {
            toolbar = contentView.findViewById(R.id.toolbar);
        }
        if (tvTitle == null) {
            tvTitle = contentView.findViewById(R.id.tv_title);
        }
        if (ivBack == null) {
            ivBack = contentView.findViewById(R.id.iv_back);
        }
        if (tvBack == null) {
            tvBack = contentView.findViewById(R.id.tv_back);
        }
        if (tvRight == null) {
            tvRight = contentView.findViewById(R.id.tv_right);
        }
        if (ivRight == null) {
            ivRight = contentView.findViewById(R.id.iv_right);
        }

        tvTitle.setText(iBaseToolBar.getNewTitle());
        // The back text and back icon lead to the same owner callback, as do the two right-side
        // views below.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    public void hideRightTV() {
        tvRight.setVisibility(View.GONE);
    }

    public void showRightTV() {
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(String rightText) {
        tvRight.setText(rightText);
    }

    /**
     * 右侧图标
     *
     * @param resId
     */
    public void setRightImg(int resId) {
        // Showing the icon is part of setting it, so no separate show call is needed.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
    }

    /**
     * 隐藏返回btn
     */
    public void hideBack() {
        ivBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
    }

    /**
     * 显示返回btn
     */
    public void showBack() {
        ivBack.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
    }

    /**
     * 设置左侧文字
     */
    public void setLeftText(String leftText) {
        tvBack.setText(leftText);
    }

    private void back() {
        iBaseToolBar.back();
    }

    private void rightClick() {
        iBaseToolBar.rightClick();
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

}
