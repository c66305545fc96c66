// Stand-in for the Baidu map SDK (not served here): the map's UI switches (compass). Written from this project's callers.
package com.baidu.mapapi.map;

public class UiSettings {
    /**
     * Ignored in this stub; Baidu's UiSettings shows or hides the compass.
     */
    public void setCompassEnabled(boolean enabled) {
    }
}
