/*
 * Shows the dabble places recorded for one river reach or, when the reach still needs a check,
 * panels to add a place or confirm there is none. Coordinates, reach id, name and the needs-check
 * flag arrive as fragment arguments in onCreate, and initView uses them to choose which view is
 * visible. Server calls go through EventApiManager with this fragment as the listener, and
 * successResult branches on the API path. The reach list opens a picker that switches the current
 * reach, the place list is passed to doSuc, and a finished check shows the list and posts
 * CheckReachEvent. The list reloads on resume and whenever an AddSuccessEvent arrives on the bus.
 */
package com.unicom.eventmodule.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.activity.EventAddDabbleActivity;
import com.unicom.eventmodule.activity.EventDabbleDetailActivity;
import com.unicom.eventmodule.activity.EventReportActivity;
import com.unicom.eventmodule.adapter.DabblePosAdapter;
import com.unicom.eventmodule.event.AddSuccessEvent;
import com.unicom.eventmodule.event.CheckReachEvent;
import com.unicom.eventmodule.model.DabblePositionResp;
import com.unicom.eventmodule.model.LocationRiverList;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GWResponseListener so each EventApiManager call can pass this fragment to receive its
 * success or error callback.
 */
public class SubDabbleUpFragment extends BaseRecyclerFragment
        implements GWResponseListener {


    /**
     * Coordinates from the arguments; they are forwarded to the add and report screens, not to the
     * list query.
     */
    double mLatitude;
    double mLongitude;

    /**
     * Shared by the place list and reach list requests, and also handed to doSuc with each page of
     * places.
     */
    private int pageSize = 20;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.btn_drown)
    Button btnDrown;
    @BindView(2131427634)
    SwipeRefreshLayout swipeLayout;

    @BindView(2131427659)
    TextView tvRiver;
    @BindView(2131427743)
    LinearLayout viewAddDable;
    @BindView(2131427745)
    LinearLayout viewCheckDable;
    @BindView(R.id.btn_river)
    RelativeLayout btnRiver;

    /**
     * Region code, used only by the reach list request in onAnimator.
     */
    private String allParentCode;

    private String reachName;
    /**
     * Current reach, first taken from the arguments and replaced when the user picks another
     * reach; the list, check and report requests all use it.
     */
    private String mReachId;
    /**
     * Decides which panels are shown and whether the add button must first run a check.
     */
    private Boolean isNeedCheck;
    /**
     * Records which dialog sent the check request, so the success branch knows whether to open the
     * add screen; each dabbleCheck call here sets it first.
     */
    private Boolean isAddDabbleBtn;
    /**
     * Reach names from the latest reach list response, in server order, shown by the picker.
     */
    List<String> mLocationRiver;
    /**
     * Latest reach list response, kept so the picker callback can map a picked name back to its id
     * and check flag.
     */
    LocationRiverList.DataBean locationRiver;

    @Override
    protected int getLayoutResID() {
        return R.layout.event_dabble_drown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns on event bus use before view creation is delegated; report() relies on bus
        // delivery.
        setNeedOnBus(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must create this fragment with an arguments bundle; a missing double key reads
        // as 0 and a missing isNeedCheck as false.
        mLatitude = getArguments().getDouble("latitude");
        mLongitude = getArguments().getDouble("longitude");
        allParentCode = getArguments().getString("allParentCode");
        reachName = getArguments().getString("reachName");
        mReachId = getArguments().getString("reachId");
        isNeedCheck = getArguments().getBoolean("isNeedCheck");
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        tvRiver.setText(reachName);
        // An unchecked reach hides the list and shows the add and confirm panels; a checked reach
        // shows only the list. The picker callback repeats this switch.
        if (isNeedCheck) {
            swipeLayout.setVisibility(View.GONE);
            viewAddDable.setVisibility(View.VISIBLE);
            viewCheckDable.setVisibility(View.VISIBLE);
        } else {
            swipeLayout.setVisibility(View.VISIBLE);
            viewAddDable.setVisibility(View.GONE);
            viewCheckDable.setVisibility(View.GONE);
        }
        // Tapping the reach name only sends the reach list request; the picker opens later in
        // successResult.
        btnRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAnimator();
            }
        });
        btnDrown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked reach opens the add screen at once; otherwise the user confirms first,
                // and the check is sent with isAddDabbleBtn true so the add screen opens only
                // after the check succeeds.
                if (!isNeedCheck) {
                    startActivity(EventAddDabbleActivity.newIntent(getActivity(), mLatitude, mLongitude,
                            reachName, mReachId));
                } else {
                    //提示框
                    showIosAlertDialog("当前河段尚未摸排，新增孳水点，系统将自动完成摸排", "取消", new DialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                        }
                    }, "确定", new DialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            isAddDabbleBtn = true;
                            EventApiManager.dabbleCheck(SubDabbleUpFragment.this, mReachId);
                        }
                    });

                }

            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示框
                showIosAlertDialog("确认当前河段没有孳水点吗？", "取消", new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                    }
                }, "确定", new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        // false here: the check alone marks the reach as having no places, and no
                        // add screen follows.
                        isAddDabbleBtn = false;
                        EventApiManager.dabbleCheck(SubDabbleUpFragment.this, mReachId);
                    }
                });
            }
        });
    }


    /**
     * Runs on the main thread after an add screen posts success, reloading the current page of the
     * current reach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(AddSuccessEvent event) {

        EventApiManager.dabblePosition(SubDabbleUpFragment.this, mReachId, getPageIndex(), pageSize);
    }

    @Override
    public void getData() {

        // The page index comes from the base class; the reply arrives in successResult under the
        // getDabblePlaceList path.
        EventApiManager.dabblePosition(SubDabbleUpFragment.this, mReachId, getPageIndex(), pageSize);
    }


    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int resultCode) {

        // Each branch matches an exact API path string; any other path is ignored.
        if (apiPath.equals("apipatrol/patrolRiver/findReachList")) {

            // Rebuilt on every response so the picker never shows names from an earlier request.
            mLocationRiver = new ArrayList<>();
            LocationRiverList.DataBean locationRiverResp = (LocationRiverList.DataBean) result;
            locationRiver = locationRiverResp;
            for (int i = 0; i < locationRiverResp.getList().size(); i++) {
                mLocationRiver.add(locationRiverResp.getList().get(i).getName());
            }
            // With an empty list the names stay empty, a toast appears and no picker opens.
            if (locationRiverResp.getList().isEmpty() || locationRiverResp.getList().size() <= 0) {
                GToast.getInsance().show("暂无河段数据");
                return;
            }
            CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(requireActivity(), mLocationRiver);
            picker.setOffset(3);
            // Preselects the third entry, index 2.
            picker.setSelectedIndex(2);
            picker.setGravity(Gravity.CENTER);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String option) {
                    tvRiver.setText("" + option);
                    // The picked name is matched back to a reach by name equality. If names
                    // repeat, each match reruns the update and getData and the last match wins:
                    // for names A, B, A, picking A loads twice and keeps the third entry's id.
                    for (int i = 0; i < locationRiver.getList().size(); i++) {
                        if (locationRiver.getList().get(i).getName().equals(option)) {
                            mReachId = String.valueOf(locationRiver.getList().get(i).getId());
                            reachName = option;
                            isNeedCheck = locationRiver.getList().get(i).isNeedCheck();
                            if (locationRiver.getList().get(i).isNeedCheck()) {
                                swipeLayout.setVisibility(View.GONE);
                                viewAddDable.setVisibility(View.VISIBLE);
                                viewCheckDable.setVisibility(View.VISIBLE);
                            } else {
                                swipeLayout.setVisibility(View.VISIBLE);
                                viewAddDable.setVisibility(View.GONE);
                                viewCheckDable.setVisibility(View.GONE);
                            }
                            getData();
                        }
                    }

                }
            });
            picker.show();
        } else if (apiPath.equals("apievent/dabblePlace/app/getDabblePlaceList")) {
            // The page of places goes to doSuc along with the page size.
            DabblePositionResp.DataBean dabbleList = (DabblePositionResp.DataBean) result;
            doSuc(dabbleList.getDabblePlaceList(), pageSize);
        } else if (apiPath.equals("apievent/dabblePlace/app/checkDabblePlace")) {
            String s = (String) result;
            GToast.getInsance().show("摸排成功");
            // The add screen opens only when the add button's dialog started this check.
            if (isAddDabbleBtn) {
                startActivity(EventAddDabbleActivity.newIntent(getActivity(), mLatitude, mLongitude,
                        reachName, mReachId));
            }
            // After a successful check the list replaces the two panels, and other subscribers are
            // told through CheckReachEvent.
            swipeLayout.setVisibility(View.VISIBLE);
            viewAddDable.setVisibility(View.GONE);
            viewCheckDable.setVisibility(View.GONE);
            EventBus.getDefault().post(new CheckReachEvent());
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int code, String message) {
        // Only reach list and check failures show the server message; a failed place list request
        // shows nothing here.
        if (apiPath.equals("apipatrol/patrolRiver/findReachList")) {
            GToast.getInsance().show(message);
        } else if (apiPath.equals("apievent/dabblePlace/app/checkDabblePlace")) {
            GToast.getInsance().show(message);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DabblePosAdapter();
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        Context context = getContext();

        // Adds a one-dp divider in the line color between rows.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                context, getResources().getColor(R.color.line), DeviceUtil.dp2px(context, 1)));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Rows are DabblePlaceListBean items. The tapped child view decides the action: the info
        // text opens the detail screen by place id, and the problem text opens the report screen.
        DabblePositionResp.DataBean.DabblePlaceListBean item = (DabblePositionResp.DataBean.DabblePlaceListBean) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.text_exchange_info) {
            startActivity(EventDabbleDetailActivity.newIntent(getActivity(), item.getId()));
        } else if (view.getId() == R.id.text_up_problem) {
            startEventReportActivity(item);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DabblePositionResp.DataBean.DabblePlaceListBean bean =
                (DabblePositionResp.DataBean.DabblePlaceListBean) baseQuickAdapter.getData().get(position);
    }

    public void onAnimator() {
        // Always requests the first page of reaches, sized by pageSize, for the stored region
        // code.
        EventApiManager.locationRiver(SubDabbleUpFragment.this, 1, pageSize, "", allParentCode);
    }

    private void startEventReportActivity(DabblePositionResp.DataBean.DabblePlaceListBean item) {
        // The report screen gets the current reach name and id, which follow the latest picker
        // choice, plus the place id and coordinates. The "" + prefix turns a null name or id into
        // the text "null".
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("commitType", 666);
        b.putString("riverName", "" + reachName);
        b.putString("water_body", "" + mReachId);
        b.putInt("dabblePlaceId", item.getId());
        b.putString("resource", "14");
        b.putInt("category", 0);
        b.putDouble("latitude", mLatitude);
        b.putDouble("longitude", mLongitude);
        intent.putExtras(b);
        intent.setClass(getContext(), EventReportActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is current after returning from
        // the add, detail or report screens.
        refresh();
    }
}
