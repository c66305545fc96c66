/*
 * Problem type with a string id and a display name, exposed through getters only.
 */
package com.unicom.eventmodule.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 问题类型
 */
public class Event extends BaseModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
