package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a list of micro-part types. The list is null until set.
 */
public class MicroPartTypeData implements Serializable {
    private List<MicroPartTypeBean> microPartType;

    public List<MicroPartTypeBean> getMicroPartType() {
        return microPartType;
    }

    public void setMicroPartType(List<MicroPartTypeBean> microPartType) {
        this.microPartType = microPartType;
    }
}
