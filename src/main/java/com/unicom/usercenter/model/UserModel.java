/*
 * Holds one user's profile fields, read mostly through getters with no logic beyond plain get and
 * set. Only token, chiefIdentity, userRoles and userRolesS have setters.
 */
package com.unicom.usercenter.model;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * 用户信息(corerbac/user/userProfile)
 */
public class UserModel extends BaseModel {

    private long userId;
    private String name;
    private String phone;
    private String duty;
    private String avatar;
    private String token;
    /** chief、leader 或 chief,leader */
    private String chiefIdentity;
    private String adminRegion;
    private String adminRegionCode;
    /** 河长级别：1省 2市 3县 4乡 5村 */
    private int chiefLevel;
    /**
     * Stored separately from userRolesS; setting one does not update the other.
     */
    private List<RoleModel> userRoles;
    /** userRoles的json，本地保存用 */
    private String userRolesS;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDuty() {
        return duty;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChiefIdentity() {
        return chiefIdentity;
    }

    public void setChiefIdentity(String chiefIdentity) {
        this.chiefIdentity = chiefIdentity;
    }

    public String getAdminRegion() {
        return adminRegion;
    }

    public String getAdminRegionCode() {
        return adminRegionCode;
    }

    public int getChiefLevel() {
        return chiefLevel;
    }

    public List<RoleModel> getUserRoles() {
        return userRoles;
    }

    /**
     * Sets only the list; userRolesS keeps its old JSON until setUserRolesS is called.
     */
    public void setUserRoles(List<RoleModel> userRoles) {
        this.userRoles = userRoles;
    }

    public String getUserRolesS() {
        return userRolesS;
    }

    /**
     * Stores the JSON string as given; nothing in this class parses it back into userRoles.
     */
    public void setUserRolesS(String userRolesS) {
        this.userRolesS = userRolesS;
    }
}
