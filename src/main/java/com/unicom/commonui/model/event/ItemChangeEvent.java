/*
 * Event carrying the index of the home-screen bottom tab to switch to.
 */
package com.unicom.commonui.model.event;

/**
 * 切换首页底部的tab
 */
public class ItemChangeEvent {

    public int fragmentPosition;

    public ItemChangeEvent(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }
}
