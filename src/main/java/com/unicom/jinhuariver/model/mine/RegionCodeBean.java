/*
 * A numeric region code with its display name. RegionCodeListAdapter shows each bean's name as one
 * list row.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 区域编码
 */
public class RegionCodeBean implements Serializable {

    private long code;
    private String name;

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
