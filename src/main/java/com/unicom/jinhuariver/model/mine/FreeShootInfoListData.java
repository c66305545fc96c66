package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a list of free-shoot records. The list is null until set.
 */
public class FreeShootInfoListData implements Serializable {
    private List<FreeShootInfoBean> freeShootInfoList;

    public List<FreeShootInfoBean> getFreeShootInfoList() {
        return freeShootInfoList;
    }

    public void setFreeShootInfoList(List<FreeShootInfoBean> freeShootInfoList) {
        this.freeShootInfoList = freeShootInfoList;
    }
}
