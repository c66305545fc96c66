/*
 * Sends the user-profile GET request through the shared network service; the response is parsed as
 * UserModel and passed to the given listener.
 */
package com.unicom.usercenter.network;

import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.usercenter.model.UserModel;

import java.util.HashMap;

public class UserCenterApiManager {

    /**
     * 获取用户信息
     */
    public static void getUserProfile(GWResponseListener listener) {
        // The request is sent with an empty query map, so it carries no parameters.
        final HashMap<String, String> queryMap = new HashMap<>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(listener,
                queryMap,
                UserModel.class,
                UserCenterApiPath.GET_USER_PROFILE_PATH);
    }
}
