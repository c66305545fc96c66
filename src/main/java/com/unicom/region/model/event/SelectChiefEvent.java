/*
 * Carries the single river chief bean a user selected; the field is public and may be null.
 */
package com.unicom.region.model.event;

import com.unicom.region.model.RiverChiefBean;

/**
 * description：选择河长
 */

public class SelectChiefEvent {


    public RiverChiefBean riverChiefBean; //选择河长实体类

    public SelectChiefEvent(RiverChiefBean riverChiefBean) {
        this.riverChiefBean = riverChiefBean;
    }
}
