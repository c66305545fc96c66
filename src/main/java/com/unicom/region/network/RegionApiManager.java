/*
 * Static wrappers that turn region, river chief and basin lookups into GET requests through the
 * shared API service. Each one builds a query map, names the class the reply should be parsed into
 * and passes a RegionApiPath constant. The listener gets the result together with that path, and
 * callers compare the path to tell which request answered.
 */
package com.unicom.region.network;

import android.text.TextUtils;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.model.BasinListResp;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.RiverChiefListData;

import java.util.HashMap;

/**
 * description：网络请求
 */

public class RegionApiManager {

    /**
     * Fetches the child regions of parentCode from the general region-code endpoint;
     * AreaManagerUtil calls it when the select-area view is tapped.
     */
    public static void getRegionCodeList(GWResponseListener gwResponseListener, String parentCode) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("parentCode", parentCode);

        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, queryMap, RegionListResp.class, RegionApiPath.GET_REGION_CODE_LIST_PATH);
    }

    /**
     * 根据parentCode获取省市区行政区划码集合数据
     * @param gwResponseListener
     * @param parentCode
     */
    public static void getAppRegionCodeList(GWResponseListener gwResponseListener, String parentCode) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("parentCode", parentCode);
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, queryMap, RegionListResp.class, RegionApiPath.GET_APP_REGION_CODE_LIST_PATH);
    }

    /**
     * 根据区域码获取区域下直接河长
     * @param regionCodes
     */
    public static void getDirectRiverChiefList(GWResponseListener gwResponseListener,String regionCodes){
        HashMap<String, String> queryMap = new HashMap<String, String>();
        // Concatenating with an empty string turns a null regionCodes into the text null instead
        // of putting a null value into the map.
        queryMap.put("regionCodes", ""+regionCodes);
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, queryMap, RiverChiefListData.class, RegionApiPath.GET_DIRECT_RIVER_CHIEF_LIST);
    }

    /**
     * 根据区域码获取区域下河长
     * @param regionCodes
     */
    public static void getRiverChiefList(GWResponseListener gwResponseListener,String regionCodes){
        HashMap<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("regionCodes", ""+regionCodes);
        // Adds fixed role and direct filters on top of regionCodes, so this call differs from the
        // direct-chief call both in endpoint and in these two parameters.
        queryMap.put("role", "#YWHZ");
        queryMap.put("direct", "true");
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, queryMap, RiverChiefListData.class, RegionApiPath.GET_RIVER_CHIEF_LIST);
    }

    /**
     * 根据流域码获取流域
     * @param parentId
     */
    public static void getBasinList(GWResponseListener gwResponseListener,String parentId) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        // A null or empty parentId is left out of the query entirely, so the request is sent with
        // no parentId filter.
        if (!TextUtils.isEmpty(parentId)) {
            queryMap.put("parentId", parentId);
        }
        NetworkServiceUtil.getInstance().getApiService().commonGet(gwResponseListener, queryMap, BasinListResp.class, RegionApiPath.GET_BASIN_LIST);
    }

}
