package com.unicom.eventmodule.model.event;

/**
 * 通知事件列表刷新
 */
public class RefreshEventList {
}
