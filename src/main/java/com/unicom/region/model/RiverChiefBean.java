/*
 * Read-only record of one river chief: id, name, phone, duty, administered region, political
 * status and chief role. Every field, including the id, is a string. There are no setters, so the
 * values come from deserialization and do not change afterwards.
 */
package com.unicom.region.model;

import com.unicom.basetool.model.BaseModel;

/**
 * description：河长
 */
public class RiverChiefBean extends BaseModel {

    private String id; //河长id
    private String name; //姓名
    private String phone; //电话
    private String duty; //职务
    private String adminRegion; //管辖区域
    private String politicalStatus; //政治面貌
    private String chiefRole; //河长角色

    public String getId() {
        return id;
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

    public String getAdminRegion() {
        return adminRegion;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public String getChiefRole() {
        return chiefRole;
    }
}
