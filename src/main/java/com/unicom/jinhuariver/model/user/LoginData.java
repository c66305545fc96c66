/*
 * Adds one flag to UserModel. passwordOrigin is a primitive boolean, so it reads false when the
 * field was never set.
 */
package com.unicom.jinhuariver.model.user;

import com.unicom.usercenter.model.UserModel;

/**
 * 登录返回：用户信息与token，以及是否仍为初始密码
 */
public class LoginData extends UserModel {

    private boolean passwordOrigin;

    public boolean isPasswordOrigin() {
        return passwordOrigin;
    }
}
