/*
 * Carries one public, mutable int tab, set by its only constructor.
 */
package com.unicom.eventmodule.model.event;

/**
 * 通知事件详情刷新
 */
public class RefreshEventDetail {
    /**
     * 需要刷新的tabId
     */
    public int tab;

    public RefreshEventDetail(int tab) {
        this.tab = tab;
    }
}
