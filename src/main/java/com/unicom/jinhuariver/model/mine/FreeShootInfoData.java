package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * Wrapper for a single free-shoot record. It is null until set.
 */
public class FreeShootInfoData implements Serializable {

    private FreeShootInfoBean freeShootInfo;

    public FreeShootInfoBean getFreeShootInfo() {
        return freeShootInfo;
    }

    public void setFreeShootInfo(FreeShootInfoBean freeShootInfo) {
        this.freeShootInfo = freeShootInfo;
    }
}
