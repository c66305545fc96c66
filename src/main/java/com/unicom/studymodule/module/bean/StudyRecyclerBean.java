/*
 * Read-only study article item: id, title, source, publish time, a type code and whether the
 * current user has read it.
 */
package com.unicom.studymodule.module.bean;

import com.unicom.basetool.model.BaseModel;

/**
 * 学习园地文章：type 1通知 2政策法规 3通告 4新闻
 */
public class StudyRecyclerBean extends BaseModel {

    private long id;
    private String title;
    private String source;
    private String publishTime;
    /**
     * Codes follow the class comment; any other value passes through unchanged.
     */
    private int type;
    /**
     * If the field is missing, it reads as false, so the article shows as unread.
     */
    private boolean read;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getType() {
        return type;
    }

    public boolean isRead() {
        return read;
    }
}
