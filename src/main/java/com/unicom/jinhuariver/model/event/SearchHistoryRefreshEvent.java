package com.unicom.jinhuariver.model.event;

/**
 * 专门让查询页面更新历史查找记录
 */
public class SearchHistoryRefreshEvent {
}
