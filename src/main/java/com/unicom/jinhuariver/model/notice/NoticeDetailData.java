/*
 * Read-only notice detail on top of BaseModel. sendTime is kept as a plain string, and title and
 * content are returned exactly as stored.
 */
package com.unicom.jinhuariver.model.notice;

import com.unicom.basetool.model.BaseModel;

/**
 * 通知详情
 */
public class NoticeDetailData extends BaseModel {

    private String title;
    private String sendTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }
}
