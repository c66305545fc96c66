/*
 * Base screen for paged lists of patrol records. It loads each RecordListResp page into the
 * inherited list with a page size of 30, and shows the empty view only when the first page is
 * empty. A tap on a row's submit button opens LogReportActivity to report that record; every other
 * child tap or row tap opens RecordDetailActivity. Both screens receive the current category.
 */
package com.unicom.riverpatrol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrol.R2;
import com.unicom.riverpatrol.adapter.RiverPatrolRecordRecyclerAdapter;
import com.unicom.riverpatrol.model.RecordItemResp;
import com.unicom.riverpatrol.model.RecordListResp;

import java.io.Serializable;
import java.util.List;

/**
 * 巡查记录列表页
 */
public abstract class BaseRecordRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

	@BindView(R2.id.emptyview)
	public View emptyView;

	protected static final int PAGE_SIZE = 30;

	/**
	 * Defaults to 0. It is passed to the adapter and to both target screens. The adapter gets
	 * whatever value it holds when getAdapter runs.
	 */
	protected int category = 0;

	@Override
	protected void initRecyclerView(RecyclerView recyclerView) {
		super.initRecyclerView(recyclerView);
		Context context = getContext();
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context,
				getResources().getColor(com.unicom.riverpatrol.R.color.line), DeviceUtil.dp2px(context, 1.0)));
	}

	@Override
	public void successResult(Serializable apiResp, String method, int code, int flag) {
		hideLoadDialog();
		RecordListResp recordListResp = (RecordListResp) apiResp;
		List<RecordItemResp> bizList = recordListResp.getList();
		doSuc(bizList, PAGE_SIZE);
		// For example, an empty page 3 keeps the empty view hidden because the earlier rows remain
		// in the list.
		if (getPageIndex() == 1 && bizList.isEmpty()) {
			// 第一页，并且没数据，显示空布局
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void errorResult(Serializable apiResp, String method, int code, int flag, String errMsg) {
		hideLoadDialog();
		// The "" prefix makes a null errMsg display as the text "null".
		ToastUtils.show(getContext(), "" + errMsg);
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		// Receives this activity, the current category and the flag true.
		return new RiverPatrolRecordRecyclerAdapter(this, category, true);

	}

	@Override
	public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The view id is compared with the riverpatrol module's btn_submit id; any other child
		// view falls through to the detail screen.
		if (view.getId() == com.unicom.riverpatrol.R.id.btn_submit) {
			//点击了上报
			RecordItemResp recordItemResp = (RecordItemResp) adapter.getData().get(position);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The report screen receives the river name, the track detail id under "logId" and the
			// record's own id under "id", all as strings.
			bundle.putString("riverName", "" + recordItemResp.getRiverName());
			bundle.putInt("category", category);
			bundle.putString("logId", "" + recordItemResp.getTrackDetailId());
			bundle.putString("id", "" + recordItemResp.getId());
			intent.putExtras(bundle);
			intent.setClass(this, LogReportActivity.class);
			startActivity(intent);
		}else {
			itemClickProcess(adapter,position);
		}
	}

	@Override
	public void itemClick(BaseQuickAdapter adapter, View view, int position) {
		itemClickProcess(adapter,position);
	}

	/**
	 * 条目点击的处理
	 * @param adapter
	 * @param position
	 */
	private void itemClickProcess(BaseQuickAdapter adapter, int position) {
		RecordItemResp recordItemResp = (RecordItemResp) adapter.getData().get(position);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Unlike the report screen, "id" here carries the track detail id, while the record's own
		// id is sent as an int under "riverId".
		bundle.putString("id", "" + recordItemResp.getTrackDetailId());
		bundle.putInt("category", category);
		bundle.putInt("riverId", recordItemResp.getId());
		intent.putExtras(bundle);
		intent.setClass(getContext(), RecordDetailActivity.class);
		startActivity(intent);
	}
}
