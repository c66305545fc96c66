/*
 * Carries a region selection of up to four levels, city, county, town and village, plus an address
 * book flag. AreaManagerUtil builds these top-down, posts them on EventBus and treats the deepest
 * non-null field as the current choice.
 */
package com.unicom.region.model.event;

import com.unicom.region.model.RegionResp;

/**
 * description：选择区域
 */

public class SelectRegionEvent {

    public RegionResp curCityRegionResp; //市级
    public RegionResp curAreaRegionResp; //县区级
    public RegionResp curStreetRegionResp; //乡镇级
    public RegionResp curVillageRegionResp; //村级

    public boolean isAddressBook = false;

    public SelectRegionEvent(RegionResp curCityRegionResp, RegionResp curAreaRegionResp, RegionResp curStreetRegionResp, RegionResp curVillageRegionResp, boolean isAddressBook) {
        this.curCityRegionResp = curCityRegionResp;
        this.curAreaRegionResp = curAreaRegionResp;
        this.curStreetRegionResp = curStreetRegionResp;
        this.curVillageRegionResp = curVillageRegionResp;
        this.isAddressBook = isAddressBook;
    }
}
