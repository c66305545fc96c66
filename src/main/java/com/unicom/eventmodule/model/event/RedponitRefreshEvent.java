package com.unicom.eventmodule.model.event;

/**
 * 通知刷新红点
 */
public class RedponitRefreshEvent {
}
