/*
 * Stores the context, token and access version and origin in NetworkGlobal's static fields, where
 * NetworkController and NetworkApiServiceImpl read the context. init with a URL also replaces
 * RetrofitUtil.BASE_URL, so it should run before NetworkApiServiceImpl.init(), which copies
 * BASE_URL at that moment.
 */
package com.unicom.network;

import android.content.Context;

import com.unicom.network.open.NetworkGlobalService;
import com.unicom.network.utils.RetrofitUtil;

public class NetworkGlobalServiceImpl implements NetworkGlobalService {

    @Override
    public void init(Context context, String baseUrl) {
        init(context);
        RetrofitUtil.BASE_URL = baseUrl;
    }

    @Override
    public void setToken(String token) {
        NetworkGlobal.token = token;
    }

    @Override
    public void setXAccessVersion(String version) {
        NetworkGlobal.xAccessVersion = version;
    }

    @Override
    public void setXAccessOrigin(String origin) {
        NetworkGlobal.xAccessOrigin = origin;
    }

    @Override
    public void init(Context context) {
        NetworkGlobal.context = context;
    }
}
