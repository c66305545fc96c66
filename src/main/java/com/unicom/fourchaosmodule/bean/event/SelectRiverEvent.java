package com.unicom.fourchaosmodule.bean.event;

import com.unicom.fourchaosmodule.bean.SimpleReachModel;

/**
 * 选择河道
 */
public class SelectRiverEvent {

    public SimpleReachModel patrolRiverPo; //选择的河道

    public SelectRiverEvent(SimpleReachModel patrolRiverPo) {
        this.patrolRiverPo = patrolRiverPo;
    }
}
