/*
 * Static helpers that send three GET requests, each with an empty query map, and hand the parsed
 * result to the caller's listener. The first two fetch the shared api service from
 * NetworkServiceUtil on every call. getEventClose instead uses whichever NetworkApiService
 * instance the caller passes in.
 */
package com.unicom.jinhuariver.network;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.model.home.DailyVisitResp;
import com.unicom.jinhuariver.model.home.EventCloseResp;
import com.unicom.network.open.NetworkApiService;
import com.unicom.network.open.listener.GWResponseListener;

import java.util.HashMap;

/**
 * 主页面与河长首页的接口
 */
public class ApiManager {

    /**
     * 每日访问(登录积分)
     */
    public static void getDailyVisit(GWResponseListener listener) {
        // Passing a Class literal selects the Class overload of commonGet over the Type one,
        // because Class is the more specific parameter type.
        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(listener, new HashMap<String, String>(), DailyVisitResp.class, "apiassess/assess/dailyVisit");
    }

    /**
     * 待办任务数(底部导航小红点)
     */
    public static void getTaskRedpoint(GWResponseListener listener) {
        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(listener, new HashMap<String, String>(), Integer.class, "apitask/mission/app/subscript");
    }

    /**
     * 问题上报和闭环情况统计
     */
    public static void getEventClose(NetworkApiService apiService, GWResponseListener listener) {
        apiService.commonGet(listener, new HashMap<String, String>(), EventCloseResp.class, "apievent/close");
    }
}
