/*
 * Detail of one report. latitude and longitude are boxed Doubles, so they can be null and need a
 * check before unboxing.
 */
package com.unicom.fourchaosmodule.bean.FourChaos;

import com.unicom.basetool.model.BaseModel;

/**
 * 四乱详情
 */
public class FourChaosResp extends BaseModel {

    public String regionName;
    public String content;
    public String effective; //待确认、有效、无效
    public String createTime;
    public String cheif; //责任河长
    public String reach; //责任河道
    public String invalidNotes; //无效理由
    public Double latitude;
    public Double longitude;
}
