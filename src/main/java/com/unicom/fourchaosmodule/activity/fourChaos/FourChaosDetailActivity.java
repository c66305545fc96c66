/*
 * Shows one problem record and lets the user mark it valid or invalid. On view setup the activity
 * requests the record by the id from its launching intent. The response fills the text views,
 * shows or hides the valid/invalid buttons, and places a marker at the record's coordinates.
 * Placing that marker clears the map, after which nearby rivers are requested, each river's detail
 * is requested in turn, and each returned coordinate list is drawn as a polyline. All three
 * requests report to successResult and errorResult, which dispatch on the API path, and finishing
 * the page posts an event so the list page reloads.
 */
package com.unicom.fourchaosmodule.activity.fourChaos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.fourchaosmodule.R;
import com.unicom.fourchaosmodule.R2;
import com.unicom.fourchaosmodule.bean.FourChaos.FourChaosResp;
import com.unicom.fourchaosmodule.bean.NeighRiverResp;
import com.unicom.fourchaosmodule.bean.PatrolRiverPo;
import com.unicom.fourchaosmodule.bean.WaterBodyDetailData;
import com.unicom.fourchaosmodule.bean.event.FourChaosDetailRefreshEvent;
import com.unicom.fourchaosmodule.bean.event.FourchaosRecyclerRefreshEvent;
import com.unicom.fourchaosmodule.network.FourChaosApiManager;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ---------------------------------------------
 * ClassName： FourChaosDetailActivity
 * Description： 问题详情页面
 */
public class FourChaosDetailActivity extends BaseToolbarActivity implements GWResponseListener {

    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.btn_valid)
    Button btnValid;
    @BindView(R2.id.btn_invalid)
    Button btnInvalid;
    @BindView(R2.id.ll_button)
    LinearLayout llButton;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_chiefName)
    TextView tvChiefName;
    @BindView(R2.id.tv_invalidNotes)
    TextView tvInvalidNotes;
    /**
     * Map view whose lifecycle is forwarded from onResume, onPause and onDestroy.
     */
    @BindView(R2.id.mapView)
    TextureMapView mMapView;
    @BindView(R2.id.tv_riverName)
    TextView tvRiverName;


    /**
     * Map controller taken from mMapView in initUi; every marker, polyline and camera change goes
     * through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Record id read from the intent extra "id"; it is sent with the detail request and passed to
     * the deal page.
     */
    private String fourChaosId = "";
    /**
     * Never reassigned here, so it stays 0; it is sent as "category" to the nearby-river query and
     * as "type" to the water-body detail query.
     */
    private int requestCategory = 0;
    /**
     * Rivers from the last nearby-river response; replaced on each response, and empty when the
     * response or its list is null.
     */
    private List<PatrolRiverPo> mPatrolRiverList = new ArrayList<>();
    /**
     * Search radius sent as the "distance" parameter of the nearby-river query.
     */
    private String distance = "1";
    /**
     * Handle to the last polyline drawn for a water body; reset to null whenever addMarkPoint
     * clears the map.
     */
    private Overlay riverOverlay;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fourchaos_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, together with the bus flag, so both are in place while the
        // base class sets up.
        fourChaosId = getIntent().getExtras().getString("id", "");
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initUi();
        // The detail request is sent only after initUi, because its response draws on mBaiduMap.
        getFourChaosDetail();
    }

    private void initUi() {
        mMapView.showZoomControls(false);
        // Removes the map view's child at index 1, which relies on the child order the map SDK
        // builds.
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();

        // Sets only the initial zoom of 14.5; addMarkPoint later moves the centre to the record's
        // point and keeps this zoom.
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(14.5f)
                .build();

        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Every callback is empty, so map movement triggers no work.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {


            }
        });
    }

    @Override
    public String getNewTitle() {
        return "问题详情";
    }

    /**
     * Both buttons open the deal page with the record id; "isTrue" is "true" for the valid button
     * and "false" for the invalid one.
     */
    @OnClick({R2.id.btn_valid, R2.id.btn_invalid})
    public void onViewClicked(View view) {
        int viewid = view.getId();
        if (viewid == R.id.btn_valid) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id", fourChaosId);
            bundle.putString("isTrue", "true");
            intent.putExtras(bundle);
            intent.setClass(getContext(), FourChaosDealActivity.class);
            startActivity(intent);
        }
        if (viewid == R.id.btn_invalid) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id", fourChaosId);
            bundle.putString("isTrue", "false");
            intent.putExtras(bundle);
            intent.setClass(getContext(), FourChaosDealActivity.class);
            startActivity(intent);
        }
    }

    /**
     * ---------------------------------------------
     * MethodName：refreshEvent
     * Description：刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FourChaosDetailRefreshEvent fourChaosDetailRefreshEvent) {
        // Runs on the main thread whenever a FourChaosDetailRefreshEvent is posted, refilling the
        // views and redrawing the map.
        getFourChaosDetail();
    }

    @Override
    public void finish() {
        // Posted before the page closes so FourChaosRecyclerActivity resets to page 1 and reloads
        // its list.
        EventBus.getDefault().post(new FourchaosRecyclerRefreshEvent());
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is forwarded to the map view, as the Baidu map SDK requires for its
        // rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    //------------------------------网络请求------------------------------

    /**
     * ---------------------------------------------
     * MethodName：getFourChaosDetail
     * Description：获取四乱详情
     */
    private void getFourChaosDetail() {
        // The loading dialog opened here is closed in successResult or errorResult on the info
        // path.
        showLoadDialog();
        FourChaosApiManager.getFourChaosDetail(this, fourChaosId);
    }

    /**
     * ---------------------------------------------
     * MethodName：setData
     * Description：设置数据
     */
    private void setData(Serializable data) {
        // The info path's response is treated as a FourChaosResp.
        FourChaosResp item = (FourChaosResp) data;
        tvLocation.setText(item.regionName);
        tvContent.setText(item.content);

        // The button row is shown only while the status equals "待确认" (awaiting confirmation); any
        // other status hides it.
        setButtonStatus(item.effective);

        // The time, chief and river rows are hidden when their field is null or empty, so no bare
        // label stays on screen.
        if (!TextUtils.isEmpty(item.createTime)) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.createTime);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.cheif)) {
            tvChiefName.setText("责任河长：" + item.cheif);
            tvChiefName.setVisibility(View.VISIBLE);
        } else {
            tvChiefName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.reach)) {
            tvRiverName.setText("责任河道：" + item.reach);
            tvRiverName.setVisibility(View.VISIBLE);
        } else {
            tvRiverName.setVisibility(View.GONE);
        }

        // An invalid record always shows a reason row; an empty reason is shown as "无" (none).
        if (item.effective.equals("无效")) {
            if (TextUtils.isEmpty(item.invalidNotes)) {
                tvInvalidNotes.setText("无效理由：无");
                tvInvalidNotes.setVisibility(View.VISIBLE);
            } else {
                tvInvalidNotes.setText("无效理由：" + item.invalidNotes);
                tvInvalidNotes.setVisibility(View.VISIBLE);
            }
        } else {
            tvInvalidNotes.setVisibility(View.GONE);
        }
        Double latitude = item.latitude;
        Double longitude = item.longitude;
        // Placing the marker clears every overlay, including any river polyline drawn by an
        // earlier load.
        addMarkPoint(latitude,longitude);
        setButtonStatus(item.effective);

        // addMarkPoint has just reset riverOverlay, so each detail load starts a new nearby-river
        // search around the record's coordinates.
        if (riverOverlay == null) {
            findNeighRiver(distance, latitude + "", longitude + "");
        }
    }

    //设置有效无效按钮
    private void setButtonStatus(String status) {
        // status is compared with equals, so it must not be null.
        if (status.equals("待确认")) {
            llButton.setVisibility(View.VISIBLE);
        } else {
            llButton.setVisibility(View.GONE);
        }
    }

    //------------------------------获取附近水体------------------------------------------//

    /**
     * 获取附近河流
     */
    public void findNeighRiver(String distance, String latitude, String longitude) {
        // Every value is sent as a string; setData has already turned the coordinates into strings
        // by concatenation.
        Map<String, String> params = new HashMap<>();
        params.put("distance", distance + "");
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        params.put("category", requestCategory + "");

        // The result returns through successResult or errorResult, keyed by this API path.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this,
                params, NeighRiverResp.NeighRiverData.class, "apipatrol/patrolRiver/free/findNeighRiver");
    }

    /**
     * 获取水体
     */
    public void getWaterBodyDetail(String riverId) {
        // Requests one water body's detail; requestCategory goes under the key "type" here rather
        // than "category".
        Map<String, String> params = new HashMap<>();
        params.put("id", riverId);
        params.put("type", requestCategory + "");

        NetworkServiceUtil.getInstance().getApiService().commonGet(this,
                params, WaterBodyDetailData.class, "apibase/uni/reachEtc/detailInfo");
    }

    private void setWaterDetail(Serializable response) {
        WaterBodyDetailData data = (WaterBodyDetailData) response;
        if (data == null) {
            return;
        }

        // Without coordinates nothing is drawn and riverOverlay keeps its current value.
        if (data.getCoordinate() == null) {
            return;
        }

        String[] coordinate = data.getCoordinate();
        ArrayList<LatLng> pList = new ArrayList<LatLng>();
        for (int i = 0; i < coordinate.length; i++) {
            // Each entry is "longitude,latitude": for "116.40,39.91", mStrs[1] gives latitude
            // 39.91 and mStrs[0] longitude 116.40; an entry without a comma or with a non-numeric
            // part throws.
            String[] mStrs = coordinate[i].split(",");
            LatLng point = new LatLng(Double.valueOf(mStrs[1]), Double.valueOf(mStrs[0]));
            pList.add(point);
        }
        drawMyRoute(pList);
    }

    public void addMarkPoint(double mLatitude, double mLongitude) {
        // 清空地图上所有覆盖物
        mBaiduMap.clear();
        // Cleared together with the map, so it no longer refers to a polyline that has been
        // removed.
        riverOverlay = null;

        // 在地图上添加Marker，并显示
        LatLng point = new LatLng(mLatitude, mLongitude);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(com.unicom.fourchaosmodule.R.mipmap.ic_location_blue);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Centres the camera on the marker while keeping the current zoom.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));

    }

    //画水体
    protected void drawMyRoute(List<LatLng> points) {
        // The colour is ARGB with alpha 0xaa, so the line is partly transparent; each call adds a
        // new polyline, and only the latest is kept in riverOverlay.
        OverlayOptions options = new PolylineOptions()
                .color(0xaaFF6C00)
                .width(8)
                .points(points);
        riverOverlay = mBaiduMap.addOverlay(options);
    }

    //------------------------------网络请求------------------------------------------

    @Override
    public void successResult(Serializable response, String apiPath, int code, int subCode) {
        // The three requests share this listener, so the handler dispatches on the API path.
        if (apiPath.equals("apievent/fourIrregularities/app/info")) {
            hideLoadDialog();
            setData(response);
        }
        if (apiPath.equals("apipatrol/patrolRiver/free/findNeighRiver")) {
            hideLoadDialog();
            // A null response or list leaves mPatrolRiverList empty, and then no detail request is
            // sent.
            NeighRiverResp.NeighRiverData data = (NeighRiverResp.NeighRiverData) response;
            mPatrolRiverList = new ArrayList<>();
            if (data != null && data.getList() != null) {
                mPatrolRiverList = data.getList();
            }
            if (!mPatrolRiverList.isEmpty()) {
                // Sends one detail request per nearby river; each reply draws its own polyline.
                for (int index = 0; index < mPatrolRiverList.size(); index++) {
                    String id = mPatrolRiverList.get(index).getId() + "";
                    getWaterBodyDetail(id);
                }
            }
        }
        if (apiPath.equals("apibase/uni/reachEtc/detailInfo")) {
            // Each water-body reply adds its river's polyline to the map.
            setWaterDetail(response);
        }
    }

    @Override
    public void errorResult(Serializable response, String apiPath, int code, int subCode, String message) {
        // Each failing path closes the loading dialog and shows a toast carrying the server
        // message.
        if (apiPath.equals("apievent/fourIrregularities/app/info")) {
            hideLoadDialog();
            GToast.getInsance().show("事件详情数据获取失败：" + message);
        }
        if (apiPath.equals("apipatrol/patrolRiver/free/findNeighRiver")) {
            hideLoadDialog();
            GToast.getInsance().show("附近河道数据获取失败：" + message);
        }
        if (apiPath.equals("apibase/uni/reachEtc/detailInfo")) {
            hideLoadDialog();
            GToast.getInsance().show("水体信息数据获取失败：" + message);
        }
    }
}
