/*
 * Read-only problem list row with id, avatar URL, river, type, report time and content, plus flags
 * for overdue and already-read.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 问题列表项
 */
public class EventBean extends BaseModel {
    private long id;
    private String headImgUrl;
    private String river;
    private String type;
    private String reportTime;
    private String content;
    private boolean outTime;//是否超时
    private boolean checkstatus;//是否已读

    public long getId() {
        return id;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getRiver() {
        return river;
    }

    public String getType() {
        return type;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getContent() {
        return content;
    }

    public boolean isOutTime() {
        return outTime;
    }

    public boolean isCheckstatus() {
        return checkstatus;
    }
}
