/*
 * Plain list item with public string fields. effective holds the status as display text, not as a
 * code.
 */
package com.unicom.fourchaosmodule.bean.FourChaos;

import com.unicom.basetool.model.BaseModel;

/**
 * 四乱列表项
 */
public class FourChaosRecyclerBean extends BaseModel {

    public String id;
    public String content;
    public String regionName;
    public String createTime;
    public String effective; //待确认、有效、无效
}
