/*
 * Shows one patrol record on a Baidu map: initUi reads the record id and a category from the
 * launching intent, requests the track data and sets up the map, and successResult draws the
 * reply. The reply carries a person track and a river geometry. River points become a marker, a
 * polyline or a polygon depending on category and point count, while the person track becomes a
 * narrower polyline with start and end markers. The view is zoomed from the distance between the
 * first and last track points. Every drawing helper adds overlays through mBaiduMap, and the
 * MapView follows the activity lifecycle.
 */
package com.unicom.riverpatrol.activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.LanLngFromInfo;
import com.unicom.riverpatrol.model.MapTrackDataResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordDetailActivity extends BaseToolbarActivity implements GWResponseListener {
    @BindView(R.id.mmap)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in initUi; every drawing helper adds its overlays through
     * it.
     */
    private BaiduMap mBaiduMap;

    /**
     * Category from the intent extras; successResult uses it to choose how river points are drawn:
     * 3 for a marker, 0 for a line, 1 for a polygon.
     */
    private int category;

    @Override
    protected int getLayoutResID() {
        return R.layout.record_detail_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initUi();
    }

    public void initUi() {
        // The launching intent must carry an extras bundle with the record id; Bundle.getInt
        // returns 0 when category is absent.
        Bundle extras = getIntent().getExtras();
        String id = extras.getString("id");
        category = extras.getInt("category");

        // Without a network the record is never requested, so only the initial map view is shown
        // and no loading dialog appears.
        if (CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
            getTraceMapDetail(id);
        } else {
            Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
        }
        //地图操作
        mMapView.showZoomControls(false); // 不显示缩放按钮
        // Removes the MapView's child at index 1; the zoom of 10 set below is the starting view
        // until a track reply moves it.
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        //设置地图的缩放比例，该例设置为10
        MapStatus mMapStatus = new MapStatus.Builder().zoom(10).build();
        //通过MapStatusUpdateFactory创建MapStatusUpdate对象
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //更新地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 根据id获取API数据
     *
     * @param id
     */
    private void getTraceMapDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null id into the text "null" rather than leaving the
        // parameter out.
        params.put("id", "" + id);
        // The reply comes back to this activity's successResult or errorResult, which recognize it
        // by this same path string.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, MapTrackDataResp.class, "apipatrol/patrolTrack/trackMap");
    }

    /**
     * 实际轨迹
     *
     * @param points2
     */
    protected void drawMyRoute(List<LatLng> points2) {
        // Person track, drawn at width 8, narrower than the river line from drawMyRoute2 at width
        // 16, which tells the two apart.
        OverlayOptions ooPolyline2 = new PolylineOptions()
                .color(0xAAFF6C00).width(8).points(points2);
        mBaiduMap.addOverlay(ooPolyline2);
    }

    /**
     * 河道线路
     *
     * @param points2
     */
    protected void drawMyRoute2(List<LatLng> points2) {
        OverlayOptions ooPolyline2 = new PolylineOptions()
                .color(0xAAFFD200).width(16).points(points2);
        mBaiduMap.addOverlay(ooPolyline2);
    }

    /**
     * 地图标记点
     */
    public void addMarkPoint(double mLatitude, double mLongitude, boolean isFinal) {
        //定义Maker坐标点
        LatLng point = new LatLng(mLatitude, mLongitude);
        // 构建MarkerOption，用于在地图上添加Marker
        BitmapDescriptor bitmap = null;

        // isFinal is true only for the end point of a person track; start points and single points
        // use the other icon.
        if (isFinal) {
            bitmap =
                    BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_location_blue);
        } else {
            bitmap =
                    BitmapDescriptorFactory
                            .fromResource(R.mipmap.tag_ic_cur_location);
        }

        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // Each marker also recenters the map on its point at the current zoom, so when several
        // markers are added, the last center request is for the last marker.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(point);

        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    /**
     * 地图绘制多边形
     *
     * @param riverList
     */
    public void addPolygon(List<LanLngFromInfo> riverList) {
        // Converts each entry to a LatLng in list order, and the polygon's vertices follow that
        // order.
        List<LatLng> pts = new ArrayList<>();
        for (int j = 0; j < riverList.size(); j++) {
            LatLng pt = new LatLng(riverList.get(j).getLatitude(), riverList.get(j).getLongitude());
            pts.add(pt);
        }
        OverlayOptions polygonOption = new PolygonOptions()
                .points(pts)
                .stroke(new Stroke(pts.size(), 0xAA2EE7FF))
                .fillColor(0xAAFFFF00);
        mBaiduMap.addOverlay(polygonOption);
    }

    @Override
    public String getNewTitle() {
        return "巡查记录";
    }

    @Override
    public void successResult(Serializable serializable, final String apiPath, int requestCode, int responseCode) {
        //获取到的轨迹详情
        if (apiPath.equals("apipatrol/patrolTrack/trackMap")) {
            hideLoadDialog();
            // A null person or river list is replaced by an empty one, so each later step simply
            // sees zero points.
            MapTrackDataResp data = (MapTrackDataResp) serializable;
            List<LanLngFromInfo> personList = new ArrayList<>();
            if (data.getPersonList() != null) {
                personList = data.getPersonList();
            }
            List<LanLngFromInfo> riverList = new ArrayList<>();
            if (data.getRiverList() != null) {
                riverList = data.getRiverList();
            }
            List<LatLng> persionLatLngList = new ArrayList<>();
            for (LanLngFromInfo bean : personList) {
                if (bean != null && bean.getLatitude() + "" != null) {
                    // A point whose latitude equals Double.MIN_VALUE is logged as track drift and
                    // dropped. Other non-null entries are kept in their original order.
                    if (bean.getLatitude() == Double.MIN_VALUE) {
                        Logger.i("轨迹飘移~~~~~~");
                    } else {

                        double latitude = bean.getLatitude();
                        double longitude = bean.getLongitude();
                        LatLng pt1 = new LatLng(latitude, longitude);
                        persionLatLngList.add(pt1);

                    }
                }
            }
            List<LatLng> riverLatLngList = new ArrayList<>();
            // River entries are kept whenever they are non-null; they get no drift check.
            for (LanLngFromInfo bean : riverList) {
                if (bean != null && bean.getLatitude() + "" != null) {
                    double latitude = bean.getLatitude();
                    double longitude = bean.getLongitude();
                    LatLng pt1 = new LatLng(latitude, longitude);
                    riverLatLngList.add(pt1);

                }
            }
            if (persionLatLngList.size() >= 2) {
                // Centers on the midpoint of the first and last points only, not of the whole
                // track.
                LatLng point1 = persionLatLngList.get(0);
                LatLng point2 = persionLatLngList.get(persionLatLngList.size() - 1);
                double midlat = (point1.latitude + point2.latitude) / 2;
                double midlon = (point1.longitude + point2.longitude) / 2;
                LatLng midPoint = new LatLng(midlat, midlon);

                // Distance thresholds in meters, in descending order. The zoom is the index of the
                // first threshold below the start-to-end distance, plus 5.
                int[] zoomLevel = new int[]{2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0};

                int jl = (int) DistanceUtil.getDistance(point1, point2);
                int i = 0;
                // At 3000 m the loop stops at index 10 (2000 < 3000), giving zoom 15. Above
                // 2000000 m it stops at index 0, giving zoom 5. At 0 m no entry is smaller, so i
                // ends at 17 and the zoom is 22.
                for (; i < 17; i++) {
                    if (zoomLevel[i] < jl) {
                        break;
                    }
                }
                // 按起终点距离换算缩放级别
                float zoom = i + 5;
                // 2 赋值给MapStatusUpdate
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(midPoint, zoom);
                // 3 设置地图中心
                mBaiduMap.animateMapStatus(u);
            }
            // && binds tighter than ||. A single river point always gets a marker. Category 3
            // marks only the first point. Otherwise, exactly two points, or category 0 with two or
            // more, become a line. Category 1 with more than two points becomes a polygon. Any
            // other case, including an empty list, draws no river.
            if (riverLatLngList.size() > 0 && category == 3 || riverLatLngList.size() == 1) {
                addMarkPoint(riverLatLngList.get(0).latitude, riverLatLngList.get(0).longitude, false);
            } else if (riverLatLngList.size() >= 2 && category == 0 || riverLatLngList.size() == 2) {
                drawMyRoute2(riverLatLngList);
            } else if (category == 1 && riverLatLngList.size() > 2) {
                addPolygon(riverList);
            }
            // The track and its markers are added after the river overlays. The start point uses
            // the non-final icon and the end point the final one, and each marker call also
            // recenters the map.
            if (persionLatLngList.size() >= 2) {
                drawMyRoute(persionLatLngList);
                LatLng point1 = persionLatLngList.get(0);
                LatLng point2 = persionLatLngList.get(persionLatLngList.size() - 1);
                addMarkPoint(point1.latitude, point1.longitude, false);
                addMarkPoint(point2.latitude, point2.longitude, true);
            } else if (persionLatLngList.size() == 1) {
                LatLng point1 = persionLatLngList.get(0);
                addMarkPoint(point1.latitude, point1.longitude, false);
            }

        }
    }

    @Override
    public void errorResult(Serializable serializable, final String apiPath, int requestCode, int errorCode, String errorMsg) {
        // On failure only the loading dialog is closed; nothing is drawn and no message is shown.
        if (apiPath.equals("apipatrol/patrolTrack/trackMap")) {
            hideLoadDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView receives each activity lifecycle call. Here and in onPause it runs after
        // super, while onDestroy releases the map before super.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

}
