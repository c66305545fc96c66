/*
 * One page of four-irregularities list items, held in a public list field.
 */
package com.unicom.fourchaosmodule.bean.FourChaos;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * 四乱列表
 */
public class FourChaosRecyclerResp extends BaseModel {

    public List<FourChaosRecyclerBean> list;
}
