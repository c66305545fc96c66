// Stand-in for the Baidu map SDK (not served here): a map camera (centre, zoom, rotation); unset Builder values stay null/NaN and leave the map's own value alone. Written from this project's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;

    MapStatus(LatLng target, float zoom, float rotate) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float rotate = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate);
        }
    }
}
