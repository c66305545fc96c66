/*
 * Wraps a list of water quality score rows in one serializable object; setList stores the given
 * reference, and getList returns null until setList is called.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;
import java.util.List;

public class WaterQualityScoreListResp implements Serializable {
    private List<WaterQualityScoreItemResp> list;

    public List<WaterQualityScoreItemResp> getList() {
        return list;
    }

    public void setList(List<WaterQualityScoreItemResp> list) {
        this.list = list;
    }
}
