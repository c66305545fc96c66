/*
 * Holds a list of ComponentBean records behind a single getter. The list is null if the field was
 * never set.
 */
package com.unicom.jinhuariver.model.mine;

import java.io.Serializable;
import java.util.List;

public class ComponentListData implements Serializable {

    private List<ComponentBean> componentList;

    public List<ComponentBean> getComponentList() {
        return componentList;
    }
}
