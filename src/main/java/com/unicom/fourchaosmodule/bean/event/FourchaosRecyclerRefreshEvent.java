package com.unicom.fourchaosmodule.bean.event;

/**
 * 四乱列表刷新事件
 */
public class FourchaosRecyclerRefreshEvent {
}
