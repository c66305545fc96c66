package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * The list field is package-private. Outside this package it is reachable only through the getter
 * and setter.
 */
public class NeighRiverData implements Serializable {

    List<PatrolRiverPo> list;

    public List<PatrolRiverPo> getList() {
        return list;
    }

    public void setList(List<PatrolRiverPo> list) {
        this.list = list;
    }
}
