/*
 * Runs an on-site water-body patrol screen on a Baidu map: it tracks the device location and
 * compass heading, and draws the user's assigned water bodies. It asks the server for nearby
 * rivers, lakes or small water bodies of the current category and lets the user pick one. It then
 * times a patrol while collecting GCJ-02 fixes into a track. Ending the patrol turns the track
 * into a JSON point list, a kilometre string and formatted start and end times. The record is
 * posted to the server, or saved to a local greenDAO table when there is no network or the upload
 * fails. Every request reports back to this same object through successResult and errorResult,
 * which branch on the API path. The category code request_caterogy and the static isGoing flag are
 * the shared state that nearly every method reads.
 */
package com.unicom.riverpatrol.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseFragment;
import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.baseui.widget.WaterView;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.eventmodule.activity.EventDrownActivity;
import com.unicom.eventmodule.activity.EventReportActivity;
import com.unicom.eventmodule.model.NeighRiverResp;
import com.unicom.eventmodule.model.PatrolRiverPo;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.RiverPatrolGlobal;
import com.unicom.riverpatrol.activity.LogReportActivity;
import com.unicom.riverpatrol.activity.OfflineRecyclerActivity;
import com.unicom.riverpatrol.adapter.RiverProgressAdapter;
import com.unicom.riverpatrol.greendao.gen.TrackInfoDao;
import com.unicom.riverpatrol.model.LanLngFromInfo;
import com.unicom.riverpatrol.model.PatrolTrackResp;
import com.unicom.riverpatrol.model.PersonLogStatisticsDataResp;
import com.unicom.riverpatrol.model.RiverProgressDataResp;
import com.unicom.riverpatrol.model.TrackInfo;
import com.unicom.riverpatrol.model.WaterBodyDetailData;
import com.unicom.riverpatrol.model.event.GrantedLocationPermissionEvent;
import com.unicom.riverpatrol.model.event.RequestLocationPermissionEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own GWResponseListener. Each request below passes `this`, so every response,
 * whatever its endpoint, arrives in successResult or errorResult and is told apart only by its
 * apiPath string.
 */
public class OnsiteRiverPatrolFragment extends BaseFragment implements GWResponseListener{
    public static final String TAG = "INSPECT_FRAGMENT_TAG";
    /**
     * Minimum patrol length in seconds. isRiverPatrolValidByTime compares against 600 * 1000 =
     * 600000 ms of elapsed realtime.
     */
    public static final int RIVER_PATROL_MIN_SECOND = 600;
    /**
     * Minimum track length in metres, compared with the truncated sum from getDistance.
     */
    public static final int RIVER_PATROL_MIN_DISTANCE = 500;
    /**
     * Tab ids are used only for presentTab. They are not the category codes sent to the server,
     * which are 0 for rivers, 1 for lakes and 3 for small water bodies.
     */
    public static final int RIVER_TAB = 1;
    public static final int LAKE_TAB = 2;
    public static final int MICROWATER_TAB = 3;
    /**
     * Static, so the flag is shared by every instance of this class. It is set true when a patrol
     * starts and false in commitRiverPatrolRecord. While true it blocks tab switches and neighbour
     * refreshes, and it makes the location listener append fixes to the track.
     */
    public static boolean isGoing = false;

    private BaiduMap mBaiduMap;
    @BindView(R.id.mapview)
    TextureMapView mMapView;
    /**
     * Created lazily in startLocation. While it is null, location has not started, and onEventMain
     * uses that to decide whether to start it after permission is granted.
     */
    private LocationClient mLocationClient;
    private MyLocationListener mLocationListener;
    /**
     * Cleared by the first usable fix received while no patrol runs, so the automatic nearby
     * search happens once per fragment instance.
     */
    private boolean isFirstLocation = true;
    /**
     * Latest coordinates from MyLocationListener. They stay 0.0 until the first fix, and those
     * zeros are what requests and intents send if they run earlier.
     */
    double mLatitude;
    double mLongitude;
    /**
     * False after a fix fell back to the fixed default point. Such fixes neither move the camera
     * nor join the patrol track.
     */
    boolean isLocationNormal = true;
    /**
     * Track points gathered during a patrol in fix order. It is cleared only after a successful
     * upload or an offline save, so a failed path keeps the points.
     */
    private ArrayList<LatLng> gcj02List = new ArrayList<>();
    /**
     * Vertices of the selected river line parsed from the detailInfo response; drawDistance
     * searches them for the closest point.
     */
    private ArrayList<LatLng> pList;

    //河道相关
    private String riverName = "";
    private String lakeName = "";
    private String microWaterName = "";
    /**
     * Candidates from the last findNeighRiver response. The list is replaced, not merged, on each
     * response, and picker positions index into it.
     */
    private List<PatrolRiverPo> mPatrolRiverList = new ArrayList<>();

    /**
     * One id and name pair is kept per category (fields 138–145). request_caterogy decides which
     * pair every request, intent and offline record reads.
     */
    private String riverId = "";
    private String lakeId = "";
    private String microWaterId = "";
    /**
     * Search radius passed as a string to findNeighRiver; the same value is used for every call.
     */
    private String searchDistance = "1";
    /**
     * Set when the user explicitly asks to re-pick. The next nearby or progress response opens the
     * picker and clears the flag, so one request opens it at most once.
     */
    private boolean isReset = false;
    /**
     * Category code sent to every endpoint: 0 river, 1 lake, 3 small water body. The statistics
     * branch also handles 2.
     */
    private int request_caterogy = 0;
    /**
     * Noun spliced into toasts and the empty-state text; each tab switch updates it.
     */
    private String toastStr = "河道";

    /**
     * Offline track storage, fetched from the global session in initView before any patrol can be
     * saved.
     */
    private TrackInfoDao dao;//数据库
    /**
     * Screen size in pixels, used to place the scale control and compass once the map has loaded.
     */
    private int height;
    private int width;
    @BindView(R.id.menu_multiple_actions)
    FloatingActionsMenu menuMultipleActions;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.waterview)
    WaterView waterview;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.chronometer)
    Chronometer timer;
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.frame_task)
    RelativeLayout frameTask;
    @BindView(R.id.tv_unlocated)
    TextView tvUnlocated;
    @BindView(R.id.ll_uunlocated)
    LinearLayout llUunlocated;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ib_change)
    Button ibChange;
    private RiverProgressAdapter mRiverProgressAdapter;
    /**
     * elapsedRealtime at patrol start. It is the chronometer base and the start of the duration,
     * so device clock changes during a patrol do not alter the measured length.
     */
    private long startElapsedRealtime;
    /**
     * Wall-clock start minus diffTime. Only this value is formatted into the record's start time.
     */
    private long startTimeMillis;
    /**
     * Read once from default SharedPreferences under "diffTime", defaulting to 0 ms, and
     * subtracted from System.currentTimeMillis at start.
     */
    private Long diffTime;
    @BindView(R.id.tab_river)
    TextView tabRiver;
    @BindView(R.id.tab_lake)
    TextView tabLake;
    @BindView(R.id.tab_micro_water_bodies)
    TextView tabMicroWaterBodies;

    /**
     * True while the map is shown in place of the main panel. switchOnsiteRiverAndNaviView flips
     * it as soon as it is tapped.
     */
    private boolean isMapShow = false;
    /**
     * Handle from drawDistance, removed at the start of every location fix so at most the latest
     * line stays.
     */
    private Overlay distanceOverlay;
    /**
     * Compass azimuth in degrees, written by the sensor listener and read as the direction of each
     * MyLocationData.
     */
    private double degree = 0;
    //传感器管理者对象
    private SensorManager mSensorManager;
    /**
     * Keeps the latest accelerometer and magnetic readings. Each event from either sensor rebuilds
     * the rotation matrix from both arrays and stores orientation[0], the azimuth in radians, as
     * degrees. Until a sensor has reported, its array holds zeros.
     */
    private SensorEventListener listener = new SensorEventListener() {
        float[] accelerometerValues = new float[3];
        float[] magenticValues = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // SensorEvent objects and their values array can be reused by the framework, so
                // the readings are cloned rather than referenced.
                accelerometerValues = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magenticValues = event.values.clone();
            }
            float[] rotationMatrix = new float[9];
            float[] values = new float[3];
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magenticValues);
            SensorManager.getOrientation(rotationMatrix, values);
            // Azimuth runs from -π to π radians. For example, 1.5708 becomes about 90 degrees, and
            // -3.1416 becomes about -180.
            degree = Math.toDegrees(values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    /**
     * One-shot guard for getRiverProgressIfNeed; only tabRefresh sets it back to true.
     */
    private boolean isFirstGetPatrolProgress = true;
    /**
     * Becomes true once userAllReach has drawn at least one water body. Refresh paths request
     * reaches again only while it is false, and clearRiverLakeIdName resets it after wiping the
     * map.
     */
    private boolean isGetWaterBody = false;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_drown)
    Button mBtnDrown;
    @BindView(R.id.btn_inspect)
    Button mBtnInspect;
    @BindView(R.id.btn_handle_question)
    Button mBtnHandleQuestion;
    @BindView(R.id.btn_log)
    Button mbtnLog;
    /**
     * Lets switchToRiverTab and switchToLakeTab ignore a tap on the tab already shown.
     */
    private int presentTab = RIVER_TAB;
    private long startLocationTime;
    private boolean isLocationFailAlreadyCheckPermission = false;

    /**
     * Takes no arguments; all state is set up in onCreateView and initView.
     */
    public static OnsiteRiverPatrolFragment newInstance(){
        OnsiteRiverPatrolFragment fragment = new OnsiteRiverPatrolFragment();
        return fragment;
    }
    /**
     * The style file is copied and its path registered before super.onCreateView inflates the
     * layout holding the map view. setNeedOnBus(true) lets onEventMain receive the
     * permission-granted event.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //地图管理器地址初始化
        setMapCustomFile(getContext(), "custom_config_0321.json");
        diffTime = PreferenceManager.getDefaultSharedPreferences(getContext()).getLong("diffTime",0);
        setNeedOnBus(true);
        return  super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.onsite_river_patrol_fragment;
    }

    /**
     * Order matters: initMap assigns mBaiduMap, and the next calls dereference it. getUserAllReach
     * then draws the reaches for category 0, the initial category.
     */
    @Override
    protected void initView(View contentView) {
        height = DeviceUtil.getScreenH(getContext());
        width = DeviceUtil.getScreenW(getContext());
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRiverProgressAdapter = new RiverProgressAdapter();
        mRecy.setAdapter(mRiverProgressAdapter);
        this.dao = RiverPatrolGlobal.getInstance().getSession().getTrackInfoDao();
        //开启地图自定义样式
        MapView.setMapCustomEnable(true);
        initMap();
        mBaiduMap.setMyLocationEnabled(true);
        getUserAllReach();
        setListener(contentView);
    }

    /**
     * Wires four panel buttons and two floating-menu actions. The commitType passed to the event
     * report is 3 for the cross-boundary button and 0 for problem handling.
     */
    private void setListener(View contentView) {
        //溺水监测
        mBtnDrown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the latest fix, which is 0.0, 0.0 if no fix has arrived yet.
                startActivity(EventDrownActivity.newIntent(getActivity(), mLatitude, mLongitude));
            }
        });
        //跨界巡查
        mBtnInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEventReportActivity(3);
            }
        });
        //问题处理
        mBtnHandleQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEventReportActivity(0);
            }
        });
        //工作日志
        mbtnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogReportActivity();
            }
        });

        //  FloatingActionButton初始化
        View actionEventReport = contentView.findViewById(R.id.action_event_report);
        // The drawable from the mipmap replaces the button's background directly.
        actionEventReport.setBackground(getResources().getDrawable(R.mipmap.ic_event));
        actionEventReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEventReportActivity(0);
                menuMultipleActions.collapse();
            }
        });

        View actionLogReport = contentView.findViewById(R.id.action_log_report);
        actionLogReport.setBackground(getResources().getDrawable(R.mipmap.ic_log));
        actionLogReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floating log action requires an id in any category, not only the current
                // one. The panel log button wired above opens the report without this check.
                boolean hasSelected = isHasSelectedriverOrLakeOrMicroWater();
                if(!hasSelected){
                    showToast("当前无"+toastStr+"信息，请稍后再试！");
                    return;
                }

                startLogReportActivity();
                menuMultipleActions.collapse();
            }
        });
    }

    /**
     * Sets up the map and camera, starts location or requests permission, then registers the
     * compass sensors. An existing map is cleared first so earlier overlays do not remain.
     */
    private void initMap(){
        // 不显示缩放控件
        mMapView.showZoomControls(false);
        // 去掉地图logo
        mMapView.removeViewAt(1);
        if(mBaiduMap==null){
            mBaiduMap = mMapView.getMap();
        }
        else{
            mBaiduMap.clear();
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.getUiSettings().setCompassEnabled(true);

        // Zoom 14 with rotate -1 as the starting camera; later fixes only move the centre.
        MapStatus mMapStatus = new MapStatus.Builder().rotate(-1f).zoom(14).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Screen-space positions are set once the map has loaded. On a 1080 x 1920 screen, the
        // scale control goes to (950, 1790) and the compass to (1000, 80).
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMapView.setScaleControlPosition(new Point(width - 130, height-130));
                mBaiduMap.setCompassPosition(new Point(width - 80, 80));
            }
        });

        // Only coarse location permission is checked before starting the client.
        boolean islocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;

        if(islocationPermission){
            startLocation();
        }else {
            startLocationTime = System.currentTimeMillis();
            // Without permission, the request goes out over the event bus. Location then starts in
            // onEventMain when a GrantedLocationPermissionEvent arrives.
            EventBus.getDefault().post(new RequestLocationPermissionEvent());
        }

        //获取传感器管理服务
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        //地磁场传感器
        Sensor mSensorMagnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        //加速度传感器
        Sensor mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Both sensors feed the same listener; onDestroy unregisters it for both.
        mSensorManager.registerListener(listener, mSensorMagnetic, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(listener, mSensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 设置地图管理器地址
     */
    private void setMapCustomFile(Context context, String fileName) {
        FileOutputStream out = null;
        InputStream inputStream = null;
        String filesDir = null;
        try {
            inputStream = context.getAssets()
                    .open(fileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filesDir = context.getFilesDir().getAbsolutePath();
            File f = new File(filesDir + "/" + fileName);
            // Deleting and recreating the file makes each call overwrite it with the current asset
            // content.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
            out = new FileOutputStream(f);
            out.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MapView.setCustomMapStylePath(filesDir + "/" + fileName);
    }

    //开始定位
    private void startLocation() {
        mLocationClient = new LocationClient(getContext());
        mLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(10000);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * Delivered on the main thread. The null check keeps repeated grant events from creating a
     * second client.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(GrantedLocationPermissionEvent event) {
        if(mLocationClient == null){
            startLocation();
        }
    }
    /**
     * True if any of the three categories has a selected id.
     */
    private boolean isHasSelectedriverOrLakeOrMicroWater(){
        return !TextUtils.isEmpty(riverId)||!TextUtils.isEmpty(lakeId)||!TextUtils.isEmpty(microWaterId);
    }
    /**
     * The guard is cleared before the network check, so an attempt made offline still uses up the
     * one fetch until tabRefresh re-arms it.
     */
    private void getRiverProgressIfNeed() {
        if(!isFirstGetPatrolProgress){
            return;
        }
        isFirstGetPatrolProgress = false;
        if (CommonUtils.isNetworkEnable(getContext())){
            showLoadDialog();
            getRiverProgress();
        }else {
            showToast("当前网络不可用，请检查网络配置！");
        }
    }

    /**
     * Statistics are re-fetched on every resume, and the map view gets the matching lifecycle
     * calls here and in the next overrides.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPersonLogStatistics();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view belongs to the fragment's view, so it is destroyed in onDestroyView.
        // Sensors and location stay alive until onDestroy.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(listener);
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Re-fetches statistics, nearby water bodies unless a patrol is running, and reaches until one
     * has been drawn. Unlike tabRefresh, it does not set isReset, so no picker opens.
     */
    public void refresh(){
        getPersonLogStatistics();
        //巡河状态下不刷新附近河道
        if(!isGoing) findNeighRiver(searchDistance, ""+mLatitude,""+mLongitude);
        if(!isGetWaterBody)getUserAllReach();
    }

    /**
     * Goes through the picker path, so it also checks the network and sets isReset. It re-arms the
     * one-shot progress fetch.
     */
    public void tabRefresh(){
        getPersonLogStatistics();
        //进度只请求一次
        isFirstGetPatrolProgress = true;
        //巡河状态下不刷新附近河道
        if(!isGoing) findNeighRiverAndShowSelectRiverPicker();
        if(!isGetWaterBody)getUserAllReach();
    }

    /**
     * ButterKnife click dispatch by view id. Both the reset text and the location row re-query
     * nearby water bodies and then open the picker from the response.
     */
    @OnClick({R.id.ib_change, R.id.waterview, R.id.tv_reset, R.id.rl_location, R.id.tab_river, R.id.tab_lake, R.id.tab_micro_water_bodies})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ib_change) {
            switchOnsiteRiverAndNaviView();
        } else if (viewId == R.id.waterview) {
            startOrEndOnsitePatrol();
        } else if (viewId == R.id.tv_reset || viewId == R.id.rl_location) {
            findNeighRiverAndShowSelectRiverPicker();
            if(!isGetWaterBody)getUserAllReach();
        } else if (viewId == R.id.tab_river) {
            switchToRiverTab();
        } else if (viewId == R.id.tab_lake) {
            switchToLakeTab();
        }
    }

    /**
     * Puts the current category's name and id under "riverName" and "water_body", plus commitType,
     * category and the latest coordinates. For a category other than 0, 1 or 3, only commitType,
     * category and coordinates are sent.
     */
    private void startEventReportActivity(int commitType) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("commitType",commitType);
        if(this.request_caterogy==0){
            b.putString("riverName", ""+riverName);
            b.putString("water_body", ""+riverId);
        }
        else if(this.request_caterogy==1){
            b.putString("riverName",""+lakeName);
            b.putString("water_body", ""+lakeId);
        }else if(this.request_caterogy==3){
            b.putString("riverName",""+microWaterName);
            b.putString("water_body", ""+microWaterId);
        }
        b.putInt("category", this.request_caterogy);
        b.putDouble("latitude", mLatitude);
        b.putDouble("longitude", mLongitude);
        intent.putExtras(b);
        intent.setClass(getContext(), EventReportActivity.class);
        startActivity(intent);
    }

    private void startLogReportActivity() {
        startLogReportActivity("");
    }
    /**
     * trackId is empty when opened manually and is the server id when opened after a successful
     * upload. The water-body id goes under "id" here, not "water_body".
     */
    private void startLogReportActivity(String trackId) {
        Intent it = new Intent();
        Bundle b = new Bundle();
        if(this.request_caterogy==0){
            b.putString("riverName", ""+riverName);
            b.putString("id", ""+riverId);
        }
        else if(this.request_caterogy==1){
            b.putString("riverName",""+lakeName);
            b.putString("id", ""+lakeId);
        }else if(this.request_caterogy==3){
            b.putString("riverName",""+microWaterName);
            b.putString("id", ""+microWaterId);
        }
        b.putInt("category", this.request_caterogy);
        b.putString("logId",trackId);
        it.putExtras(b);
        it.setClass(getActivity(), LogReportActivity.class);
        startActivity(it);
    }

    /**
     * Flips isMapShow immediately, then plays the exit animation on whichever view is showing. The
     * visibility swap and button icon change happen only in onAnimationEnd.
     */
    private void switchOnsiteRiverAndNaviView() {
        if (isMapShow) {
            isMapShow = false;
            Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.out_to_left);
            Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_right);
            mMapView.startAnimation(out);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mMapView.setVisibility(View.GONE);
                    rlMain.setVisibility(View.VISIBLE);
                    ibChange.setBackgroundResource(R.mipmap.ic_navi);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            isMapShow = true;
            Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.out_to_left);
            rlMain.startAnimation(out);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mMapView.setVisibility(View.VISIBLE);
                    rlMain.setVisibility(View.GONE);
                    ibChange.setBackgroundResource(R.mipmap.bg_ib_to_back_1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Refused while a patrol runs, because the water body of an ongoing patrol must not change.
     * isReset makes the nearby response open the picker for rivers and lakes.
     */
    private void findNeighRiverAndShowSelectRiverPicker() {
        if(isGoing){
            showToast("当前正在巡查中，不可以变更"+toastStr+"信息，请稍后再试！");
            return;
        }
        if (CommonUtils.isNetworkEnable(getContext())){
            isReset = true;
            showLoadDialog();
            findNeighRiver(searchDistance, ""+mLatitude,""+mLongitude);
        }else {
            showToast("当前网络不可用,请检查网络配置!");
        }
    }

    /**
     * True shows the location row and task frame. False shows the empty-state text and reset
     * button. rlLocation becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void setPatrolViewVisibility(boolean isExistPatrolRiverList) {

        if (isExistPatrolRiverList) {
            llUunlocated.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            rlLocation.setVisibility(View.VISIBLE);
            frameTask.setVisibility(View.VISIBLE);
        } else {
            tvUnlocated.setText("没有获取到"+toastStr+"信息~");
            llUunlocated.setVisibility(View.VISIBLE);
            frameTask.setVisibility(View.GONE);
            tvReset.setVisibility(View.VISIBLE);
            rlLocation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A non-empty nearby list is required. While patrolling, the tap asks to end the patrol.
     * Otherwise it starts the chronometer and the automatic one-hour cut-off, records the start
     * time and sets isGoing so location fixes begin filling the track.
     */
    private void startOrEndOnsitePatrol() {
        if (mPatrolRiverList.size() == 0) {
            showToast("当前未获取到您所管辖的"+toastStr+"信息,请重新设置！");
            setPatrolViewVisibility(false);
            return;
        }
        if (isGoing) {
            //结束巡查
            commitRiverPatrolRecordIfValid();
        } else {
            if (timer != null) {
                // 如果开始暂停了,需要重新设置时间间隔和时间格式等属性.
                startElapsedRealtime = SystemClock.elapsedRealtime();
                //获取开机到现在的毫秒数，包含手机的深度睡眠
                timer.setBase(startElapsedRealtime);//这个是根据你手机的开机时间计算
                timer.setFormat("%s");//这里是显示的时间格式
                timer.start();//开始计时
                //当计时器到1小时时，自动提交，记录下时间
                timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        if (isGoing) {
                            // The limit is 60 * 60 * 1000 = 3600000 ms. Once passed,
                            // commitRiverPatrolRecord stops the timer and clears isGoing, and the
                            // isGoing check above keeps any later tick from committing again.
                            long time = SystemClock.elapsedRealtime() - timer.getBase();
                            if (time > 60 * 60 * 1000) {
                                showToast("已巡河一小时,自动提交巡河记录");
                                commitRiverPatrolRecord();
                            }
                        }
                    }
                });
            }
            // The start time uses the wall clock adjusted by diffTime, while the duration comes
            // from elapsedRealtime.
            startTimeMillis = System.currentTimeMillis() - diffTime;
            isGoing = true;
            waterview.setVisibility(View.VISIBLE);
            waterview.start();
            tvTask.setText("巡查中");
        }
    }

    /**
     * Ignores taps on the current tab and during a patrol. With network, it switches to category
     * 0, clears all selections and map overlays, and reloads through tabRefresh. presentTab is
     * updated whether or not the network was available.
     */
    private void switchToRiverTab() {
        if(this.presentTab == RIVER_TAB){
            return;
        }
        if(isGoing){
            showToast("正在巡查中,请稍后再试！");
            return;
        }
        mBtnInspect.setText("跨界巡河");
        mBtnInspect.setVisibility(View.VISIBLE);
        if (CommonUtils.isNetworkEnable(getContext())){
            this.request_caterogy = 0;
            toastStr = "河道";
            tabRiver.setTextColor(getContext().getResources().getColor(R.color.text_blue_nomal));
            tabLake.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            showLoadDialog();
            clearRiverLakeIdName();
            tabRefresh();
        }else {
            showToast("当前网络不可用，请检查网络配置!");
        }
        presentTab = RIVER_TAB;
    }
    private void switchToLakeTab() {
        if(this.presentTab == LAKE_TAB){
            return;
        }
        if(isGoing){
            showToast("正在巡查中,请稍后再试！");
            return;
        }
        mBtnInspect.setText("跨界巡湖");
        // The cross-boundary button is hidden for lakes with INVISIBLE, so it keeps its layout
        // space.
        mBtnInspect.setVisibility(View.INVISIBLE);
        if (CommonUtils.isNetworkEnable(getContext())){
            toastStr = "湖库";
            this.request_caterogy = 1;
            tabLake.setTextColor(getContext().getResources().getColor(R.color.text_blue_nomal));
            tabRiver.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            showLoadDialog();
            clearRiverLakeIdName();
            tabRefresh();
        }else {
            showToast("当前网络不可用，请检查网络配置!");
        }

        presentTab = LAKE_TAB;

    }
    /**
     * Unlike the other two tab switches, this one has no same-tab check and does not clear
     * selections or overlays. It queries nearby water bodies and statistics directly.
     */
    private void switchToMicroWaterBodiesTab() {
        if(isGoing){
            showToast("正在巡查中,请稍后再试！");
            return;
        }
        if (CommonUtils.isNetworkEnable(getContext())){
            toastStr = "小微水体";
            this.request_caterogy = 3;
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(R.color.text_blue_nomal));
            tabRiver.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            tabLake.setTextColor(getContext().getResources().getColor(R.color.black_191919));
            showLoadDialog();
            findNeighRiver(searchDistance, ""+mLatitude,""+mLongitude);
            getPersonLogStatistics();
        }else {
            showToast("当前网络不可用，请检查网络配置!");
        }
    }

    /**
     * Clearing the map also removes the patrol line and reach overlays. isGetWaterBody is reset so
     * the next refresh redraws reaches for the new category.
     */
    private void clearRiverLakeIdName(){
        riverId = "";
        riverName = "";
        lakeId = "";
        lakeName = "";
        microWaterId = "";
        microWaterName = "";
        mBaiduMap.clear();
        isGetWaterBody = false;
    }

    //显示手动选择河道/湖库工具
    public void showSelectRiverPicker() {
        if (mPatrolRiverList == null || mPatrolRiverList.size() == 0) {
            return;
        }
        List<String> mStrs = new ArrayList<>();
        for (int i = 0; i < mPatrolRiverList.size(); i++) {
            mStrs.add(mPatrolRiverList.get(i).getName());
        }

        if (mStrs.size() == 0) {
            return;
        }

        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(getActivity(), mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The list may have been replaced by a later response while the picker was open,
                // so the position is re-checked against its current size.
                if (mPatrolRiverList == null || position >= mPatrolRiverList.size()) {
                    return;
                }
                tvLocation.setText("" + option);
                if(request_caterogy == 0){
                    riverName = option;
                    riverId = "" + mPatrolRiverList.get(position).getId();
                }else if(request_caterogy == 1){
                    lakeName = option;
                    lakeId = "" + mPatrolRiverList.get(position).getId();
                }else if(request_caterogy == 3){
                    microWaterName = option;
                    microWaterId = "" + mPatrolRiverList.get(position).getId();
                }
            }
        });
        picker.show();
    }

    /**
     * Always returns true; the patrol is committed only if the user confirms the dialog.
     */
    public boolean dealExit() {
        return commitRiverPatrolRecordIfValid();
    }

    /**
     * A strict comparison: 600000 ms returns false and 600001 ms returns true.
     */
    private boolean isRiverPatrolValidByTime() {
        long diff = 0;
        long endElapsedRealtime = SystemClock.elapsedRealtime();
        diff = endElapsedRealtime - startElapsedRealtime;
        return diff > RIVER_PATROL_MIN_SECOND * 1000;
    }

    /**
     * Inclusive: a track of exactly 500 m passes.
     */
    private boolean isRiverPatrolValidByDistance() {
        int distance = getDistance();
        return distance >= RIVER_PATROL_MIN_DISTANCE;
    }

    public boolean isRiverPatrolValid() {
        return isRiverPatrolValidByTime() && isRiverPatrolValidByDistance();
    }

    //正常退出
    private boolean commitRiverPatrolRecordIfValid() {
        showEndRiverPatrolConfirmDialog();
        return true;
    }

    private void showEndRiverPatrolConfirmDialog(){
        showIosChoiceDialog("确认结束巡查吗？","取消","确定", new DialogClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                commitRiverPatrolRecord();
            }
        });
    }

    //生成经纬度信息的json字符串
    private String getLatitudeLongitudeJson() {
        ArrayList<LanLngFromInfo> myList = new ArrayList<LanLngFromInfo>();
        for (int j = 0; j < gcj02List.size(); j++) {
            LatLng latLng = new LatLng(gcj02List.get(j).latitude, gcj02List.get(j).longitude);
            LanLngFromInfo lanLngFromInfo = new LanLngFromInfo(latLng.latitude, latLng.longitude);
            myList.add(lanLngFromInfo);
        }
        //对象，到时候需要用gosn解析
        return new Gson().toJson(myList);
    }

    //提交巡河信息
    private void commitRiverPatrolRecord() {
        long endElapsedRealtime = SystemClock.elapsedRealtime();
        if (timer != null) {
            timer.stop();
            timer.setBase(endElapsedRealtime);
        }
        isGoing = false;
        tvTask.setText("开始巡查");
        waterview.reset();

        latitudeLongitude = getLatitudeLongitudeJson();

        int distanceTotal = getDistance();
        // Converts metres to kilometres before formatting; 1234 m is passed as 1.234 to
        // CommonUtils.floatFormat2.
        totalMileage =  getDistanceStr(distanceTotal);

        long timeIntervalMillis = endElapsedRealtime - startElapsedRealtime ;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = format.format(Long.valueOf(startTimeMillis));
        // End time equals start time plus elapsed duration. A start at 10:00:00 with 1800000 ms
        // elapsed gives 10:30:00.
        endTime = format.format(Long.valueOf(startTimeMillis + timeIntervalMillis));

        Log.i(TAG, "开始时间：" + startTime + "/n 结束时间：" + endTime + "巡河时间：" + timeIntervalMillis);
        Log.i(TAG, "巡河距离：" + distanceTotal);
        if (CommonUtils.isNetworkEnable(getContext())){
            showLoadDialog();
            insertPatrolTrackDetail();
        }else {
            insertPatrolTrackToOffline();
        }
    }

    /**
     * Set by commitRiverPatrolRecord and read by insertPatrolTrackDetail and
     * insertPatrolTrackToOffline.
     */
    private String startTime, endTime;
    private String latitudeLongitude;
    private String totalMileage;

    /**
     * Builds a TrackInfo from the current category's id and name and the saved patrol fields. It
     * inserts the row and clears the track on the io scheduler. Success shows a dialog leading to
     * the offline record screen; failure logs the error and shows a toast.
     */
    private void insertPatrolTrackToOffline() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    showLoadDialog();
                    TrackInfo mTrackInfo = new TrackInfo();
                    mTrackInfo.setCategory(request_caterogy);

                    if(request_caterogy == 0){
                        mTrackInfo.setWater_body(riverId);
                        mTrackInfo.setWater_name(riverName);
                    }else if(request_caterogy == 1){
                        mTrackInfo.setWater_body(lakeId);
                        mTrackInfo.setWater_name(lakeName);
                    }else if(request_caterogy == 3){
                        mTrackInfo.setWater_body(microWaterId);
                        mTrackInfo.setWater_name(microWaterName);
                    }
                    mTrackInfo.setStart_time(startTime);
                    mTrackInfo.setEnd_time(endTime);
                    mTrackInfo.setLatitudeLongitude(latitudeLongitude);
                    mTrackInfo.setDistance(totalMileage);
                    dao.insert(mTrackInfo);
                    gcj02List.clear();
                    emitter.onNext(true);
                    emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoadDialog();
                        showIosChoiceDialog("记录提交失败，请前往我的-离线记录页面手动提交巡河记录", null, "前往提交", new DialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                Intent intent = new Intent();
                                intent.setClass(getContext(), OfflineRecyclerActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadDialog();
                        Log.e(TAG, "insertPatrolTrackToOffline", throwable);
                        showToast("记录保存失败，请稍后再试！");
                    }
                });
    }

    /**
     * Coordinates are sent as decimal strings with the current category. The response is handled
     * in the findNeighRiver branch of successResult.
     */
    public void findNeighRiver(String distance, String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("distance", "" + distance);
        params.put("latitude", "" + latitude);
        params.put("longitude", "" + longitude);
        params.put("category", "" + request_caterogy);
        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(this, params, NeighRiverResp.NeighRiverData.class, "apipatrol/patrolRiver/findNeighRiver");
    }

    public void getPersonLogStatistics() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "" + request_caterogy);
        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(this, params, PersonLogStatisticsDataResp.class, "apipatrol/patrolTrack/mine/statistics");
    }

    /**
     * Sends the current category's id both as "id" and as "type". The detailInfo branch of
     * successResult draws the response as a marker, line or polygon.
     */
    public void getWaterBodyDetail() {
        Map<String, String> params = new HashMap<>();
        if(request_caterogy==0)params.put("id", riverId);
        else if(request_caterogy==1)params.put("id", lakeId);
        else if(request_caterogy==3)params.put("id", microWaterId);

        params.put("type", ""+request_caterogy);

        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(this, params, WaterBodyDetailData.class, "apibase/uni/reachEtc/detailInfo");
    }

    /**
     * A list request; its branch draws every reach and its name label.
     */
    public void getUserAllReach() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "" + request_caterogy);
        NetworkServiceUtil.getInstance().getApiService()
                .commonListGet(this, params, WaterBodyDetailData.class, "apibase/uni/reachEtc/userAllReach");
        showLoadDialog();
    }

    /**
     * The server takes "riverId" and "riverName" for all categories, filled from the pair that
     * matches request_caterogy.
     */
    public void insertPatrolTrackDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "" + request_caterogy);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("latitudeLongitude", latitudeLongitude);
        params.put("totalMileage", "" + totalMileage);

        if(request_caterogy==0){
            params.put("riverId", riverId);
            params.put("riverName",riverName);
        }
        else if(request_caterogy==1){
            params.put("riverId", lakeId);
            params.put("riverName",lakeName);
        }else if(request_caterogy==3){
            params.put("riverId", microWaterId);
            params.put("riverName",microWaterName);
        }
        NetworkServiceUtil.getInstance().getApiService()
                .commonPostForm(this, params, PatrolTrackResp.PatrolTrackData.class, "apipatrol/patrolTrack/insertPatrolTrackDetail");
        showLoadDialog();
    }


    //画线
    protected void drawMyRoute(List<LatLng> points2) {
        //第四步：构建折线点（用于生成Overlay）
        OverlayOptions options = new PolylineOptions().color(0xAAFF6C00).width(8).points(points2);
        //第五步：在地图上绘制Overlay
        mBaiduMap.addOverlay(options);
        //第六步：设置地图中心点，移动地图时定位可能会跳回上次定位到的位置
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(points2.get(0));
        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    //画线
    protected void drawMyRoute2(List<LatLng> points2) {
        //第四步：构建折线点（用于生成Overlay）
        OverlayOptions options = new PolylineOptions().color(0xFF0096FF).width(16).points(points2);
        //第五步：在地图上绘制Overlay
        mBaiduMap.addOverlay(options);
    }

    //添加点
    public void addMarkPoint(double latitude, double longitude, boolean isFinal) {
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap;
        if (isFinal) {
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_blue);
        } else {
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.tag_ic_cur_location);
        }
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        //设置地图中心点，移动地图时定位可能会跳回上次定位到的位置
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    //画多区域，传一个Points数组列表，其中要闭合，即Points的定义有一个头尾的迭代顺序
    public void addPolygon(List<LatLng> pts) {
        OverlayOptions polygonOption = new PolygonOptions()
                .points(pts)
                .stroke(new Stroke(pts.size(), 0xAA2EE7FF))
                .fillColor(0xAAFFFF00);
        mBaiduMap.addOverlay(polygonOption);
        LatLng point = new LatLng(pts.get(0).latitude, pts.get(0).longitude);
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.setMapStatus(mapstatusupdate);
    }

    /**
     * Handles each fix: it stores coordinates, falls back to a fixed point for a failed fix and
     * updates the location layer with the compass heading. A usable fix also re-centres the
     * camera, and while patrolling it is appended to the track and the line is redrawn.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();

             // Double.MIN_VALUE is the smallest positive double, so a longitude of zero or below
             // counts as no fix and the fixed default point is used instead.
             if(mLongitude<=Double.MIN_VALUE){
                 mLatitude = 29.089524;
                 mLongitude = 119.649506;
                 isLocationNormal = false;
             }
             else{
                 isLocationNormal = true;
             }

            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction((float) degree)
                    .latitude(mLatitude)
                    .longitude(mLongitude)
                    .build();
            mBaiduMap.setMyLocationData(data);
            // The distance line is removed on every fix so it does not point from a stale
            // position.
            if (distanceOverlay != null) distanceOverlay.remove();
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS, true, null);
            mBaiduMap.setMyLocationConfigeration(configuration);
            LatLng ll = new LatLng(mLatitude, mLongitude);
            if (isLocationNormal) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
            }

            // Only the first usable fix while idle triggers the nearby search. Every other fix
            // just hides the loading dialog.
            if (isLocationNormal && isFirstLocation && !isGoing) {
                isFirstLocation = false;
                findNeighRiver(searchDistance, ""+mLatitude,""+mLongitude);
            }else{
                hideLoadDialog();
            }

            if (isGoing && isLocationNormal) {
                gcj02List.add(ll);
                // A line needs at least two points, so drawing starts with the second track point.
                if (gcj02List.size() > 1) {
                    drawMyRoute2(gcj02List);
                }
            }
        }
    }

    /**
     * Sums straight-line distances between consecutive points, truncating each to an int. Legs of
     * 120.7 m and 80.9 m give 200. With zero or one point, the loop does not run and the result is
     * 0.
     */
    private int getDistance(){
        int distanceTotal = 0;
        for (int k = 0; k < gcj02List.size() - 1; k++) {
            LatLng p1 = new LatLng(gcj02List.get(k).latitude, gcj02List.get(k).longitude);
            LatLng p2 = new LatLng(gcj02List.get(k + 1).latitude, gcj02List.get(k + 1).longitude);
            int distance = (int) DistanceUtil.getDistance(p1, p2);
            distanceTotal += distance;
        }
        return  distanceTotal;
    }
    private String getDistanceStr(int distanceTotal){
        return  CommonUtils.floatFormat2((float) (1.00 * distanceTotal/1000));
    }
    /**
     * Its list response goes to the progress adapter.
     */
    private void getRiverProgress() {
        Map<String, String> params = new HashMap<>();
        params.put("category", "" + request_caterogy);
        NetworkServiceUtil.getInstance().getApiService()
                .commonListGet(this, params, RiverProgressDataResp.class, "apipatrol/patrolTrack/app/progress");
    }

    /**
     * Finds the vertex of pList closest to the current position, keeping the earlier vertex on
     * ties. It draws a dotted line to that vertex and shows the distance in metres in an info
     * window above the user.
     */
    private void drawDistance(){
        if(pList != null && pList.size()>0){
            LatLng myLatLng = new LatLng(mLatitude,mLongitude);
            int size = pList.size();
            LatLng riverPonit = pList.get(0);
            int myDistance = (int) DistanceUtil.getDistance(riverPonit, myLatLng);
            for (int i= 0; i< size; i++){
                int distanceToRiver = (int) DistanceUtil.getDistance(pList.get(i), myLatLng);
                if(distanceToRiver < myDistance){
                    myDistance = distanceToRiver;
                    riverPonit = pList.get(i);
                }
            }

            List<LatLng> points = new ArrayList<>();
            points.add(myLatLng);
            points.add(riverPonit);
            OverlayOptions myOverlayOptions = new PolylineOptions().width(8).color(0xAAFF0000).points(points).dottedLine(true);
            distanceOverlay = mBaiduMap.addOverlay(myOverlayOptions);

            Button distanceButton = new Button(getContext());
            distanceButton.setBackgroundResource(R.drawable.riverpatrol_infowindow_background);
            distanceButton.getBackground().setAlpha(50);
            distanceButton.setText(myDistance+"米");
            distanceButton.setTextColor(getResources().getColor(R.color.white));

            // -70 is the window's y offset in pixels from the user's position.
            InfoWindow mInfoWindow = new InfoWindow(distanceButton, myLatLng, -70);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    /**
     * Compares each id's string form with the given id, so stored string ids match numeric ids.
     */
    private boolean isExistedByPatrolRiverList(String id){
        boolean isExisted = false;
        for (PatrolRiverPo patrolRiverPo : mPatrolRiverList){
            if(String.valueOf(patrolRiverPo.getId()).equals(id)){
                isExisted = true;
                break;
            }
        }
        return isExisted;
    }

    //**********************网络请求相关方法回调************************
    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {

        if (apiPath.equals("apipatrol/patrolRiver/findNeighRiver")) {
            hideLoadDialog();
            NeighRiverResp.NeighRiverData data = (NeighRiverResp.NeighRiverData) serializable;
            // Reset to an empty list first, so null data or a null list counts as no results.
            mPatrolRiverList = new ArrayList<>();
            if (data != null && data.getList() != null) {
                mPatrolRiverList = data.getList();
            }

            //默认选取列表中第一个河道
            if (mPatrolRiverList.size() > 0) {
                if(request_caterogy==0){
                    // A previous selection is kept if it is still in the new list; otherwise the
                    // first entry becomes the default.
                    if(TextUtils.isEmpty(riverId)||!isExistedByPatrolRiverList(riverId)){
                        riverName = mPatrolRiverList.get(0).getName();
                        riverId = "" + mPatrolRiverList.get(0).getId();
                        tvLocation.setText("" + riverName);
                    }
                }else if(request_caterogy==1){
                    if(TextUtils.isEmpty(lakeId)||!isExistedByPatrolRiverList(lakeId)){
                        lakeName = mPatrolRiverList.get(0).getName();
                        lakeId = "" + mPatrolRiverList.get(0).getId();
                        tvLocation.setText("" + lakeName);
                    }
                }else if(request_caterogy==3){
                    if(TextUtils.isEmpty(microWaterId)||!isExistedByPatrolRiverList(microWaterId)){
                        microWaterName = mPatrolRiverList.get(0).getName();
                        microWaterId = "" + mPatrolRiverList.get(0).getId();
                        tvLocation.setText("" + microWaterName);
                    }
                }
                // The picker opens only for rivers and lakes, and only after an explicit reset
                // request.
                if(request_caterogy==0||request_caterogy==1){
                    if (isReset) {
                        isReset = false;
                        showSelectRiverPicker();
                        setPatrolViewVisibility(true);
                    }
                }
            }else{
                showToast("没有获取到"+toastStr+"信息~");
                setPatrolViewVisibility(false);
                // An empty result also triggers the one-time progress fetch.
                getRiverProgressIfNeed();
                if(request_caterogy == 0){
                    riverName = "";
                    riverId = "";
                }else if(request_caterogy==1){
                    lakeName = "";
                    lakeId = "";
                }else if(request_caterogy==3){
                    microWaterName = "";
                    microWaterId = "";
                }
            }

            return;
        }

        if (apiPath.equals("apipatrol/patrolTrack/app/progress")) {
            hideLoadDialog();
            List<RiverProgressDataResp> list = (List<RiverProgressDataResp>) serializable;
            if(list.size()>=0){
                // The adapter gets the whole list, and a pending reset opens the picker.
                mRiverProgressAdapter.setNewData(list);
                if (isReset) {
                    isReset = false;
                    showSelectRiverPicker();
                }
            }else{
                showToast("没有获取到"+toastStr+"信息~");
                setPatrolViewVisibility(false);
            }
            return;
        }

        if (apiPath.equals("apipatrol/patrolTrack/mine/statistics")) {
            hideLoadDialog();
            PersonLogStatisticsDataResp data = (PersonLogStatisticsDataResp) serializable;
            if(data ==null){
                showToast("未获取到巡查次数信息!");
                return ;
            }
            // Category 2 uses a different sentence, with the same two counts in reverse order.
            if(request_caterogy == 2){
                tvTips.setText("本年度已巡查"+data.getCurMonthNormalCount()+"次，应巡查"+data.getCurMonthTotalCount()+"次");
            }else{
                tvTips.setText("本月应巡："+data.getCurMonthTotalCount()+"    本月已巡："+data.getCurMonthNormalCount());
            }

            return;
        }

        if (apiPath.equals("apibase/uni/reachEtc/detailInfo")) {
            WaterBodyDetailData data = (WaterBodyDetailData) serializable;
            if(data==null)return;
            if(data.getCoordinate()==null) return;
            String[] coordinate = data.getCoordinate();

            // && binds tighter than ||. A single coordinate, or several coordinates in category 3,
            // gives a marker. Two coordinates, or several in category 0, give a line. More than
            // two in category 1 give a polygon. Each entry is "lng,lat", so "120.1,30.2" becomes
            // LatLng(30.2, 120.1).
            if (coordinate.length>1&&request_caterogy == 3||coordinate.length == 1) {
                String[] Xs = coordinate[0].split(",");
                addMarkPoint(Double.valueOf(Xs[1]), Double.valueOf(Xs[0]), false);
            }

            else if(coordinate.length>1&&request_caterogy == 0||coordinate.length == 2){
                pList = new ArrayList<LatLng>();
                for (int i = 0; i < coordinate.length; i++){
                    String[] mStrs = coordinate[i].split(",");
                    LatLng point = new LatLng(Double.valueOf(mStrs[1]), Double.valueOf(mStrs[0]));
                    pList.add(point);
                }
                drawMyRoute(pList);
            }else if(coordinate.length > 2 && request_caterogy == 1){
                List<LatLng> lakePoints = new ArrayList<LatLng>();
                for (int i = 0; i < coordinate.length; i++){
                    String[] mStrs = coordinate[i].split(",");
                    LatLng point = new LatLng(Double.valueOf(mStrs[1]), Double.valueOf(mStrs[0]));
                    lakePoints.add(point);
                }
                addPolygon(lakePoints);
            }
            return;
        }

        // Draws every entry with at least two coordinate strings as a line with its name label at
        // the first point. Parts with fewer than two numbers are skipped. The flag is set once any
        // entry draws, which stops later refreshes from requesting reaches again.
        if (apiPath.equals("apibase/uni/reachEtc/userAllReach")) {
            hideLoadDialog();
            List<WaterBodyDetailData> riverList = (List<WaterBodyDetailData>) serializable;
            if(riverList==null)return;

            for(int i = 0;i<riverList.size();i++) {
                String[] coordinate = riverList.get(i).getCoordinate();
                String waterBodyName = riverList.get(i).getName();
                if (coordinate != null && coordinate.length >= 2) {
                    ArrayList<LatLng> riverPoints = new ArrayList<LatLng>();
                    for (int j = 0; j < coordinate.length; j++) {

                        String[] mStrs = coordinate[j].split(",");
                        if(mStrs.length<2)continue;
                        LatLng point = new LatLng(Double.valueOf(mStrs[1]), Double.valueOf(mStrs[0]));
                        riverPoints.add(point);

                    }
                    if (riverPoints.size() == 0) continue;
                    drawMyRoute(riverPoints);

                    //河道名称标签
                    OverlayOptions mTextOptions = new TextOptions()
                            .text(" " + waterBodyName + " ")
                            .bgColor(0xFFFF7417)
                            .fontSize(35)
                            .fontColor(Color.WHITE)
                            .rotate(0)
                            .position(riverPoints.get(0));
                    mBaiduMap.addOverlay(mTextOptions);
                    isGetWaterBody = true;//河道加载成功后置true
                }
            }

            return;
        }

        // An empty id or "0" counts as a failed upload and falls back to offline storage. On
        // success, the log report opens with that track id and the track is cleared.
        if (apiPath.equals("apipatrol/patrolTrack/insertPatrolTrackDetail")) {
            PatrolTrackResp.PatrolTrackData data = (PatrolTrackResp.PatrolTrackData) serializable;
            String trackId = data.getId();
            if(TextUtils.isEmpty(trackId)|| trackId.equals("0")){
                insertPatrolTrackToOffline();
                GToast.getInsance().show("接口调用失败，稍后请到离线记录里提交!!");
                return;
            }
            startLogReportActivity(trackId);
            gcj02List.clear();
            return;
        }

    }

    /**
     * Most branches just show the message and close the loading dialog. An upload failure saves
     * the patrol offline, so the collected track is still stored.
     */
    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        if (apiPath.equals("apipatrol/patrolRiver/findNeighRiver")) {
            GToast.getInsance().show("" + message);
            hideLoadDialog();
            return;
        }

        if (apiPath.equals("apibase/uni/reachEtc/userAllReach")) {
            hideLoadDialog();
            return;
        }

        if (apiPath.equals("apipatrol/patrolTrack/mine/statistics")) {
            hideLoadDialog();
            return;
        }

        // detailInfo errors are ignored without any message.
        if (apiPath.equals("apibase/uni/reachEtc/detailInfo")) {

            return;
        }

        if (apiPath.equals("apipatrol/patrolTrack/insertPatrolTrackDetail")) {
            insertPatrolTrackToOffline();
            GToast.getInsance().show("接口调用失败，稍后请到离线记录里提交!!");
            return;
        }

        if (apiPath.equals("apipatrol/patrolTrack/app/progress")) {
            GToast.getInsance().show("" + message);
            hideLoadDialog();
            return;
        }
    }

}
