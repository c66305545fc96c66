/*
 * Wraps a list of chief score detail items in one serializable object, exposed as a single list
 * property.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;
import java.util.List;

public class ChiefScoreDetailListResp implements Serializable {
    /**
     * Null until setList is called; the setter stores the given reference without copying it.
     */
    private List<ChiefScoreDetailItemResp> list;

    public List<ChiefScoreDetailItemResp> getList() {
        return list;
    }

    public void setList(List<ChiefScoreDetailItemResp> list) {
        this.list = list;
    }
}
