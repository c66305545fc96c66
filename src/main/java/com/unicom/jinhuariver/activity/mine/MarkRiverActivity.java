/*
 * Lets the user pick a map point for a new record of the kind chosen by the intent extra "from": 1
 * component, 2 micro water body, 3 free shoot. A Baidu location client reports the position every
 * second. Until the user taps the map, the latest fix is the current latitude and longitude; after
 * a tap, the tapped point stays current and later fixes only move the location dot. The bottom
 * button opens the matching entry screen with the current point and user id. The right toolbar
 * text opens MarkListActivity for the same kind.
 */
package com.unicom.jinhuariver.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.jinhuariver.R;
import com.unicom.basetool.StatusBarUtil;

/**
 * 标绘选点
 */
public class MarkRiverActivity extends BaseToolbarActivity {

    @BindView(R.id.btn_bottom_action)
    Button btnBottomAction;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Passed on unchanged to the entry screen; it is 0 when the intent has no "userId" extra.
     */
    private long userId;
    private int from;

    LocationClient mLocClient;
    private MyLocationData locData;
    /**
     * Created once per activity instance and reused for every tap marker.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_gcoding);
    private BaiduMap mBaiduMap;
    /**
     * Stays 0 in this code, so the location dot is always drawn with direction 0.
     */
    private int mCurrentDirection = 0;
    /**
     * The coordinates start at 0.0, so pressing the bottom button before any fix or tap sends 0,0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Only the first fix moves the camera; later fixes just update the location dot.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * This stays null until the first tap and is not reset in this code. Once it is set, location
     * fixes no longer overwrite the current coordinates or the status text.
     */
    private LatLng currentPt;// 手指点击的地图位置

    public MyLocationListenner myListener = new MyLocationListenner();


    @Override
    protected int getLayoutResID() {
        return R.layout.mark_river_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        // Read before super.onCreate, because initView and getNewTitle branch on from.
        userId = intent.getLongExtra("userId", 0);

        super.onCreate(savedInstanceState);
        //设置状态栏透明
        StatusBarUtil.setTranslucent(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        showRightTV();

        // For any other from value, no right text is set and the button keeps its layout text,
        // while the title falls back to the component title.
        if (from == 1) {
            setRightText("我的标绘");
            btnBottomAction.setText("新增标绘");//Component
        } else if (from == 2) {
            setRightText("我的水体");
            btnBottomAction.setText("新增小微水体");//MicroPart
        } else if (from == 3) {
            setRightText("我的随手拍");
            btnBottomAction.setText("新增随手拍");//FreeShot

        }

        tvStatus.setText("点击地图标绘经纬度");
        initMap();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        Intent it = new Intent();
        it.setClass(getContext(), MarkListActivity.class);
        it.putExtra("from", from);
        it.putExtra("lon", mCurrentLon);
        it.putExtra("lat", mCurrentLat);

        startActivity(it);
    }


    private void initMap() {
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        //隐藏百度Logo
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02"); // 设置坐标类型
        // A scan span of 1000 ms makes the client report a fix about once per second, in gcj02
        // coordinates.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();

        //地址变化监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // A plain tap and a POI tap both end in updateMapState, which stores the point and
                // redraws the marker.
                currentPt = point;
                updateMapState();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                currentPt = poi.getPosition();
                updateMapState();
                return false;
            }
        });

    }


    @OnClick({R.id.btn_bottom_action})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_bottom_action) {
            Intent intent = new Intent();
            if (from == 1) {
                intent.setClass(getContext(), MarkRiverInfoActivity.class);

            } else if (from == 2) {
                intent.setClass(getContext(), MicroPartActivity.class);

            } else if (from == 3) {
                intent.setClass(getContext(), SnapshotActivity.class);

            }
            // The coordinates are sent as doubles: either the last fix, or the tapped point after
            // any tap.
            intent.putExtra("lon", mCurrentLon);
            intent.putExtra("lat", mCurrentLat);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    @Override
    public String getNewTitle() {

        if (from == 1) {
            return "河道部件标绘";
        } else if (from == 2) {
            return "小微水体";
        } else if (from == 3) {
            return "随手拍";
        } else {
            return "河道部件标绘";

        }

    }

    /**
     * 根据地图点击的经纬度更新当前状态
     */
    private void updateMapState() {

        String state;
        if (currentPt == null) {
            state = "点击、长按、双击地图以获取经纬度和地图状态";
        } else {
            mCurrentLon = currentPt.longitude;
            mCurrentLat = currentPt.latitude;
            // With %f, each value is printed with six decimals; for example, a longitude of 119.65
            // appears as 119.650000.
            state = String.format("当前经度： %f 当前纬度：%f",
                    currentPt.longitude, currentPt.latitude);

            MarkerOptions markerOptions = new MarkerOptions().position(currentPt).icon(markerIcon);
            // Clearing the overlays before adding the new marker leaves only one tap marker on the
            // map.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(markerOptions);
        }
        tvStatus.setText("点击地图标绘经纬度" + "\n" + state);
    }


    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        public void onReceivePoi(BDLocation poiLocation) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // GPS sets the current point only while the user has not tapped the map.
            if (currentPt == null) {
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
            }

            // The location dot always follows the real fix, with its accuracy circle taken from
            // the reported radius, even after a tap has fixed the chosen point.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // The first fix centres the map on the user at zoom 18, which is closer than the
                // detail screen's 14.5.
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }
            // The status line tracks GPS only before a tap; afterwards, the text written by
            // updateMapState stays on screen.
            if (currentPt == null) {
                String state = String.format("当前经度： %f 当前纬度：%f",
                        mCurrentLon, mCurrentLat);
                tvStatus.setText("点击地图标绘经纬度" + "\n" + state);
            }


        }

    }

}
