package com.unicom.fourchaosmodule.bean.event;

/**
 * 四乱详情刷新事件
 */
public class FourChaosDetailRefreshEvent {
}
