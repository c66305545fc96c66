// Stand-in for the Baidu map SDK (not served here): a plain FrameLayout holding one BaiduMap; nothing is rendered. It carries placeholder children (0 map surface, 1 logo, 2 zoom controls) so removeViewAt(1) works. Written from this project's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** Custom map styles are a renderer's business: nothing to do here. */
    public static void setMapCustomEnable(boolean enable) {
    }

    public static void setCustomMapStylePath(String path) {
    }

    private final BaiduMap map = new BaiduMap();
    private final View zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new View(context));
        zoomControls = new View(context);
        addView(zoomControls);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setScaleControlPosition(Point position) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
