package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a list of micro parts. The list is null until set.
 */
public class MicroPartListData implements Serializable {

    private List<MicroPartBean> list;

    public List<MicroPartBean> getList() {
        return list;
    }

    public void setList(List<MicroPartBean> list) {
        this.list = list;
    }
}
