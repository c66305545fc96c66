/*
 * Shows the stored details of one river component mark. The record id comes from the launching
 * intent, and the record is fetched from the server. The response fills the text fields, centres a
 * single map marker on the stored coordinates, and feeds any picture addresses to the inherited
 * image grid. Both server callbacks close the loading dialog that getData opened.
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
import com.unicom.basetool.CommonUtils;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.ComponentBean;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MarkRiverDetailActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.mmap)
    TextureMapView mMapView;

    private BaiduMap mBaiduMap;

    /**
     * Record id read from the intent extras in onCreate and sent as the "id" query parameter.
     */
    private String id;

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.mark_river_detail_activity;
    }

    @Override
    public void getData() {
        // The loading dialog is shown only when a request is actually sent; it is closed again in
        // successResult or errorResult.
        if (CommonUtils.isNetworkEnable(getContext())) {
            showLoadDialog();
            getComponentDetail(id);
        } else {
            showToast("当前网络不可用，请检查网络配置！");

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initMap();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set for any callback the base
        // class runs during creation.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        super.onCreate(savedInstanceState);
    }

    private void initMap() {
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();
        // Only the zoom level is set here; the centre is set later by addMarkPoint once the record
        // arrives.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(14.5f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Issues a GET whose result comes back asynchronously through successResult or errorResult on
     * this activity.
     */
    public void getComponentDetail(String id){
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                ComponentBean.class, "apibase/reach/component/info");
    }

    public void addMarkPoint(double mLatitude,double mLongitude) {
        //构建Marker图标
        mBaiduMap.clear();
        LatLng point = new LatLng(mLatitude, mLongitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_blue);
//构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
//在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // Moves the map centre to the marker and leaves the zoom set in initMap unchanged.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    @Override
    public String getNewTitle() {
        return "河道部件标绘详情";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets each lifecycle call forwarded: resume after the activity resumes,
        // pause and destroy before the activity does.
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
        // The dialog is closed before the null check, so a null body still dismisses it.
        hideLoadDialog();
            ComponentBean data = (ComponentBean) serializable;
            if (data == null) {
                return;
            }

        tvName.setText("" + data.getName());
        // Type and subtype are joined with a slash, e.g. "A" and "B" become "A/B".
        tvType.setText(data.getType() + "/" + data.getSubType());
        // The region row is hidden entirely when the value is null or empty, rather than shown
        // blank.
        if (TextUtils.isEmpty(data.getRegionShow())) {
            tvRegion.setVisibility(View.GONE);
        } else {
            tvRegion.setVisibility(View.VISIBLE);
            tvRegion.setText("" + data.getRegionShow());
        }

        if (data.getRemark() != null) {
            tvInfo.setText("" + data.getRemark());
        } else {
            tvInfo.setText("");
        }

            double latitude = data.getLatitude();
            double longitude = data.getLongitude();
            addMarkPoint(latitude,longitude);

            String pictures = data.getPictures();

            // Pictures arrive as one comma-separated string: "a.jpg,b.jpg" becomes two entries
            // appended to the inherited imgUris list before doSuc is called with it and 1000.
            if (pictures != null && !TextUtils.isEmpty(pictures)) {
                String strs[] = pictures.split(",");
                for (int i = 0; i < strs.length; i++) {
                    imgUris.add(strs[i]);
                }
                doSuc(imgUris, 1000);
            }
    }



    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // Any failure only closes the dialog and toasts the server message; the fields keep their
        // layout defaults.
        hideLoadDialog();
        GToast.getInsance().show("" + message);
    }
}
