/*
 * Holds one process-wide pair of network services, an API service for requests and a global
 * service for setup, created with the singleton so every caller of getInstance gets the same two
 * objects.
 */
package com.unicom.commonui.util;

import com.unicom.network.NetworkApiServiceImpl;
import com.unicom.network.NetworkGlobalServiceImpl;
import com.unicom.network.open.NetworkApiService;
import com.unicom.network.open.NetworkGlobalService;

/**
 * 各模块取网络服务的入口
 */
public class NetworkServiceUtil {

    private static final NetworkServiceUtil INSTANCE = new NetworkServiceUtil();

    private final NetworkApiService apiService = new NetworkApiServiceImpl();
    private final NetworkGlobalService globalService = new NetworkGlobalServiceImpl();

    public static NetworkServiceUtil getInstance() {
        return INSTANCE;
    }

    public NetworkApiService getApiService() {
        return apiService;
    }

    public NetworkGlobalService getGlobalService() {
        return globalService;
    }
}
