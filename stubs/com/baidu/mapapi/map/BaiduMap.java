// Stand-in for the Baidu map SDK (not served here): nothing is drawn; the map keeps its overlays, camera, location data, info window and listeners for a run or test to read. Written from this project's callers.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(null, 12f, 0f);
    private OnMapClickListener onMapClickListener;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Overlays that would be drawn, in the order added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void clear() {
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /**
     * Applies the update at once, with no animation, unlike the Baidu SDK, which moves the map to
     * the new status over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCompassPosition(Point position) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    /**
     * The listener is dropped, so no status-change callback ever fires in this stub, unlike the
     * Baidu SDK, which calls it as the map moves.
     */
    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }
}
