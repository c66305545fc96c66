/*
 * Shows a popup where the user drills down through up to five levels of basin entries and posts
 * the chosen path as a SelectBasinEvent on EventBus. Each level's list is fetched from
 * RegionApiManager.getBasinList using the id of the item chosen one level up, with 0 for the top.
 * The popup shares its state in curLevel (the level now listed) and in one bean plus one name per
 * level for what has been chosen above it. A list click stores the item at curLevel, advances the
 * level, and then either fetches the children or finishes. A tab click clears that level and every
 * deeper one, then reloads that level's list. Nothing in the constructor fetches data, so the
 * first list must come from setData or from a tab click.
 */
package com.unicom.region.widget;

import android.app.Activity;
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
import com.unicom.region.adapter.BasinRecyclerAdapter;
import com.unicom.region.model.BasinBean;
import com.unicom.region.model.BasinListResp;
import com.unicom.region.model.event.SelectBasinEvent;
import com.unicom.region.network.RegionApiManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends PopupWindow, so showing, dismissing and the dismiss callback come from the platform
 * class; this class adds the level state, the tab bar and the list.
 */
public class BasinRecyclerPopupWindow extends PopupWindow {
    private Activity activity;
    private View contentView;
    private LinearLayout llProvince;
    private TextView tvProvince;
    private View viewProvince;
    private LinearLayout llCity;
    private TextView tvCity;
    private View viewCity;
    private LinearLayout llArea;
    private TextView tvArea;
    private View viewArea;
    private LinearLayout llStreet;
    private TextView tvStreet;
    private View viewStreet;
    private LinearLayout llVillage;
    private TextView tvVillage;
    private View viewVillage;
    private TextView tvRegion;
    private ImageView ivArrow;
    private Button btnOk;
    private RecyclerView rvList;
    private TextView tvReset;
    private BasinRecyclerAdapter mAdapter;

    /**
     * 1-based level whose list is displayed. A tab click sets it directly to 1–5, and
     * clickRegionProcess never raises it past 5.
     */
    private int curLevel = 1;
    /**
     * The initial text is only shown once updateTopRegionNaviView runs at level 2 or deeper, and a
     * level-1 reset replaces it with null.
     */
    private String curFirstRiver = "全部";
    private String curSecondRiver ;
    private String curThirdRiver ;
    private String curFourthRiver ;
    private String curFifthRiver ;

    /**
     * Chosen bean per level. These beans, not the names, go into SelectBasinEvent, and their ids
     * are the parent ids for tab reloads. While a bean is null, the tab one level deeper ignores
     * taps.
     */
    private BasinBean curFirstRiverResp;
    private BasinBean curSecondRiverResp;
    private BasinBean curThirdRiverResp;
    private BasinBean curFourthRiverResp;
    private BasinBean curFifthRiverResp;

    /**
     * Read only by autoJumpToTopLevel, which splits it on commas. The one-argument constructor
     * passes null, which makes that method return at once.
     */
    private String adminRegionCode;
    private String adminRegion ;

    //需要自动跳的行政等级
    private int topLevel = 0;

    //来自于通讯录的省市区搜索
    private boolean isAddressBook = false;

    /**
     * Sets up a full-width popup whose height wraps its content, with a white background, then
     * finds the views and attaches the listeners.
     */
    public BasinRecyclerPopupWindow(Activity activity,String adminRegionCode,String adminRegion,boolean isAddressBook) {
        super(activity);

        this.adminRegionCode = adminRegionCode;
        this.adminRegion = adminRegion;
        this.isAddressBook = isAddressBook;

        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.basin_popup_list,null);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key input, such as back to dismiss, away from the
        // activity.
        setFocusable(true);

        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(this.activity,
                android.R.color.white));
        setBackgroundDrawable(dw);

        // initView must run before setListener, because the listeners are attached to the fields
        // initView fills; reversing the order throws a NullPointerException.
        this.initView();

        this.setListener();

    }

    /**
     * Gives no region path and a false address-book flag, so every event posted from this popup
     * carries false.
     */
    public BasinRecyclerPopupWindow(Activity activity){
        this(activity,null,null,false);
    }

    /**
     * Looks up every tab, label and control in the inflated layout. initRecyclerView comes last
     * because it needs rvList to be assigned.
     */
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
        llVillage = contentView.findViewById(R.id.ll_village);
        tvVillage = contentView.findViewById(R.id.tv_village);
        viewVillage = contentView.findViewById(R.id.view_village);
        tvRegion = contentView.findViewById(R.id.tv_region);

        ivArrow = contentView.findViewById(R.id.iv_arrow);
        btnOk = contentView.findViewById(R.id.btn_ok);
        tvReset = contentView.findViewById(R.id.tv_reset);
        rvList = contentView.findViewById(R.id.rv_list);

        this.initRecyclerView();
    }

    public void setListener() {

        // Returns true, so the root view consumes every touch that a child view does not handle
        // first.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });
        contentView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                doneSelect();
            }
        });

        // Dismisses without posting an event, so subscribers get no SelectBasinEvent. A dismiss
        // listener set by popOutShadow still runs.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The top tab is always enabled. It clears every level and reloads the root list with
        // parent id 0.
        llProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curLevel = 1;
                reset();
                updateTopRegionNaviView();
                getBasinList(0);
            }
        });
        // The tabs for levels 2–5 follow one pattern. Each ignores taps until the level above has
        // a bean; otherwise it sets curLevel, clears that level and deeper ones, redraws the tabs,
        // and fetches the children of the level above. For example, with a top item of id 12
        // chosen, tapping this tab drops levels 2–5 and lists the children of 12.
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curFirstRiverResp == null) {
                    return;
                }
                curLevel = 2;
                reset();
                updateTopRegionNaviView();
                getBasinList(curFirstRiverResp.getId());
            }
        });
        llArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curSecondRiverResp == null) {
                    return;
                }
                curLevel = 3;
                reset();
                updateTopRegionNaviView();
                getBasinList(curSecondRiverResp.getId());
            }
        });
        llStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curThirdRiverResp == null) {
                    return;
                }
                curLevel = 4;
                reset();
                updateTopRegionNaviView();
                getBasinList(curThirdRiverResp.getId());
            }
        });
        llVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(curFourthRiverResp == null) {
                    return;
                }
                curLevel = 5;
                reset();
                updateTopRegionNaviView();
                getBasinList(curFourthRiverResp.getId());
            }
        });
        // Posts whatever is chosen so far; any level not yet chosen arrives as null.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneSelect();
            }
        });

        // Clears all levels and starts the root fetch, then posts an event whose five beans are
        // all null and dismisses. The fetch result fills the list after the popup has closed.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curLevel = 1;
                reset();
                updateTopRegionNaviView();
                getBasinList(0);
                doneSelect();
            }
        });
    }

    /**
     *复位
     */
    private void reset(){
        // Nulls the bean and the name at curLevel and at every deeper level, and keeps the
        // shallower ones. At curLevel 3, for example, levels 1 and 2 survive. A value outside 1–5
        // changes nothing.
        if(curLevel == 1){
            curFirstRiverResp = null;
            curSecondRiverResp = null;
            curThirdRiverResp = null;
            curFourthRiverResp = null;
            curFifthRiverResp = null;

            curFirstRiver = null;
            curSecondRiver = null;
            curThirdRiver = null;
            curFourthRiver = null;
            curFifthRiver = null;

        }else if(curLevel == 2){
            curSecondRiverResp = null;
            curThirdRiverResp = null;
            curFourthRiverResp = null;
            curFifthRiverResp = null;

            curSecondRiver = null;
            curThirdRiver = null;
            curFourthRiver = null;
            curFifthRiver = null;
        }else if(curLevel == 3){
            curThirdRiverResp = null;
            curFourthRiverResp = null;
            curFifthRiverResp = null;

            curThirdRiver = null;
            curFourthRiver = null;
            curFifthRiver = null;
        }else if(curLevel == 4){
            curFourthRiverResp = null;
            curFifthRiverResp = null;

            curFourthRiver = null;
            curFifthRiver = null;
        }else if(curLevel == 5){
            curFifthRiver = null;
            curFifthRiverResp = null;
        }
    }

    /**
     * 更新顶部行政区划导航菜单视图
     */
    private void updateTopRegionNaviView(){
        // First restores each tab's default label and hides every indicator. The branch for
        // curLevel then writes the chosen names into the tabs above, colours them black, and
        // highlights the current tab in blue with its indicator shown. Tabs deeper than curLevel
        // keep their defaults.
        tvProvince.setText("省级");
        viewProvince.setVisibility(View.GONE);
        tvCity.setText("市级");
        viewCity.setVisibility(View.GONE);
        tvArea.setText("县级");
        viewArea.setVisibility(View.GONE);
        tvStreet.setText("镇级");
        viewStreet.setVisibility(View.GONE);
        tvVillage.setText("村级");
        viewVillage.setVisibility(View.GONE);
        // Resolved again on every call from the activity's resources.
        int text_black = ContextCompat.getColor(activity, R.color.region_text_black);
        int colorPrimary = ContextCompat.getColor(activity, R.color.region_blue);

        if(curLevel == 5){
            //村级
            tvRegion.setText("村级");
            // A null name here, for example after a reset, makes TextView.setText show an empty
            // tab.
            tvProvince.setText(curFirstRiver);
            tvCity.setText(curSecondRiver);
            tvArea.setText(curThirdRiver);
            tvStreet.setText(curFourthRiver);
            tvVillage.setText("村级");
            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);
            tvVillage.setTextColor(colorPrimary);
            viewVillage.setVisibility(View.VISIBLE);

        }else if(curLevel == 4){
            //镇级
            tvRegion.setText("镇级");
            tvProvince.setText(curFirstRiver);
            tvCity.setText(curSecondRiver);
            tvArea.setText(curThirdRiver);
            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(colorPrimary);
            viewStreet.setVisibility(View.VISIBLE);
            tvVillage.setTextColor(text_black);
            viewVillage.setVisibility(View.GONE);

        }else if(curLevel == 3){
            //县级
            tvRegion.setText("县级");
            tvProvince.setText(curFirstRiver);
            tvCity.setText(curSecondRiver);
            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(colorPrimary);
            viewArea.setVisibility(View.VISIBLE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);
            tvVillage.setTextColor(text_black);
            viewVillage.setVisibility(View.GONE);
        }else if(curLevel == 2){
            //市级
            tvRegion.setText("市级");
            tvProvince.setText(curFirstRiver);
            // Nothing is chosen at this level yet, so the tab shows its placeholder label instead
            // of a name.
            tvCity.setText("市级");
            tvProvince.setTextColor(text_black);
            viewProvince.setVisibility(View.GONE);
            tvCity.setTextColor(colorPrimary);
            viewCity.setVisibility(View.VISIBLE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);
            tvVillage.setTextColor(text_black);
            viewVillage.setVisibility(View.GONE);
        }else if(curLevel == 1){
            //省级
            tvRegion.setText("省级");
            tvProvince.setText("省级");
            tvProvince.setTextColor(colorPrimary);
            viewProvince.setVisibility(View.VISIBLE);
            tvCity.setTextColor(text_black);
            viewCity.setVisibility(View.GONE);
            tvArea.setTextColor(text_black);
            viewArea.setVisibility(View.GONE);
            tvStreet.setTextColor(text_black);
            viewStreet.setVisibility(View.GONE);
            tvVillage.setTextColor(text_black);
            viewVillage.setVisibility(View.GONE);
        }

    }

    /**
     * Returns at once without a region code. Otherwise it splits the codes on commas and the names
     * on slashes, and only elements from index 1 onward fill the levels. Each branch builds beans
     * carrying just a name and a code, raises curLevel once per increment, redraws the tabs and
     * starts a fetch.
     */
    private void autoJumpToTopLevel() {
        if(TextUtils.isEmpty(adminRegionCode)){
            return;
        }
        String [] regionCodeArr = adminRegionCode.split(",");
        String [] adminRegionArr = adminRegion.split("/");

        // topLevel selects the branch; a value of 0, or 5 and above, leaves all state untouched.
        if(topLevel < 5){
            if(topLevel >= 4){
                curFirstRiverResp = new BasinBean();
                curFirstRiverResp.setName(adminRegionArr[1]);
                curFirstRiverResp.setCode(regionCodeArr[1]);
                curFirstRiver = curFirstRiverResp.getName();

                curSecondRiverResp = new BasinBean();
                curSecondRiverResp.setName(adminRegionArr[1]);
                curSecondRiverResp.setCode(regionCodeArr[1]);
                curSecondRiver = curSecondRiverResp.getName();
                curLevel ++;

                curThirdRiverResp = new BasinBean();
                curThirdRiverResp.setName(adminRegionArr[2]);
                curThirdRiverResp.setCode(regionCodeArr[2]);
                curThirdRiver = curThirdRiverResp.getName();
                curLevel ++;

                curFourthRiverResp = new BasinBean();
                curFourthRiverResp.setName(adminRegionArr[3]);
                curFourthRiverResp.setCode(regionCodeArr[3]);
                curFourthRiver = curFourthRiverResp.getName();

                curLevel ++;
                updateTopRegionNaviView();
                getBasinList(curFourthRiverResp.getId());
            }else if(topLevel >= 3){
                curFirstRiverResp = new BasinBean();
                curFirstRiverResp.setName(adminRegionArr[1]);
                curFirstRiverResp.setCode(regionCodeArr[1]);
                curFirstRiver = curFirstRiverResp.getName();

                curSecondRiverResp = new BasinBean();
                curSecondRiverResp.setName(adminRegionArr[1]);
                curSecondRiverResp.setCode(regionCodeArr[1]);
                curSecondRiver = curSecondRiverResp.getName();
                curLevel ++;

                curThirdRiverResp = new BasinBean();
                curThirdRiverResp.setName(adminRegionArr[2]);
                curThirdRiverResp.setCode(regionCodeArr[2]);
                curThirdRiver = curThirdRiverResp.getName();

                curLevel ++;
                updateTopRegionNaviView();
                getBasinList(curThirdRiverResp.getId());
            }else if(topLevel >= 2){
                curFirstRiverResp = new BasinBean();
                curFirstRiverResp.setName(adminRegionArr[1]);
                curFirstRiverResp.setCode(regionCodeArr[1]);
                curFirstRiver = curFirstRiverResp.getName();

                curSecondRiverResp = new BasinBean();
                curSecondRiverResp.setName(adminRegionArr[1]);
                curSecondRiverResp.setCode(regionCodeArr[1]);
                curSecondRiver = curSecondRiverResp.getName();
                curLevel ++;

                updateTopRegionNaviView();
                getBasinList(curSecondRiverResp.getId());
            }else if(topLevel >= 1){
                curFirstRiverResp = new BasinBean();
                curFirstRiverResp.setName(adminRegionArr[1]);
                curFirstRiverResp.setCode(regionCodeArr[1]);
                curFirstRiver = curFirstRiverResp.getName();
                curLevel ++;

                updateTopRegionNaviView();
                getBasinList(curSecondRiverResp.getId());
            }


        }
    }

    /**
     * 更新省市区
     */
    public void setData(List<BasinBean> list){
        // Replaces the adapter's data, then resizes the list to match. This runs on every
        // successful fetch, and callers can use it to seed the first list.
        mAdapter.setNewData(list);
        updateRecyclerViewHeight();
    }
    /**
     * 选区结束，发送事件
     */
    private void doneSelect() {
        // The event carries all five beans, with null for each level not chosen, plus the
        // isAddressBook flag. The popup dismisses right after posting.
        EventBus.getDefault().post(new SelectBasinEvent(curFirstRiverResp,curSecondRiverResp,curThirdRiverResp,curFourthRiverResp,curFifthRiverResp,isAddressBook));
        dismiss();
    }

    private void initRecyclerView() {
        // A vertical list with a divider between rows; the divider is why updateRecyclerViewHeight
        // adds one line height per gap.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        mAdapter = new BasinRecyclerAdapter();
        rvList.setAdapter(mAdapter);
        // Binds the BaseQuickAdapter to rvList, in addition to setAdapter, so the adapter has a
        // reference to its RecyclerView.
        mAdapter.bindToRecyclerView(rvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only BasinBean items, which every setData
                // call supplies.
                BasinBean riverResp = (BasinBean) adapter.getData().get(position);
                clickRegionProcess(riverResp);
            }
        });
    }

    /**
     *点击菜单
     */
    private void clickRegionProcess(BasinBean curBasinResp){
        // Stores the item at curLevel and advances. Level 5 is the last, so it stores the item and
        // finishes without checking for a leaf. At levels 1–4, a leaf item ends selection at once;
        // otherwise its id is fetched. Example: at level 2, picking a non-leaf item with id 35
        // sets curLevel to 3, shows its name on the second tab, and lists the children of 35.
        if(curLevel == 1){
            curFirstRiver = curBasinResp.getName();
            curFirstRiverResp = curBasinResp;
            curLevel ++;
            updateTopRegionNaviView();

        }else if(curLevel == 2){
            curSecondRiver = curBasinResp.getName();
            curSecondRiverResp = curBasinResp;
            curLevel++;
            updateTopRegionNaviView();

        }else if(curLevel == 3){
            curThirdRiver = curBasinResp.getName();
            curThirdRiverResp = curBasinResp;
            curLevel++;
            updateTopRegionNaviView();
        }else if(curLevel == 4){
            curFourthRiver = curBasinResp.getName();
            curFourthRiverResp = curBasinResp;
            curLevel++;
            updateTopRegionNaviView();
        }else if(curLevel == 5){
            curFifthRiver = curBasinResp.getName();
            curFifthRiverResp = curBasinResp;
            doneSelect();
            return;
        }

        // By this point curLevel has already advanced, but the event only uses the beans, so the
        // extra level does not show up in the result.
        if(curBasinResp.isLeaf()){
            doneSelect();
        }else{
            getBasinList(curBasinResp.getId());
        }
    }

    /**
     * 获取某一级的省市区流域code
     */
    private void getBasinList(int parentId) {
        // On success, the returned river list replaces the current rows. On error, the list is
        // cleared while the level and tabs stay as they were, so tapping the tab again retries the
        // same parent.
        GWResponseListener listener = new GWResponseListener() {
            @Override
            public void successResult(Serializable serializable, String apiPath, int type, int index) {
                BasinListResp listResp = (BasinListResp) serializable;
                setData(listResp.getRiverList());

            }

            @Override
            public void errorResult(Serializable serializable, String apiPath, int type, int index,String errMsg) {
                mAdapter.setNewData(null);
            }

        };

        // The parent id goes out as a decimal string, and "0" asks for the top level.
        RegionApiManager.getBasinList(listener, parentId + "");
    }

    /**
     * 更新recyclerview的高度
     */
    public void updateRecyclerViewHeight() {
        // mAdapter is only null before initRecyclerView has run in the constructor.
        if (mAdapter == null) {
            return;
        }
        // The height comes from capping the row count at 7, giving each row 45dp and each gap
        // between rows 1dp. With 10 items, for example, 7 rows give 7×45dp + 6×1dp = 321dp,
        // converted to pixels by DeviceUtil.dp2px.
        int totalHeight = 0;
        int size = mAdapter.getItemCount();
        // 最多按7行计算高度
        size = size > 7 ? 7 : size;
        for (int i = 0; i < size; i++) {
            totalHeight += DeviceUtil.dp2px(activity, 45.0);
        }
        // The layout params are changed and then set again so the RecyclerView lays out with its
        // new height.
        ViewGroup.LayoutParams params = rvList.getLayoutParams();
        int lineH = DeviceUtil.dp2px(activity, 1.0);

        params.height = totalHeight + (size - 1) * lineH;
        rvList.setLayoutParams(params);
    }

    // 显示遮罩层效果
    public void popOutShadow(final Activity act) {
        // Dims the whole activity window to 40% alpha at once, whether or not the popup is showing
        // yet. The dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        // 设置亮度
        lp.alpha = 0.4f;
        act.getWindow().setAttributes(lp);
        // This replaces any dismiss listener set earlier on this popup, so only the latest restore
        // runs, and it runs on every dismissal path: the arrow, OK, reset and item completion.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = act.getWindow().getAttributes();
                // 设置亮度
                lp.alpha = 1f;
                act.getWindow().setAttributes(lp);
            }
        });
    }
}
