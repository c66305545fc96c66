// Stand-in for the Baidu map SDK (not served here): a polygon's points, outline and fill colour. Written from this project's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();

    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
