// Stand-in for the Baidu map SDK (not served here): a change to the map camera; only the values it carries are changed. Written from this project's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final float rotate;

    MapStatusUpdate(LatLng target, float zoom, float rotate) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom,
                Float.isNaN(rotate) ? current.rotate : rotate);
    }
}
