/*
 * Id and name of one nearby river, read through getters and Serializable so it can be handed
 * between screens.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 附近河道
 */
public class PatrolRiverPo implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
