/*
 * Event holding one public missionId string, set by its constructor and never checked for null.
 */
package com.unicom.taskmodule.bean.event;

/**
 * 临时任务状态已改变，需要刷新指定列表项的bean；
 */
public class TempTaskHandleRefreshEvent {
    public String missionId;

    public TempTaskHandleRefreshEvent(String missionId) {
        this.missionId = missionId;
    }
}
