/*
 * Empty bus event that makes the study list reload from page one.
 */
package com.unicom.studymodule.module.event;

/**
 * 学习园地列表刷新事件
 */

public class StudyRecyclerRefreshEvent {
    public StudyRecyclerRefreshEvent() {
        super();
    }
}
