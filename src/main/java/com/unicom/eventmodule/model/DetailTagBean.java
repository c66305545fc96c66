/*
 * Read-only record of one instruction on a problem: the author's name and role, the creation time
 * and the text, all held as strings with getters only.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 问题批示
 */
public class DetailTagBean extends BaseModel {
    private String tagManName;
    private String tagManRole;
    private String createTime;
    private String content;

    public String getTagManName() {
        return tagManName;
    }

    public String getTagManRole() {
        return tagManRole;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
