/*
 * Each method fills a map of string parameters and passes it, a result class and an endpoint path
 * to the shared API service. The outcome reaches the caller through the given listener, never as a
 * return value.
 */
package com.unicom.fourchaosmodule.network;

import com.unicom.basetool.model.BaseModel;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.fourchaosmodule.bean.FourChaos.FourChaosRecyclerResp;
import com.unicom.fourchaosmodule.bean.FourChaos.FourChaosResp;
import com.unicom.fourchaosmodule.bean.SimpleReachModel;
import com.unicom.network.open.listener.GWResponseListener;

import java.util.HashMap;

/**
 * 四乱网络请求
 */
public class FourChaosApiManager {

    /**
     * 四乱列表
     */
    public static void getFourChaosRecycler(GWResponseListener listener, int page, int pageSize, String regionCode) {
        HashMap<String, String> map = new HashMap<>();
        // Numbers become strings through + "", so page 2 is sent as "2".
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("regionCode", regionCode);
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, FourChaosRecyclerResp.class,
                "apievent/fourIrregularities/web/list");
    }

    /**
     * 四乱详情
     */
    public static void getFourChaosDetail(GWResponseListener listener, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener, map, FourChaosResp.class,
                "apievent/fourIrregularities/app/info");
    }

    /**
     * 河长负责的河道列表
     */
    public static void getuserReachList(GWResponseListener listener, String chiefId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", chiefId);
        // Unlike the other calls, this one goes through commonListGet, with SimpleReachModel as
        // the result class.
        NetworkServiceUtil.getInstance().getApiService().commonListGet(listener, map, SimpleReachModel.class,
                "apibase/reach/userReachInfoList");
    }

    /**
     * 确认处理四乱问题：isTrue为true有效(需责任人和河道)，false无效(带无效理由)
     */
    public static void PostFourChaosUpdate(GWResponseListener listener, String id, String chiefId, String reachId,
                                           String isTrue, String invalidNotes) {
        // Every key is put even when its value is null, so the map always holds the same five
        // names.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("chiefId", chiefId);
        map.put("reachId", reachId);
        map.put("isTrue", isTrue);
        map.put("invalidNotes", invalidNotes);
        // BaseModel is the result class, so no payload fields are read from the reply here.
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(listener, map, BaseModel.class,
                "apievent/fourIrregularities/web/perfect");
    }
}
