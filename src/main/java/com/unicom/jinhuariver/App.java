/*
 * Application startup. It configures the shared global network service with the server address and
 * request headers, initialises the API service and the common and river-patrol modules, and then
 * restores a saved login token. The instance is kept in a static field, so getInstance returns it
 * only after onCreate has run and returns null before that.
 */
package com.unicom.jinhuariver;

import android.app.Application;

import com.unicom.commonui.CommonGlobal;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.NetworkGlobal;
import com.unicom.network.open.NetworkGlobalService;
import com.unicom.riverpatrol.RiverPatrolGlobal;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

/**
 * 应用入口：初始化网络层与各模块
 */
public class App extends Application {

    /** 服务器地址的设置项(系统属性)，未设置时用 R.string.server_url */
    public static final String SERVER_URL_PROPERTY = "jinhuariver.server";
    /** 通知服务器地址的设置项(系统属性)，未设置时用代码所写的地址 */
    public static final String NOTICE_SERVER_PROPERTY = "jinhuariver.noticeServer";

    private static App instance;

    /** 本机时间与服务器时间之差(ms) */
    public static long diffTime;
    /** 本次启动是否首次进入主页 */
    public static boolean isFirstIn;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkGlobalService globalService = NetworkServiceUtil.getInstance().getGlobalService();
        // The global service is initialised with the server address before any header or token is
        // set on it.
        globalService.init(this, System.getProperty(SERVER_URL_PROPERTY, getString(R.string.server_url)));
        globalService.setXAccessVersion(BuildConfig.VERSION_NAME);
        globalService.setXAccessOrigin("android");
        NetworkServiceUtil.getInstance().getApiService().init(this);
        CommonGlobal.getInstance().init(this);
        RiverPatrolGlobal.getInstance().init(this);
        // A stored token is handed back to the network layer after a restart. When none is stored,
        // no token is set.
        String token = UserCenterTool.getInstance(this).getToken();
        if (token != null) {
            setToken(token);
        }
    }

    /**
     * 当前用户的河长级别，未登录为0
     */
    public int getChiefLevel() {
        UserModel userModel = UserCenterTool.getInstance(this).getUserProfile();
        return userModel == null ? 0 : userModel.getChiefLevel();
    }

    public String getToken() {
        // getToken reads NetworkGlobal.token directly instead of asking the global service that
        // setToken writes to.
        return NetworkGlobal.token;
    }

    public void setToken(String token) {
        NetworkServiceUtil.getInstance().getGlobalService().setToken(token);
    }
}
