/*
 * Callbacks for a title bar: its title text, its right-button click and its back action.
 */
package com.unicom.baseui.custominterface;

/**
 * 用于接口具有头部具备标题和编辑操作的标题栏
 */
public interface IBaseToolBar {


    public String getNewTitle();

    public void rightClick();

    public void back();

}
