/*
 * BaseResp response whose data field carries a LocationRiverList; only a getter and setter are
 * added.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

public class LocationRiverResp extends BaseResp {
    private LocationRiverList data;

    public LocationRiverList getData() {
        return data;
    }

    public void setData(LocationRiverList data) {
        this.data = data;
    }
}
