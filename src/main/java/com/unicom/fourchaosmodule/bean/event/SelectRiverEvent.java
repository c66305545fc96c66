/*
 * Carries the reach the user picked to whoever subscribes to this event.
 */
package com.unicom.fourchaosmodule.bean.event;

import com.unicom.fourchaosmodule.bean.SimpleReachModel;

/**
 * 选择河道
 */
public class SelectRiverEvent {

    public SimpleReachModel reach; //选择的河道

    public SelectRiverEvent(SimpleReachModel reach) {
        this.reach = reach;
    }
}
