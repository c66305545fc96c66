// Stand-in for the Baidu map SDK (not served here): the texture-backed map view, here the same plain view as MapView
// (one BaiduMap, nothing rendered). Written from this project's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
