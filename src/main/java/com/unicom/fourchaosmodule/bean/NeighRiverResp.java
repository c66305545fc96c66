/*
 * Outer holder only: the nearby-water list lives in the nested NeighRiverData, whose items are
 * this package's PatrolRiverPo.
 */
package com.unicom.fourchaosmodule.bean;

import com.unicom.basetool.model.BaseModel;

import java.util.List;

/**
 * 附近水体列表
 */
public class NeighRiverResp {

    public static class NeighRiverData extends BaseModel {
        private List<PatrolRiverPo> list;

        public List<PatrolRiverPo> getList() {
            return list;
        }
    }
}
