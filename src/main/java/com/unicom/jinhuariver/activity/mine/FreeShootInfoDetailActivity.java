/*
 * Shows the detail of one free-shoot record. The record id is read from the launching intent, and
 * the record is fetched with a GET to the freeShootInfo endpoint. This activity is its own
 * response listener, so successResult fills the tag, region and remark text, puts a single marker
 * on the Baidu map and hands the picture URIs to the image grid inherited from
 * ImgRecyclerGridActivity. The map view's pause, resume and destroy calls are forwarded from the
 * activity's own lifecycle.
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
import com.unicom.basetool.ToastUtils;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.FreeShootInfoBean;
import com.unicom.jinhuariver.model.mine.FreeShootInfoData;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 随手拍详情
 */
public class FreeShootInfoDetailActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    /**
     * Record id taken from the intent extra "id"; it is sent unchanged as the "id" query
     * parameter.
     */
    private String id;

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.mmap)
    TextureMapView mMapView;

    private BaiduMap mBaiduMap;

    /**
     * Reports this screen as not editable to the inherited image-grid base class.
     */
    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.free_shoot_info_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras, as MarkListActivity provides by putting the id
        // as a string under "id". The id is read before super.onCreate so that it is already set
        // if the base class calls getData during its own setup.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initMap();
    }

    @Override
    public void getData() {
        // Without a network only a toast appears: no request is sent and no loading dialog is
        // opened, so the screen stays empty.
        if (CommonUtils.isNetworkEnable(getContext())) {
            showLoadDialog();
            getFreeShotInfoDetail(id);
        } else {
            showToast("当前网络不可用，请检查网络配置！");
        }
    }

    private void initMap() {
        mMapView.showZoomControls(false);
        // Removes the map view's child at index 1, the same step MarkRiverActivity labels as
        // hiding the Baidu logo.
        mMapView.removeViewAt(1);
        mBaiduMap = mMapView.getMap();

        //设置缩放级别
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(14.5f)
                .build();

        // Sets only the zoom level here; the map is centred later, when addMarkPoint moves it onto
        // the record's coordinates.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }


    public void getFreeShotInfoDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The "" + concatenation turns a null id into the text "null" rather than leaving the
        // value null.
        params.put("id", "" + id);
        // The reply comes back through successResult or errorResult on this activity, because it
        // is passed as the listener.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                FreeShootInfoData.class, "apibase/freeshoot/freeShootInfo");

    }


    /**
     * Clearing the overlays first keeps exactly one marker on the map. The map is then re-centred
     * on the point while keeping the zoom set in initMap.
     */
    public void addMarkPoint(double mLatitude, double mLongitude) {
        //先清除图层
        mBaiduMap.clear();
        LatLng point = new LatLng(mLatitude, mLongitude);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location_blue);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapstatusupdate);

    }


    @Override
    protected void onResume() {
        super.onResume();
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
    public String getNewTitle() {
        return "随手拍详情";
    }


    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int code) {
        // The dialog is hidden before the null check, so it closes even when no data arrives.
        hideLoadDialog();
        FreeShootInfoData data = (FreeShootInfoData) serializable;
        if (data==null)return;

        // The code assumes that a non-null response always carries a bean, because its fields are
        // read without a check.
        FreeShootInfoBean bean = data.getFreeShootInfo();

        // A null tag is shown as the text "null", because it is concatenated with an empty string.
        tvTag.setText("" + bean.getTag());
        // Both a null and an empty object name hide the region line entirely instead of showing a
        // blank.
        if (bean.getObjectName() == null || "".equals(bean.getObjectName())) {
            tvRegion.setVisibility(View.GONE);
        } else {
            tvRegion.setText("" + bean.getObjectName());
        }

        if (bean.getRemark() != null) {
            tvInfo.setText(""+bean.getRemark());
        } else {
            tvInfo.setText("");
        }
        double latitude = bean.getLatitude();
        double longitude = bean.getLongitude();
        String pictures = bean.getPictures();
        addMarkPoint(latitude, longitude);

        if (!TextUtils.isEmpty(pictures)){
            // Pictures arrive as one comma-separated string; for example, "a.jpg,b.jpg" adds two
            // entries to the inherited imgUris list. An empty or null string skips the grid
            // update.
            String[] picStrs = pictures.split(",");
            for (int i = 0; i < picStrs.length; i++) {
                Logger.i("图片" + i + "---" + picStrs[i]);
                imgUris.add(picStrs[i]);
            }
            doSuc(imgUris, 10000);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int code, String message) {
        // On failure the server message is both shown as a toast and passed to the inherited
        // doError.
        hideLoadDialog();
        ToastUtils.show(getApplicationContext(), "" + message);
        doError(new Throwable(message));
    }
}
