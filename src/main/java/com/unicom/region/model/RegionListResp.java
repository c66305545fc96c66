/*
 * Response model extending BaseModel that carries child regions in regionCode; RegionApiManager
 * has both region-code list replies parsed into this class.
 */
package com.unicom.region.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * description：地区实体类
 */
public class RegionListResp extends BaseModel {

    private List<RegionResp> regionCode;

    public List<RegionResp> getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(List<RegionResp> regionCode) {
        this.regionCode = regionCode;
    }
}
