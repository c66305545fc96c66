/*
 * A component type with its id and name plus its ComponentSubType entries, forming a two-level
 * type tree. subList is returned as stored, so it may be null or empty.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 河道部件类型，含子类型
 */
public class ComponentType implements Serializable {

    private long id;
    private String name;
    private List<ComponentSubType> subList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ComponentSubType> getSubList() {
        return subList;
    }
}
