/*
 * Read-only user role with a role code and a display name, both filled by deserialization.
 */
package com.unicom.usercenter.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 用户角色：role为角色编码(如#YWHZ)，roleName为角色名称
 */
public class RoleModel extends BaseModel {

    private String role;
    private String roleName;

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }
}
