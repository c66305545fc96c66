/*
 * Lets the user drill down a region hierarchy of city, district, street/township and village
 * inside a popup, reporting the chosen path through an EventBus SelectRegionEvent. Each level's
 * children are fetched from the region API. curLevel marks which tab is highlighted and whose
 * children fill the list, while the cur* names and RegionResp fields hold the picks made so far.
 * Tapping a row records it, advances curLevel, redraws the tab bar and loads the next level;
 * tapping a tab steps back, and reset clears the deeper picks. When an admin region is supplied,
 * autoJumpToTopLevel prefills the upper levels and topLevel keeps the user from going above them.
 * isAddressBook switches the API call and is passed along in the event.
 */
package com.unicom.region.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.R;
import com.unicom.region.adapter.RegionRecyclerAdapter;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegionRecyclerPopupWindow extends PopupWindow {

    private RecyclerView rvList;
    private RegionRecyclerAdapter mAdapter;
    private LinearLayout llProvince;
    private LinearLayout llCity;
    private LinearLayout llArea;
    private LinearLayout llStreet;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvArea;
    private TextView tvStreet;
    private View viewProvince;
    private View viewCity;
    private View viewArea;
    private View viewStreet;
    private TextView tvRegion;
    private ImageView ivArrow;
    private Button btnOk;
    private TextView tvReset;

    private Activity activity;
    private View contentView;

    private String adminRegionCode;
    private String adminRegion;

    /**
     * The list shows the children of this level's region. At 1 it lists cities, and a row tap
     * fills the city.
     */
    private int curLevel = 1;//当前正显示的进行选择的级别 省1/市2/区3/乡4

    /**
     * The province label is fixed; no province pick is stored, and the province tab always reloads
     * from the same code.
     */
    private String curProvince = "浙江";
    private String curCity;
    private String curArea;
    private String curStreet;
    private String curVillage;

    /**
     * Picked region per level, including its code. These four are what doneSelect posts, and null
     * means that level was not picked.
     */
    private RegionResp curCityRegionResp;
    private RegionResp curAreaRegionResp;
    private RegionResp curStreetRegionResp;
    private RegionResp curVillageRegionResp;

    /**
     * A tab for level L can be tapped only while topLevel is at most L. With topLevel 3 the user
     * can return to the district tab but not to city or province. It stays 1 when no admin region
     * is given, leaving every tab open.
     */
    private int topLevel = 1;

    private boolean isAddressBook = false;
    
    public RegionRecyclerPopupWindow(Activity context) {
        // Without an admin region nothing is prefilled or fetched at construction, and the list
        // stays empty until the province tab is tapped.
        this(context, null, null, false);
    }

    public RegionRecyclerPopupWindow(Activity context, String adminRegionCode, String adminRegion, boolean isAddressBook) {
        super(context);
        this.adminRegionCode = adminRegionCode;
        this.adminRegion = adminRegion;
        this.isAddressBook = isAddressBook;
        this.activity = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.region_popup_list, null);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(activity, android.R.color.white));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // initView also builds the RecyclerView and adapter. Both must exist before
        // autoJumpToTopLevel, which redraws the tabs and may load data into the adapter.
        initView();
        setListener();

        autoJumpToTopLevel();
    }

    private void initView() {

        llProvince = contentView.findViewById(R.id.ll_province);
        tvProvince = contentView.findViewById(R.id.tv_province);
        viewProvince = contentView.findViewById(R.id.view_province);
        llCity = contentView.findViewById(R.id.ll_city);
        tvCity = contentView.findViewById(R.id.tv_city);
        viewCity = contentView.findViewById(R.id.view_city);
        llArea = contentView.findViewById(R.id.ll_area);
        tvArea = contentView.findViewById(R.id.tv_area);
        viewArea = contentView.findViewById(R.id.view_area);
        llStreet = contentView.findViewById(R.id.ll_street);
        tvStreet = contentView.findViewById(R.id.tv_street);
        viewStreet = contentView.findViewById(R.id.view_street);
        tvRegion = contentView.findViewById(R.id.tv_region);
        ivArrow = contentView.findViewById(R.id.iv_arrow);
        btnOk = contentView.findViewById(R.id.btn_ok);
        tvReset = contentView.findViewById(R.id.tv_reset);
        rvList = contentView.findViewById(R.id.rv_list);

        initRecyclerView();
    }

    public void setListener() {
        // 消费contentView上的所有触摸事件
        contentView.setOnTouchListener(new View.OnTouchListener() {

            // Returning true marks every touch on the root view as handled.
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                doneSelect();
            }
        });

        ivArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocked once the admin region fixes a city or anything deeper. Otherwise it
                // clears every pick and reloads the top list from a fixed code.
                if (topLevel >= 2) return;
                curLevel = 1;
                reset();
                updateTopRegionNaviView();
                getRegionCodeList("330000000000");
            }
        });

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a picked city. Setting curLevel before reset keeps the city and drops
                // district, street and village; then the city's children are reloaded.
                if (curCityRegionResp == null) return;
                if (topLevel >= 3) return;
                curLevel = 2;
                reset();
                updateTopRegionNaviView();
                getRegionCodeList(curCityRegionResp.getCode());
            }
        });

        llArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curAreaRegionResp == null) return;
                // Same pattern one level down: it keeps the district and reloads its streets, and
                // it is blocked when topLevel is 4.
                if (topLevel >= 4) return;
                curLevel = 3;
                reset();
                updateTopRegionNaviView();
                getRegionCodeList(curAreaRegionResp.getCode());
            }
        });

        llStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no topLevel check here. autoJumpToTopLevel prefills at most down to the
                // street, so this tab is never above the admin region.
                if (curStreetRegionResp == null) return;
                curLevel = 4;
                reset();
                updateTopRegionNaviView();
                getRegionCodeList(curStreetRegionResp.getCode());
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                doneSelect();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Drops the picks below the current tab, then posts what remains and closes. At
                // curLevel 1, every region in the event is null.
                reset();
                doneSelect();
            }
        });
    }

    /**
     * Clears every pick deeper than curLevel and keeps the pick shown on the current tab, so
     * callers set curLevel first. For example, curLevel 2 keeps the city and nulls district,
     * street and village.
     */
    private void reset() {
        if (curLevel == 1) {
            curCityRegionResp = null;
            curAreaRegionResp = null;
            curStreetRegionResp = null;
            curVillageRegionResp = null;
            curCity = null;
            curArea = null;
            curStreet = null;
            curVillage = null;
        } else if (curLevel == 2) {
            curAreaRegionResp = null;
            curStreetRegionResp = null;
            curVillageRegionResp = null;
            curArea = null;
            curStreet = null;
            curVillage = null;
        } else if (curLevel == 3) {
            curStreetRegionResp = null;
            curVillageRegionResp = null;
            curStreet = null;
            curVillage = null;
        } else if (curLevel == 4) {
            curVillageRegionResp = null;
            curVillage = null;
        }
    }

    private void updateTopRegionNaviView() {
        // Starts from placeholder labels with every underline hidden, so tabs deeper than curLevel
        // fall back to placeholders after stepping back. The branch below then fills names up to
        // curLevel and highlights that tab.
        tvProvince.setText("浙江");
        viewProvince.setVisibility(View.GONE);
        tvCity.setText("市");
        viewCity.setVisibility(View.GONE);
        tvArea.setText("区县");
        viewArea.setVisibility(View.GONE);
        tvStreet.setText("街道/乡镇");
        viewStreet.setVisibility(View.GONE);

        int text_black = ContextCompat.getColor(activity, R.color.region_text_black);
        int colorPrimary = ContextCompat.getColor(activity, R.color.region_blue);
        // tvRegion names the level the list currently offers, one below the highlighted tab: at 4
        // the rows are villages.
        if (curLevel == 4) {
            tvRegion.setText("村");
            tvProvince.setText(curProvince);
            tvCity.setText(curCity);
            tvArea.setText(curArea);
            tvStreet.setText(curStreet);

            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(colorPrimary);
            viewStreet.setVisibility(View.VISIBLE);

        } else if (curLevel == 3) {
            tvRegion.setText("街道/乡镇");
            tvProvince.setText(curProvince);
            tvCity.setText(curCity);
            tvArea.setText(curArea);

            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(colorPrimary);
            viewArea.setVisibility(View.VISIBLE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);

        } else if (curLevel == 2) {
            tvRegion.setText("区县");
            tvProvince.setText(curProvince);
            tvCity.setText(curCity);

            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(colorPrimary);
            viewCity.setVisibility(View.VISIBLE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);
        } else if (curLevel == 1) {
            tvRegion.setText("市");
            tvProvince.setText(curProvince);

            tvProvince.setTextColor(colorPrimary);
            viewProvince.setVisibility(View.VISIBLE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);
        }
    }

    private void autoJumpToTopLevel() {

        // With no admin region code, curLevel and topLevel stay at 1. When the code is non-empty,
        // adminRegion must be non-null too.
        if (TextUtils.isEmpty(adminRegionCode)) return;

        // Segment 0 of each array is the province and is never read. Indices 1 to 3 map to city,
        // district and street, so the code list needs at least topLevel entries.
        String[] regionCodeArr = adminRegionCode.split(",");
        String[] adminRegionArr = adminRegion.split("/");

        // topLevel is the count of '/'-separated names, minus one in address-book mode. "P/C/D"
        // gives 3, or 2 with isAddressBook. At 5 or more nothing is prefilled and the method
        // returns.
        topLevel = adminRegionArr.length;
        if (isAddressBook) topLevel --;
        if (topLevel >= 5) return;

        // Each prefilled level bumps curLevel. The street branch ends at 4 and loads villages
        // under the street code, the district branch ends at 3, and the city branch ends at 2.
        if (topLevel >= 4) {
            curCityRegionResp = new RegionResp();
            curCityRegionResp.setName(adminRegionArr[1]);
            curCityRegionResp.setCode(regionCodeArr[1]);
            curCity = curCityRegionResp.getName();
            curLevel ++;

            curAreaRegionResp = new RegionResp();
            curAreaRegionResp.setName(adminRegionArr[2]);
            curAreaRegionResp.setCode(regionCodeArr[2]);
            curArea = curAreaRegionResp.getName();
            curLevel ++;

            curStreetRegionResp = new RegionResp();
            curStreetRegionResp.setName(adminRegionArr[3]);
            curStreetRegionResp.setCode(regionCodeArr[3]);
            curStreet = curStreetRegionResp.getName();
            curLevel ++;

            updateTopRegionNaviView();
            getRegionCodeList(curStreetRegionResp.getCode());
        } else if (topLevel >= 3) {
            curCityRegionResp = new RegionResp();
            curCityRegionResp.setName(adminRegionArr[1]);
            curCityRegionResp.setCode(regionCodeArr[1]);
            curCity = curCityRegionResp.getName();
            curLevel ++;

            curAreaRegionResp = new RegionResp();
            curAreaRegionResp.setName(adminRegionArr[2]);
            curAreaRegionResp.setCode(regionCodeArr[2]);
            curArea = curAreaRegionResp.getName();
            curLevel ++;

            updateTopRegionNaviView();
            getRegionCodeList(curAreaRegionResp.getCode());
        } else if (topLevel >= 2) {
            curCityRegionResp = new RegionResp();
            curCityRegionResp.setName(adminRegionArr[1]);
            curCityRegionResp.setCode(regionCodeArr[1]);
            curCity = curCityRegionResp.getName();
            curLevel ++;

            updateTopRegionNaviView();
            getRegionCodeList(curCityRegionResp.getCode());
        }

    }

    public void setData(List<RegionResp> dataList) {
        // Replaces the whole list, then resizes the RecyclerView to the new item count.
        mAdapter.setNewData(dataList);
        updateRecyclerViewHeight();
    }

    private void doneSelect() {
        // Unpicked levels go out as null, and the flag lets subscribers tell the address-book case
        // apart.
        EventBus.getDefault().post(new SelectRegionEvent(curCityRegionResp, curAreaRegionResp, curStreetRegionResp, curVillageRegionResp, isAddressBook));
        dismiss();
    }

    /**
     * 初始化RCV
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        mAdapter = new RegionRecyclerAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvList);
        //设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionResp regionResp = (RegionResp) adapter.getData().get(position);
                clickRegionProcess(regionResp);
            }
        });
    }

    private void clickRegionProcess(RegionResp curRegionResp) {

        // Levels 1 to 3 record the row, advance and fetch its children. Level 4 is the last, so
        // the village is recorded and the popup closes without a fetch.
        if (curLevel == 1) {
            curCity = curRegionResp.getName();
            curCityRegionResp = curRegionResp;
            curLevel ++;
            updateTopRegionNaviView();
        } else if (curLevel == 2) {
            curArea = curRegionResp.getName();
            curAreaRegionResp = curRegionResp;
            curLevel ++;
            updateTopRegionNaviView();
        } else if (curLevel == 3) {
            curStreet = curRegionResp.getName();
            curStreetRegionResp = curRegionResp;
            curLevel ++;
            updateTopRegionNaviView();
        } else if (curLevel == 4) {
            curVillage = curRegionResp.getName();
            curVillageRegionResp = curRegionResp;

            doneSelect();
            return;
        }

        // Loads the children of the row just picked; for example, a city row's code brings its
        // districts.
        getRegionCodeList(curRegionResp.getCode());
    }


    private void getRegionCodeList(String code) {

        // Success replaces the list with the returned region codes. Errors are ignored, so the
        // list keeps whatever it showed before.
        GWResponseListener mListener = new GWResponseListener() {
            @Override
            public void successResult(Serializable result, String api, int requestCode, int responseCode) {
                RegionListResp resp = (RegionListResp) result;
                setData(resp.getRegionCode());
            }

            @Override
            public void errorResult(Serializable result, String api, int requestCode, int errorCode, String msg) {

            }
        };

        // Address-book mode goes through a separate RegionApiManager call with the same code and
        // listener.
        if (isAddressBook) {
            RegionApiManager.getAppRegionCodeList(mListener, code);
        } else {
            RegionApiManager.getRegionCodeList(mListener, code);
        }

    }


    /**
     * 根据adapter中的数据 重置RCV的高度
     */
    public void updateRecyclerViewHeight() {

        // Guards calls made before initRecyclerView has created the adapter.
        if (mAdapter == null) return;

        int totalHeight = 0;
        int size = mAdapter.getItemCount();

        // 超过7个应该滚动
        size = size <= 7 ? size : 7;

        for (int i = 0; i < size; i++) {
            totalHeight += DeviceUtil.dp2px(activity, 45);
        }

        ViewGroup.LayoutParams params = rvList.getLayoutParams();

        int lineH = DeviceUtil.dp2px(activity, 1);
        // Same sizing as 45dp rows plus 1dp dividers, capped at 7 rows: 10 items give 7×45 + 6×1 =
        // 321dp.
        params.height = totalHeight + (size - 1) * lineH;
        rvList.setLayoutParams(params);
    }


    /**
     * 弹窗时候 主界面变灰
     */
    public void popOutShadow(final Activity activity) {
        final WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        // Dims the host window to 40% opacity. The dismiss listener restores full opacity and
        // replaces any dismiss listener set earlier.
        lp1.alpha = 0.4f;
        activity.getWindow().setAttributes(lp1);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
