/*
 * A user name and password pair, stored as JSON in the login history list.
 */
package com.unicom.usercenter.model;

public class UserLoginModel {
    public String userName;
    public String password;

}
