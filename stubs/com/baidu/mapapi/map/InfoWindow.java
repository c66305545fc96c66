// Stand-in for the Baidu map SDK (not served here): an info window at a map position; nothing is drawn. Written from this project's callers.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
