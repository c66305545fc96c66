/*
 * Lists offline patrol track records kept in the local greenDAO TrackInfo table and lets the user
 * report or delete each one. Reporting goes from the item's submit button to a confirmation
 * dialog, a network check, then uploadOfflineRecord, which posts a form and caches the record's
 * fields in instance fields. successResult later reads those fields to open LogReportActivity with
 * the server's new track id, then deletes the local row and refreshes. A long press deletes a row
 * after confirmation, and every refresh reloads all rows through getData.
 */
package com.unicom.riverpatrol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.RiverPatrolGlobal;
import com.unicom.riverpatrol.adapter.OfflineRecyclerAdapter;
import com.unicom.riverpatrol.greendao.gen.TrackInfoDao;
import com.unicom.riverpatrol.model.PatrolTrackResp;
import com.unicom.riverpatrol.model.TrackInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {
    private TrackInfo bean;
    @BindView(R.id.emptyview)
    View emptyView;
    private String riverId;
    private TrackInfoDao dao;
    private int categorys;
    private String startTime, endTime, riverName, latitudeLongitudes, distance;

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        Context cx = getContext();
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(cx, getResources().getColor(com.unicom.riverpatrol.R.color.line), DeviceUtil.dp2px(cx, 1)));
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return com.unicom.riverpatrol.R.layout.offline_recycler_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The DAO is obtained before the base initialization runs, so getData and the delete
        // handlers, which use it without a null check, have it.
        dao = RiverPatrolGlobal.getInstance().getSession().getTrackInfoDao();
        super.initView(savedInstanceState);
        getCurAdapter().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record is also stored in the shared bean field before the
                // confirmation dialog opens.
                bean = (TrackInfo) adapter.getData().get(position);
                deleteOfflineRecord(bean);
                return false;
            }
        });
    }


    public void uploadOfflineRecord(int category, String riverId, String startTime, String endTime, String riverName, String latitudeLongitudes, String distance, final TrackInfo bean) {
        Map<String, String> params = new HashMap<String, String>();
        // These fields hold the most recent upload request, because successResult receives only
        // the response and needs them to build the LogReportActivity extras and to know which
        // local row to delete.
        this.categorys = category;
        this.riverId = riverId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.riverName = riverName;
        this.latitudeLongitudes = latitudeLongitudes;
        this.distance = distance;
        this.bean = bean;
        // The int category is turned into text by concatenating it with an empty string, and
        // distance is passed on as given.
        params.put("category", category + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("riverName", riverName);
        params.put("latitudeLongitude", latitudeLongitudes);
        params.put("totalMileage", distance + "");
        params.put("patrolPersonId", 1 + "");
        params.put("riverId", riverId);
        params.put("id", riverId + "");
        // The reply comes back to this activity's successResult or errorResult, which pick it out
        // by this same path string.
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, PatrolTrackResp.PatrolTrackData.class, "apipatrol/patrolTrack/insertPatrolTrackDetail");
    }

    private void reportOfflineRecord(final TrackInfo bean) {
        showIosChoiceDialog("确认上报离线轨迹吗？", "取消", "确定", new DialogClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // With no network, only a toast is shown, so no loading dialog is left open and no
                // request is sent.
                if (CommonUtils.isNetworkEnable(getContext())) {
                    showLoadDialog();
                    // The record's water_body value is sent as riverId and its water_name value as
                    // riverName.
                    uploadOfflineRecord(bean.getCategory(), bean.getWater_body(), bean.getStart_time(), bean.getEnd_time(), bean.getWater_name(), bean.getLatitudeLongitude(), bean.getDistance(), bean);
                } else {
                    showToast("当前网络不好，请检查网络配置稍后再试！");
                }
            }
        });
    }

    private void deleteOfflineRecord(final TrackInfo bean) {
        showIosChoiceDialog("确认删除该条离线轨迹吗？", "取消", "确定", new DialogClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // The row is removed from the local table, and refresh then reloads the list from
                // the DAO through getData.
                dao.delete(bean);
                refresh();
            }
        });
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new OfflineRecyclerAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the submit button inside a row starts a report, and taps on other child views are
        // ignored.
        if (view.getId() == com.unicom.riverpatrol.R.id.btn_submit) {
            bean = (TrackInfo) adapter.getData().get(position);
            reportOfflineRecord(bean);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void getData() {
        List<TrackInfo> mList=dao.loadAll();
        doSuc(mList,100000);
        // A null list falls to the else branch and hides the empty view, so only a non-null list
        // with no rows shows it.
        if (mList != null && mList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getNewTitle() {
        return "离线记录";
    }

    @Override
    public void successResult(Serializable serializable, String path, int requestCode, int tag) {
        // Replies for other paths are ignored, and the loading dialog is hidden only for this
        // request.
        if (path.equals("apipatrol/patrolTrack/insertPatrolTrackDetail")) {
            hideLoadDialog();
            PatrolTrackResp.PatrolTrackData mData = (PatrolTrackResp.PatrolTrackData) serializable;
            String trackId = mData.getId();
            // An empty id or "0" counts as a failed upload, and the return leaves the local row in
            // place so it can be reported again.
            if (TextUtils.isEmpty(trackId) || trackId.equals("0")) {
                GToast.getInsance().show("提交失败，稍后再试！");
                return;
            }
            Logger.i("轨迹提交成功");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns a null cached field into the text "null"
            // rather than a null extra.
            bundle.putString("riverName", riverName + "");
            bundle.putInt("category", categorys);
            bundle.putString("logId", trackId + "");
            bundle.putString("startTime", startTime + "");
            bundle.putString("endTime", endTime + "");
            bundle.putString("id", riverId + "");
            intent.putExtras(bundle);
            intent.setClass(getContext(), LogReportActivity.class);
            startActivity(intent);
            // The local copy is deleted only after the server returns a usable id, and only after
            // LogReportActivity has been started.
            dao.delete(bean);
            refresh();
        }
    }

    @Override
    public void errorResult(Serializable serializable, String path, int requestCode, int tag, String error) {
        // On error the local row is kept and the loading dialog is closed.
        if (path.equals("apipatrol/patrolTrack/insertPatrolTrackDetail")) {
            GToast.getInsance().show("提交失败，稍后再试！");
            hideLoadDialog();
        }
    }
}
