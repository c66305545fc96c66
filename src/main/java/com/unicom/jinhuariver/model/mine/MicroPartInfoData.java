package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * Wrapper for a single micro-part record. It is null until set.
 */
public class MicroPartInfoData implements Serializable {
    private MicroPartBean microPartInfo;

    public MicroPartBean getMicroPartInfo() {
        return microPartInfo;
    }

    public void setMicroPartInfo(MicroPartBean microPartInfo) {
        this.microPartInfo = microPartInfo;
    }
}
