// Stand-in for the Baidu map SDK (not served here): the map's UI switches (compass). Written from this project's callers.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
