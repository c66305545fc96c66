/*
 * Shows a paged list of events filtered by the status code passed in the intent extra type, with 0
 * for all and 1 to 5 as listed above getEventList. Both getData and the RefreshEventList
 * subscriber call getEventList, which picks the endpoint and remembers it in host_url. Responses
 * are matched against host_url and handed to the base class through doSuc or doError. Tapping an
 * item marks it read on the server when needed and opens its detail screen, and closing the screen
 * posts a RedponitRefreshEvent.
 */
package com.unicom.eventmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.adapter.EventRecyclerAdapter;
import com.unicom.eventmodule.model.EventBean;
import com.unicom.eventmodule.model.EventBeanListResp;
import com.unicom.eventmodule.model.event.RedponitRefreshEvent;
import com.unicom.eventmodule.model.event.RefreshEventList;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {
    private List<EventBean> mList = new ArrayList<>();
    /**
     * Status code from the intent; it chooses the adapter, the title and the endpoint.
     */
    private int status_type = 0;
    private String dataStr = "";

    @BindView(R.id.emptyview)
    View emptyView;

    /**
     * Restarts from page 1 when another screen posts RefreshEventList, as the handling and closing
     * screens do after a successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEventList event) {
        if (CommonUtils.isNetworkEnable(this)) {
            setPageIndex(1);
            getEventList(dataStr, getPageIndex(), 20, status_type);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted on each finish, whether or not anything in the list changed.
        EventBus.getDefault().post(new RedponitRefreshEvent());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        status_type = b.getInt("type");
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new EventRecyclerAdapter(status_type);
    }

    String host_url = "";

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<EventBean> eventBeanList = baseQuickAdapter.getData();
        //标记巡查事件为已读状态
        if (!eventBeanList.get(i).isCheckstatus()) {
            Map<String, String> maps = new HashMap<>();
            maps.put("eventId", "" + eventBeanList.get(i).getId());
            // getEventList sets type only for codes 1 to 4, so for 0 and 5 it stays null and is
            // not sent.
            if (type != null) {
                maps.put("type", type);
            }
            // The check response reaches successResult but matches no list path, so it is ignored
            // there.
            NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, maps, BaseModel.class, "apievent/check");
        }

        // The detail screen receives the id as a string, the list status as from and the item's
        // out-of-time flag.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + eventBeanList.get(i).getId());
        bundle.putInt("from", status_type);
        bundle.putBoolean("outTime", eventBeanList.get(i).isOutTime());
        intent.putExtras(bundle);
        intent.setClass(getContext(), EventDetailActivity.class);
        startActivity(intent);
    }

    private String type;

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    public void getData() {
        // Loads the current page with a page size of 20.
        getEventList(dataStr, getPageIndex(), 20, status_type);
    }

    @Override
    public String getNewTitle() {
        if (status_type == 1) {
            return "待办问题";
        } else if (status_type == 2) {
            return "跟踪问题";
        } else if (status_type == 3) {
            return "批示问题";
        } else if (status_type == 4) {
            return "督办问题";
        } else if (status_type == 5) {
            return "已结案";
        } else {
            return "问题列表";
        }
    }

    //0 全部  1待办  2跟踪   3批示  4督办  5已结案
    public void getEventList(String cycleTime, int page, int pageSize, int status_type) {
        // When offline only a toast is shown; no dialog is opened and the list keeps its content.
        if (CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
            Map<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("pageSize", pageSize + "");
            if (status_type == 0) {
                host_url = "apievent/list";
            } else if (status_type == 1) {
                host_url = "apievent/list/todo";
                type = "todo";
            } else if (status_type == 2) {
                host_url = "apievent/list/follow";
                type = "follow";
            } else if (status_type == 3) {
                host_url = "apievent/list/tag";
                type = "tag";
            } else if (status_type == 4) {
                host_url = "apievent/list/supervise";
                type = "supervise";
            } else if (status_type == 5) {
                // Closed events use the follow endpoint with status=z added.
                params.put("status", "z");
                host_url = "apievent/list/follow";
            } else {
                host_url = "apievent/list";
            }

            // host_url is set before the request so that successResult can recognise the response.
            NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, EventBeanListResp.EventBeanListData.class, host_url);
        } else {

            Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        if (apiPath.equals(host_url)) {
            hideLoadDialog();
            EventBeanListResp.EventBeanListData eventBeanListData = (EventBeanListResp.EventBeanListData) serializable;
            List<EventBean> list = eventBeanListData.getList();
            // An empty first page shows the empty view and returns before doSuc. An empty later
            // page still goes through doSuc, for example page 3 with 0 of 20 items.
            if (getPageIndex() == 1 && CommonUtils.isEmpty(list)) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
            Logger.i("事件个数：---" + mList.size());
            Logger.i("巡查记录：---" + eventBeanListData.toString());
            doSuc(list, 20);
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
        if (apiPath.equals(host_url)) {
            hideLoadDialog();
            // The message is wrapped in an Exception for the base class's error handling.
            doError(new Exception(errorMsg));
        }
    }


}
