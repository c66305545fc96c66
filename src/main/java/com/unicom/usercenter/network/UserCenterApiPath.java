package com.unicom.usercenter.network;

/**
 * 用户/权限相关的api
 */
public class UserCenterApiPath {

    /**
     * 获取用户的详细信息
     */
    public static final String GET_USER_PROFILE_PATH = "corerbac/user/userProfile";
}
