package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a list of region codes. The list is null until set.
 */
public class RegionCodeListData implements Serializable {
    private List<RegionCodeBean> regionCode;

    public List<RegionCodeBean> getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(List<RegionCodeBean> regionCode) {
        this.regionCode = regionCode;
    }
}
