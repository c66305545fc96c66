package com.unicom.jinhuariver.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for ranked search entries. The list is null until set.
 */
public class SearchRankResp implements Serializable {

    private List<SearchRankBean> list;

    public List<SearchRankBean> getList() {
        return list;
    }

    public void setList(List<SearchRankBean> list) {
        this.list = list;
    }

}
