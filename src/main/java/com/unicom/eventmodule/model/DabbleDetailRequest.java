/*
 * Request body carrying only the id of the spot whose detail is fetched.
 */
package com.unicom.eventmodule.model;

/**
 * 嬉水点详情查询
 */
public class DabbleDetailRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
