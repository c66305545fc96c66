/*
 * Shows one small water body read-only. The id from the launching intent is fetched from the
 * detail API, and the response then fills the text fields, places a single marker on the embedded
 * Baidu map at the stored coordinates, and loads the comma-separated picture list into the
 * inherited image grid. The map view's lifecycle follows the activity's onResume, onPause and
 * onDestroy.
 */
package com.unicom.jinhuariver.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.MicroPartBean;
import com.unicom.jinhuariver.model.mine.MicroPartInfoData;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 小微水体详情
 */

public class MicroPartDetailActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.mmap)
    TextureMapView mMapView;
    /**
     * Obtained in initMap, so initView must have run before any response reaches addMarkPoint.
     */
    private BaiduMap mBaiduMap;

    private String id;

    @Override
    protected int getLayoutResID() {
        return R.layout.micro_part_detail_activity;
    }

    @Override
    public boolean isEditable() {
        // Overrides the base class's editability switch with false, since this screen only
        // displays a record.
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initMap();
    }

    @Override
    public void getData() {
        // Fetches only when a network is available; otherwise a toast is shown and the fields keep
        // their layout contents.
        if (CommonUtils.isNetworkEnable(getContext())) {
            showLoadDialog();
            getMicroPartDetail(id);
        } else {
            showToast("当前网络不可用，请检查网络配置！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras(); //接收要传递的参数
        // id is read before super.onCreate so it is already set for anything the base class runs
        // during creation.
        id = bundle.getString("id");
        super.onCreate(savedInstanceState);
    }

    private void initMap() {
        // Zoom is fixed here. The centre is set later by addMarkPoint, which leaves the zoom level
        // alone.
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(14.5f)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    public void getMicroPartDetail(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        // The reply arrives in successResult, which has no path check and treats every success as
        // this detail response.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, MicroPartInfoData.class, "apibase/micropart/microPartInfo");
    }

    public void addMarkPoint(double Lat, double Lon) {
        // Clearing first leaves exactly one marker even when called again. The camera then moves
        // to the point, changing only its centre.
        mBaiduMap.clear();
        LatLng point = new LatLng(Lat, Lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_blue);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        MapStatusUpdate mapstatusupdate= MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    @Override
    public String getNewTitle() {
        return "水体详情";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes after super and pauses or is destroyed before super, matching the
        // activity's own state changes.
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


    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        // A null result stops here, with the dialog already hidden.
        MicroPartInfoData data = (MicroPartInfoData) serializable;
        if (data==null) return;
        MicroPartBean bean=data.getMicroPartInfo();
        tvName.setText(""+bean.getName());
        // A missing type name hides its row, missing or empty region text hides the region row,
        // and a missing measure shows empty text.
        if (bean.getWaterTypeName()!=null) {
            tvTypeName.setText("" + bean.getWaterTypeName());
        }else{
            tvTypeName.setVisibility(View.GONE);
        }
        if (bean.getRegionShow()==null||"".equals(bean.getRegionShow())){
            tvRegion.setVisibility(View.GONE);
        }else {
            tvRegion.setVisibility(View.VISIBLE);
            tvRegion.setText("" + bean.getRegionShow());
        }

        tvReason.setText(""+bean.getReason());
        if (bean.getMeasure()!=null){
            tvInfo.setText(""+bean.getMeasure());
        }else{
            tvInfo.setText("");
        }

        String pictures=bean.getPictures();

        // Coordinates are placed on the map exactly as returned.
        double lat=bean.getLatitude();
        double lon=bean.getLongitude();
        addMarkPoint(lat,lon);

        if (!TextUtils.isEmpty(pictures)){
            // Each comma-separated picture is logged and appended to imgUris, then doSuc passes
            // the list to the grid. Nothing is added when the string is null or empty.
            String []picStrs=pictures.split(",");
            for(int k=0;k<picStrs.length;k++){
                Logger.i("图片"+k+"---"+picStrs[k]);
                imgUris.add(picStrs[k]);
            }
            doSuc(imgUris,10000);
        }


    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // Failures only close the dialog; no message is shown.
        hideLoadDialog();
    }


}
