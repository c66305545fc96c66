/*
 * Relative endpoint paths for the region module's requests; RegionApiManager passes them to the
 * API service, and listeners compare the returned apiPath against them to recognise which reply
 * arrived.
 */
package com.unicom.region.network;

/**
 * description：网络请求地址
 */

public class RegionApiPath {

    public static final String GET_REGION_CODE_LIST_PATH = "apibase/region/regionCodeList";
    public static final String GET_APP_REGION_CODE_LIST_PATH = "apibase/region/app/regionCodeList";

    public static final String GET_DIRECT_RIVER_CHIEF_LIST = "apibase/river/chief/directRiverChiefList";

    public static final String GET_USER_REACH_ID_LIST = "apibase/reach/userReachInfoList";


    public static final String GET_RIVER_CHIEF_LIST = "apibase/river/chief/riverChiefList";
    public static final String GET_BASIN_LIST = "apibase/river/parent";
}
