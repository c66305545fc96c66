/*
 * Shows a paged list of patrol records or patrol logs, 30 rows per page, in one of four modes
 * chosen by the "srcPage" intent extra. The mode picks the title, the adapter, which of four list
 * endpoints getData calls, and which detail screen a tapped row opens. Filter changes all end in
 * refresh(): the spinners, search box, year-month picker, region/basin events, the region/basin
 * switch and the category tabs. refresh() resets the page index to 1 and calls getData. Answers
 * come back through successResult, matched by API path, and are handed to doSuc; failures go
 * through errorResult to doError.
 */
package com.unicom.riverpatrol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.unicom.basetool.ActivityUtil;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.util.DateSelector;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.NetworkApiService;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.event.SelectBasinEvent;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.util.AreaManagerUtil;
import com.unicom.region.util.BasinManagerUtil;
import com.unicom.region.widget.RegionRecyclerPopupWindow;
import com.unicom.riverpatrol.adapter.PatrolRecordOrLogRecyclerAdapter;
import com.unicom.riverpatrol.model.RecordOrLogItemResp;
import com.unicom.riverpatrol.model.RecordOrLogListResp;
import com.unicom.riverpatrol.network.PatrolApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolRecordOrLogRecyclerActivity extends BaseRecyclerActivity   implements GWResponseListener {
    /**
     * Page size sent with every list request and also passed to doSuc.
     */
    public static final int PAGE_SIZE = 30;
    //0:下级巡查记录(总河长),1:下级巡查日志(总河长),2:巡查管理(专管员),3:日志管理(专管员),
    private int srcPage;

    /**
     * Year-month string sent with every list request and forwarded to the detail screens. It
     * starts at the current month in initView and is replaced whenever the picker returns a value.
     */
    private String yearMouth;
    @BindView(R.id.spinner_complete)
    MaterialSpinner completeSpinner;
    @BindView(R.id.spinner_chief_level)
    MaterialSpinner chiefLevelSpinner;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_region_basin_switch)
    LinearLayout llRegionBasinSwitch;
    @BindView(R.id.tv_on_region)
    TextView tvOnRegion;
    @BindView(R.id.tv_on_basin)
    TextView tvOnBasin;
    private static final int ON_REGION = 1;
    private static final int ON_BASIN = 2;
    private String regionCode;
    private String riverId;
    /**
     * Only consulted by getData for modes 2 and 3 with category 0: ON_REGION filters by
     * regionCode, ON_BASIN filters by riverId.
     */
    private int selectType = ON_REGION;

    @BindView(R.id.ll_river_lake_tab)
    LinearLayout llRiverLakeTab;
    @BindView(R.id.top_area)
    LinearLayout topArea;
    @BindView(R.id.top_basin)
    LinearLayout topBasin;

    @BindView(R.id.tab_river)
    TextView tabRiver;
    @BindView(R.id.tab_lake)
    TextView tabLake;
    @BindView(R.id.tab_micro_water_bodies)
    TextView tabMicroWaterBodies;

    private String searchKey;

    /**
     * Spinner position minus one: -1 means no filter, 0 means not up to standard, 1 means up to
     * standard. getData turns this into a nullable Boolean.
     */
    private int complete=-1;
    /**
     * Raw chief-level spinner position, so 0 stands for the "all levels" entry.
     */
    private int chiefLevel=0;
    private int catalog = -1;
    //河流(0)-湖泊(1)-微水体(2)
    private int category = 0;
    AreaManagerUtil areaManagerUtil;
    BasinManagerUtil basinManagerUtil;


    /**
     * riverId starts as "0", so a basin-mode request sent before any basin event still carries a
     * value.
     */
    public PatrolRecordOrLogRecyclerActivity() {
        this.riverId = "0";
    }

    /**
     * The item order fixes the mapping to complete. For example, picking the third item (position
     * 2) gives complete = 1, which getData sends as isComplete = true.
     */
    private void initIsCompleteView() {
        List<String> dataset = new ArrayList<>();
        dataset.add("全部");
        dataset.add("未达标");
        dataset.add("达标");
        completeSpinner.setItems(dataset);
        completeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Choosing "all" puts the placeholder label back instead of showing the word
                // "all".
                if (item instanceof String)
                    if (((String) item).equals("全部")) {
                        completeSpinner.setText("是否达标");
                    }
                // Every selection restarts at page 1 so that pages from the old filter are not
                // mixed with the new ones.
                complete = position - 1;
                setPageIndex(1);
                getData();
            }
        });
        completeSpinner.setText("是否达标");
    }

    /**
     * Items sit at the positions the backend level filter expects, because chiefLevel is sent as
     * the raw position.
     */
    private void initChiefLevelView() {
        List<String> dataset = new ArrayList<>();
        dataset.add("全部");
        dataset.add("省级");
        dataset.add("市级");
        dataset.add("县级");
        dataset.add("乡级");
        dataset.add("村级");
        chiefLevelSpinner.setItems(dataset);
        chiefLevelSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (item instanceof String)
                    if (((String) item).equals("全部")) {
                        chiefLevelSpinner.setText("河长等级");
                    }
                chiefLevel = position;
                setPageIndex(1);
                getData();
            }
        });
        chiefLevelSpinner.setText("河长等级");
    }

    /**
     * Handles region selections delivered on the main thread. An event that the area helper
     * reports as not applied is ignored. An empty code keeps the previous regionCode but still
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void region(SelectRegionEvent event) {
        boolean ret = areaManagerUtil.updateTopRegionView(event);
        if(!ret)
            return;
        String code = areaManagerUtil.getRegionCode(event);
        if(false == TextUtils.isEmpty(code)) {
            regionCode = code;
        }
        refresh();
    }

    /**
     * Unlike region(), the result of updateTopRegionView is not checked, so every basin event
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void basin(SelectBasinEvent event) {
        basinManagerUtil.updateTopRegionView(event);
        String id = basinManagerUtil.getRiverid(event);
        if(false == TextUtils.isEmpty(id)) {
            riverId = id;
        }
        refresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //取得当前年月日，要不然控件显示空白
        DateTimeUtils.YearMonthDayHourMinute current = DateTimeUtils.getCurYearMonthDayHourMinute();

        // Set before super.initView so the date label has a value when the view is first shown.
        yearMouth = current.getYear() + "-" + current.getMonth();
        View topView  = ActivityUtil.getContentView(this);
        // Must exist before super.initView and before any SelectRegionEvent arrives, since
        // region() dereferences it.
        areaManagerUtil = new AreaManagerUtil(BaseTopTopActivity.getTopActivity(), topView);
        super.initView(savedInstanceState);

        if (tvDate != null){
            tvDate.setText(yearMouth);
        }
        initIsCompleteView();
        initChiefLevelView();
        //0:下级巡查记录(总河长),1:下级巡查日志(总河长),2:巡查管理(专管员),3:日志管理(专管员),
        if (srcPage == 2 || srcPage == 3 ){//显示选项卡
            chiefLevelSpinner.setVisibility(View.GONE);
            completeSpinner.setVisibility(View.GONE);
            llRiverLakeTab.setVisibility(View.VISIBLE);
        }else {
            chiefLevelSpinner.setVisibility(View.VISIBLE);
            completeSpinner.setVisibility(View.VISIBLE);
            llRiverLakeTab.setVisibility(View.GONE);
        }
        basinManagerUtil = new BasinManagerUtil(BaseTopActivity.getTopActivity(), topView);
        // The region/basin switch is offered only in modes 2 and 3; the other modes always filter
        // by regionCode.
        if (srcPage == 2 || srcPage == 3 ){
            llRegionBasinSwitch.setVisibility(View.VISIBLE);
        }else {
            llRegionBasinSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // srcPage and the default regionCode are assigned before super.onCreate. Any override
        // reached from it, such as initView, getNewTitle or getAdapter, therefore already sees
        // them.
        srcPage = getIntent().getIntExtra("srcPage",0);
        setNeedOnBus(true);

        regionCode = RegionGlobal.getInstance(getApplicationContext()).getAdminRegionCode();
        super.onCreate(savedInstanceState);
        // tvDate is checked for null because the layout in use may not contain a date label.
        if (tvDate != null){
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                DateSelector.onYearMonthPicker(PatrolRecordOrLogRecyclerActivity.this, new DateSelector.DateCallBack() {
                    @Override
                    public void selected(String year, String month) {
                        String date = year + "-" + month;
                        tvDate.setText(date);
                        yearMouth = date;
                        refresh();
                    }
                });
                }
            });
        }

    }

    @OnClick({R.id.tv_search, R.id.ll_region_basin_switch, R.id.tab_river, R.id.tab_lake})
    public void onViewClicked(View view) {
        // Each branch below is independent and compares the clicked id against the riverpatrol
        // resource ids.
        int id = view.getId();
        if (id == com.unicom.riverpatrol.R.id.tv_search){
            searchKey = etKey.getText().toString();
            refresh();
        }
        if (id == com.unicom.riverpatrol.R.id.ll_region_basin_switch){
            // Toggles between region and basin filtering, swaps which top selector is visible,
            // then restyles the two labels. regionBasinSwitch also reloads the list.
            if ( selectType == ON_REGION){
                selectType = ON_BASIN;
                topArea.setVisibility(View.GONE);
                topBasin.setVisibility(View.VISIBLE);
                regionBasinSwitch(tvOnRegion,tvOnBasin );
            }else {
                selectType = ON_REGION;
                topBasin.setVisibility(View.GONE);
                topArea.setVisibility(View.VISIBLE);
                regionBasinSwitch(tvOnBasin,tvOnRegion );
            }
        }
        if (id == com.unicom.riverpatrol.R.id.tab_river){
            // Tapping the tab that is already active does nothing, which avoids a needless reload.
            if (category == 0) return;
            // The region/basin switch comes back only in modes that offer it.
            if (srcPage == 2 || srcPage == 3 )
                llRegionBasinSwitch.setVisibility(View.VISIBLE);

            category = 0;
            tabRiver.setTextColor(getContext().getResources().getColor(com.unicom.riverpatrol.R.color.text_blue_nomal));
            tabLake.setTextColor(getContext().getResources().getColor(com.unicom.riverpatrol.R.color.black_191919));
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(com.unicom.riverpatrol.R.color.black_191919));
            refresh();
        }
        if (id == com.unicom.riverpatrol.R.id.tab_lake){
            if (category == 1) return;
            // The switch is hidden for lakes because getData ignores selectType when category is
            // not 0 and always filters by regionCode.
            llRegionBasinSwitch.setVisibility(View.GONE);
            category = 1;
            tabRiver.setTextColor(getContext().getResources().getColor(com.unicom.riverpatrol.R.color.black_191919));
            tabLake.setTextColor(getContext().getResources().getColor(com.unicom.riverpatrol.R.color.text_blue_nomal));
            tabMicroWaterBodies.setTextColor(getContext().getResources().getColor(com.unicom.riverpatrol.R.color.black_191919));
            refresh();
        }
    }
    /**
     * Clears the highlight from the previously active label, highlights the new one, then reloads
     * so the list matches the new filter mode.
     */
    private void regionBasinSwitch(TextView beforeView, TextView nowView) {
        beforeView.setBackground(null);
        beforeView.setTextColor(getResources().getColor(com.unicom.riverpatrol.R.color.colorPrimary));

        nowView.setBackground(getResources().getDrawable(com.unicom.riverpatrol.R.drawable.shape_blue));
        nowView.setTextColor(getResources().getColor(com.unicom.riverpatrol.R.color.white));
        refresh();

    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.riverpatrol.R.layout.patrol_record_or_log_recycler_activity;
    }

    @Override
    public String getNewTitle() {
        //0:下级巡查记录(总河长),1:下级巡查日志(总河长),2:巡查管理(专管员),3:日志管理(专管员),
        String ret = "";
        // Any srcPage outside 0–3 falls back to the same title as mode 0.
        if ( srcPage == 0 ){
            ret = "下级记录";
        }else if ( srcPage == 1 ){
            ret = "下级日志";
        }else if ( srcPage == 2 ){
            ret = "巡查管理";
        }else if ( srcPage == 3 ){
            ret = "日志管理";
        } else {
            ret = "下级记录";
        }
        return ret;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter receives the mode so it can lay out record rows and log rows differently.
        return new PatrolRecordOrLogRecyclerAdapter(srcPage);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        Context context = getContext();
        // Adds a one-dp divider, converted to pixels for the device, between rows.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                context,
                getResources().getColor(com.unicom.riverpatrol.R.color.line),
                DeviceUtil.dp2px(context, 1.0)));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RecordOrLogItemResp bean = (RecordOrLogItemResp) adapter.getData().get(position);
        itemClickProcess(bean);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordOrLogItemResp bean = (RecordOrLogItemResp) adapter.getData().get(position);
        itemClickProcess(bean);
    }

    /**
     * Modes 0 and 2 open the record detail screen and modes 1 and 3 open the log detail screen;
     * any other mode ignores the tap. The river id is sent as a string, and the current month and
     * category are passed along so the detail list matches this one.
     */
    private void itemClickProcess(RecordOrLogItemResp bean){
        //0:下级巡查记录(总河长),1:下级巡查日志(总河长),2:巡查管理(专管员),3:日志管理(专管员),
        if ( srcPage == 0 || srcPage == 2){
            Intent intent = new Intent(this, RiverPatrolRecordRecyclerActivity.class);
            intent.putExtra("yearMouth",yearMouth);
            intent.putExtra("riverId",""+bean.getRiverId());
            intent.putExtra("category",category);
            startActivity(intent);
        }else if (srcPage == 1 || srcPage == 3){
            Intent intent = new Intent(this, RiverPatrolLogRecyclerActivity.class);
            intent.putExtra("yearMouth",yearMouth);
            intent.putExtra("riverId",""+bean.getRiverId());
            intent.putExtra("category",category);
            startActivity(intent);
        }
    }

    @Override
    public void refresh() {
        setPageIndex(1);
        getData();
    }

    @Override
    public void getData() {
        NetworkApiService mNetworkApiService = NetworkServiceUtil.getInstance().getApiService();

        // The page index comes from the base class: refresh() sets it to 1, and later pages
        // presumably advance it.
        int pageIndex = getPageIndex();
        //0:下级巡查记录(总河长),1:下级巡查日志(总河长),2:巡查管理(专管员),3:日志管理(专管员),
        Boolean isComplete = null;
        // A complete value of -1 leaves isComplete null, so the request carries no completion
        // filter.
        if ( complete == 0)
            isComplete = false;
        else if ( complete == 1)
            isComplete = true;
        if ( srcPage == 0 ){//apipatrol/patrolTrack/app/lowerChief
            PatrolApiManager.getLowerPatrolRecordList( mNetworkApiService,this, category, yearMouth, regionCode, pageIndex, PAGE_SIZE, searchKey, isComplete, chiefLevel);
        }else if ( srcPage == 1 ){//apipatrol/patrolLog/app/lowerChief
            PatrolApiManager.getLowerLogList( mNetworkApiService,this, category, yearMouth, regionCode, pageIndex, PAGE_SIZE, searchKey, isComplete, chiefLevel);
        }else if ( srcPage == 2 ){//apipatrol/patrolTrack/app/list
            // Rivers in mode 2 send either regionCode with an empty river id, or an empty region
            // code with riverId, depending on selectType. Lakes always go by region.
            if (category == 0){
                if (selectType == ON_REGION)
                    PatrolApiManager.getManagerPatrolRecordList(mNetworkApiService, this, category, yearMouth, regionCode,"", pageIndex, PAGE_SIZE, searchKey);
                else
                    PatrolApiManager.getManagerPatrolRecordList(mNetworkApiService, this, category, yearMouth, "",riverId, pageIndex, PAGE_SIZE, searchKey);
            }else {
                PatrolApiManager.getManagerPatrolRecordList(mNetworkApiService, this, category, yearMouth, regionCode,"", pageIndex, PAGE_SIZE, searchKey);
            }
        }else if ( srcPage == 3 ){//apipatrol/patrolLog/app/list
            if (category == 0){
                if (selectType == ON_REGION)
                    PatrolApiManager.getManagerLogList(mNetworkApiService, this, category, yearMouth,regionCode,"", pageIndex, PAGE_SIZE, searchKey );
                else
                    PatrolApiManager.getManagerLogList(mNetworkApiService, this, category, yearMouth, "",riverId, pageIndex, PAGE_SIZE, searchKey );
            }else {
                PatrolApiManager.getManagerLogList(mNetworkApiService, this, category, yearMouth,regionCode,"", pageIndex, PAGE_SIZE, searchKey );
            }
        }
    }

    /**
     * Opens a region picker anchored at the bottom centre of the main layout. The list is set
     * after the window is shown.
     */
    private void showPopup(List<RegionResp> list) {
        RegionRecyclerPopupWindow mMenuWindow = new RegionRecyclerPopupWindow(this);
        mMenuWindow.popOutShadow(this);
        View mLyMain = findViewById(com.unicom.riverpatrol.R.id.rl_main);
        mMenuWindow.showAtLocation(mLyMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mMenuWindow.setData(list);
    }


    @Override
    public void successResult(Serializable o, String apiPath, int requestCode, int responseCode) {
        hideLoadDialog();
        // API paths are matched exactly. A response from a path not listed here only closes the
        // loading dialog.
        if (apiPath.equals("apibase/region/regionCodeList")) {
            RegionListResp resp = (RegionListResp) o;

            showPopup(resp.getRegionCode());
        } else if (apiPath.equals("apipatrol/patrolTrack/app/lowerChief") ||
                apiPath.equals("apipatrol/patrolLog/app/lowerChief") ||
                apiPath.equals("apipatrol/patrolTrack/app/list") ||
                apiPath.equals("apipatrol/patrolLog/app/list") ) {
                RecordOrLogListResp ret = (RecordOrLogListResp) o;
                // PAGE_SIZE is passed along, presumably so the base class can tell whether a full
                // page, and so possibly more data, arrived.
                doSuc(ret.getList(), PAGE_SIZE);
        }
    }

    @Override
    public void errorResult(Serializable o, String apiPath, int requestCode, int errorCode, String errorMessage) {
        hideLoadDialog();
        // The server message is wrapped in an Exception so the base class error path can display
        // it.
        doError(new Exception(errorMessage));
    }

}
