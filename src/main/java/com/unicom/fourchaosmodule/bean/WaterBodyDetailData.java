/*
 * Water body outline as an array of text points, one point per element, which callers must split
 * and parse themselves.
 */
package com.unicom.fourchaosmodule.bean;

import com.unicom.basetool.model.BaseModel;

/**
 * 水体详情：coordinate为"经度,纬度"点列
 */
public class WaterBodyDetailData extends BaseModel {

    private String[] coordinate;

    public String[] getCoordinate() {
        return coordinate;
    }
}
