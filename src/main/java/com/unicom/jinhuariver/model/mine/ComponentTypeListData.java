package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for a list of component types. The list is null until set.
 */
public class ComponentTypeListData implements Serializable {

    private List<ComponentType> typeList;

    public List<ComponentType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ComponentType> typeList) {
        this.typeList = typeList;
    }
}
