// Stand-in for the Baidu map SDK (not served here): an overlay on a BaiduMap; it remembers its options, remove() takes it off the map. Written from this project's callers.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;
    private final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
