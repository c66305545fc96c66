/*
 * Id and name pair for one component subtype, listed under a ComponentType through its subList.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;

/**
 * 河道部件子类型
 */
public class ComponentSubType implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
