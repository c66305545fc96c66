/*
 * A text field with a right-side arrow icon that, when tapped, hides the soft keyboard and opens a
 * popup list below the field. The list is a vertical RecyclerView made once in init and filled
 * through setAdapter, then setNewData. The popup is built on the first tap and reused; showing it
 * sets the rise icon, and its dismiss callback puts the drop icon back.
 */
package com.unicom.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.commonui.R;

import java.util.List;

public class DropEditText extends AppCompatEditText implements PopupWindow.OnDismissListener {

  private Drawable mDrawable;
  private Drawable mDropDrawable;
  private Drawable mRiseDrawable;
  private int mDropDrawableResId; //下拉图标
  private int mRiseDrawableResID; //上拉图标

  /**
   * Null until the first icon tap, then reused for each later show.
   */
  public PopupWindow mPopupWindow;
  private RecyclerView mPopRecyclerView;

  private BaseQuickAdapter mAdapter;

  public DropEditText(Context context) {
    this(context, null);
  }

  public DropEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DropEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    mPopRecyclerView = new RecyclerView(context);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    mPopRecyclerView.setLayoutManager(layoutManager);
    mPopRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

    mDropDrawableResId = R.mipmap.ic_drop;
    mRiseDrawableResID = R.mipmap.ic_rise;

    showDropDrawable();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Slot 2 is the right-hand drawable; the check is by instance, so it only matches the object
      // last stored in mDropDrawable.
      if (getCompoundDrawables()[2] != null) {
        if (getCompoundDrawables()[2] == mDropDrawable) {
          //抬起位置落在右侧下拉图标区域内才算点击图标
          boolean isDrawableClicked = event.getX() > getWidth() - getTotalPaddingRight()
              + getPaddingRight() && (event.getX() < getWidth());

          // With width 300, total right padding 60 and plain right padding 10, a release at x
          // between 250 and 300 counts as an icon tap.
          if (isDrawableClicked) {
            closeSoftInput();
            showPopWindow();

            return true;
          }
        } else {
          // The rise icon is showing here, so a release anywhere on the field closes the popup and
          // then falls through to normal handling.
          if (mPopupWindow != null) {
            mPopupWindow.dismiss();
          }
        }
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

  }

  /**
   * 弹出popuwindow
   */
  private void showPopWindow() {
    // Width comes from the field at the first show only; the reused popup keeps that width.
    if (mPopupWindow == null) {
      mPopupWindow = new PopupWindow(mPopRecyclerView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

      mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
      //设置获得点击事件
      mPopupWindow.setFocusable(true);

      mPopupWindow.setOnDismissListener(this);
    }

    mPopupWindow.showAsDropDown(this, 0, 5); //在指定控件下面显示，偏移量5

    //改变图标状态
    showRiseDrawable();
  }

  @Override
  public void onDismiss() {
    showDropDrawable();
  }

  /**
   * 显示下拉图标
   */
  private void showDropDrawable() {
    // A fresh drawable is loaded on each call, so this field must be updated here for the instance
    // check in onTouchEvent to keep matching.
    mDropDrawable = getResources().getDrawable(mDropDrawableResId);
    mDropDrawable.setBounds(0, 0, mDropDrawable.getIntrinsicWidth(), mDropDrawable.getIntrinsicHeight());

    // Only the right slot changes; the other compound drawables already on the field are kept.
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mDropDrawable, getCompoundDrawables()[3]);

    mDrawable = mDropDrawable;
  }

  /**
   * 显示上拉图标
   */
  private void showRiseDrawable() {
    mRiseDrawable = getResources().getDrawable(mRiseDrawableResID);
    mRiseDrawable.setBounds(0, 0, mRiseDrawable.getIntrinsicWidth(), mRiseDrawable.getIntrinsicHeight());

    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mRiseDrawable, getCompoundDrawables()[3]);

    mDrawable = mRiseDrawable;
  }

  public void setAdapter(BaseQuickAdapter adapter, List datas) {
    mAdapter = adapter;
    mPopRecyclerView.setAdapter(mAdapter);
    adapter.bindToRecyclerView(mPopRecyclerView);
    if (!datas.isEmpty()) {
      adapter.setNewData(datas);
    }
  }

  /**
   * Requires setAdapter to have run first; an empty list closes the popup rather than clearing the
   * rows.
   */
  public void setNewData(List datas) {
    if (datas.isEmpty()) {
      if (mPopupWindow != null) {
        mPopupWindow.dismiss();
      }
    } else {
      mAdapter.setNewData(datas);
    }
  }

  private void closeSoftInput() {
    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
  }
}
