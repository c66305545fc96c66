/*
 * Task list fragment for temporary tasks. It sets the list type and the query type from its
 * arguments before the shared list view is built, and it reloads the list when a refresh event
 * arrives on the event bus.
 */
package com.unicom.taskmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.taskmodule.bean.event.TaskTemporayRecylerRefreshEventBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 临时任务列表
 */
public class TempFragment extends TaskRecyclerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super, so these values are in place when the parent builds its view.
        setNeedOnBus(true);
        type = TYPE_TEMP;
        // The fragment must be created with arguments; if there are none, getArguments() returns
        // null and this line throws.
        queryType = getArguments().getInt("queryType");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //临时任务详情关闭后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(TaskTemporayRecylerRefreshEventBean event) {
        refresh();
    }
}
