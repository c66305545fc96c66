/*
 * Carries two coordinate lists for a map view, one for the river and one for the person. Either
 * list stays null until it is set, because no empty default is created.
 */
package com.unicom.riverpatrol.model;

import java.io.Serializable;
import java.util.List;

public class MapTrackDataResp implements Serializable {
    private List<LanLngFromInfo> riverList;
    private List<LanLngFromInfo> personList;

    public List<LanLngFromInfo> getRiverList() {
        return riverList;
    }

    public void setRiverList(List<LanLngFromInfo> riverList) {
        this.riverList = riverList;
    }

    public List<LanLngFromInfo> getPersonList() {
        return personList;
    }

    public void setPersonList(List<LanLngFromInfo> personList) {
        this.personList = personList;
    }
}
