/*
 * Response to a track upload, where the nested data object carries the track id. data stays null
 * if the response has no data field.
 */
package com.unicom.riverpatrol.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 轨迹上报的返回
 */
public class PatrolTrackResp extends BaseModel {
    private PatrolTrackData data;

    public PatrolTrackData getData() {
        return data;
    }

    public void setData(PatrolTrackData data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create it without an enclosing response.
     */
    public static class PatrolTrackData extends BaseModel {
        private String id;//轨迹id，用于提交日志

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
