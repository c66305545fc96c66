/*
 * Shows one event's detail screen: it reads the event id from the launching intent, requests the
 * event's user list, and requests the detail through getListData or a tab refresh. successResult
 * sorts every network response by its endpoint path string. A detail response fills the text, the
 * map marker, the photo grid, the audio list, the handling log and eventHandleAccessDto. Three
 * tabs (log, tag, supervise) share one panel: setTab switches the visible list and underline, and
 * btnShowProcess picks the action buttons from currentTab and the access flags. Action buttons
 * open other screens with the event id or post urge and report requests. Audio attachments are
 * measured off the main thread and then played one at a time through the single mMediaPlayer,
 * whose state is mirrored in each RecordAudioBean's isPlay flag.
 */
package com.unicom.eventmodule.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.ImagePagerActivity;
import com.unicom.commonui.activity.ImgRecyclerGridAndListActivity;
import com.unicom.commonui.adapter.RecordAudioRecyclerAdapter;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.R2;
import com.unicom.eventmodule.adapter.EventLogRecyclerAdapter;
import com.unicom.eventmodule.adapter.EventSuperviseRecyclerAdapter;
import com.unicom.eventmodule.adapter.EventTagRecyclerAdapter;
import com.unicom.eventmodule.model.DetailSuperviseBean;
import com.unicom.eventmodule.model.DetailSuperviseListDataResp;
import com.unicom.eventmodule.model.DetailTagListDataResp;
import com.unicom.eventmodule.model.EventDetailBeanResp;
import com.unicom.eventmodule.model.EventHandleAccessDto;
import com.unicom.eventmodule.model.EventUserResp;
import com.unicom.eventmodule.model.HandleInfoBean;
import com.unicom.eventmodule.model.ProcessPeopleBean;
import com.unicom.eventmodule.model.event.RefreshEventDetail;
import com.unicom.eventmodule.model.event.RefreshEventList;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.network.open.listener.GWResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDetailActivity extends ImgRecyclerGridAndListActivity implements GWResponseListener {
	/**
	 * Assigned to the current screen in initUi.
	 */
	public static EventDetailActivity instance = null;

	/**
	 * Each tab adapter is created lazily; while one is null its tab's list has never loaded, and
	 * setTab uses that to trigger the first fetch.
	 */
	private EventLogRecyclerAdapter eventLogRecyclerAdapter;
	private EventTagRecyclerAdapter eventTagRecyclerAdapter;
	private EventSuperviseRecyclerAdapter eventSuperviseRecyclerAdapter;

	@BindView(R2.id.ll_info)
	LinearLayout llInfo;
	@BindView(R2.id.ll_log)
	LinearLayout llLog;
	@BindView(R2.id.tv_id)
	TextView tvId;
	@BindView(R2.id.mapView)
	TextureMapView mMapView;
	@BindView(R2.id.tv_info)
	TextView tvInfo;
	@BindView(R2.id.rv_log)
	RecyclerView rvLog;
	@BindView(R2.id.rv_tag)
	RecyclerView rvTag;
	@BindView(R2.id.rv_supervise)
	RecyclerView rvSupervise;

	@BindView(R2.id.main_ll)
	LinearLayout mainLl;

	@BindView(R2.id.tv_location)
	TextView tvLocation;
	@BindView(R2.id.tv_select)
	TextView tvSelect;

	@BindView(R2.id.iv_top_line)
	ImageView iv_top_line;
	@BindView(R2.id.ll_btn)
	LinearLayout llBtn;
	@BindView(R2.id.btn_tag)
	Button btnTag;
	@BindView(R2.id.btn_supervise)
	Button btnSupervise;
	@BindView(R2.id.btn_urge_or_end)
	Button btnUrgeOrEnd;
	@BindView(R2.id.btn_action)
	Button btnAction;
	@BindView(R2.id.btn_report)
	Button btnReport;
	@BindView(R2.id.btn_report_self)
	Button btnReportSelf;
	@BindView(R2.id.tv_log)
	TextView tvLog;
	@BindView(R2.id.tv_tag)
	TextView tvTag;
	@BindView(R2.id.tv_supervise)
	TextView tvSupervise;
	@BindView(R2.id.ll_other)
	LinearLayout llOther;
	@BindView(R2.id.view_log)
	View viewLog;
	@BindView(R2.id.view_supervise)
	View viewSupervise;
	@BindView(R2.id.view_tag)
	View viewTag;

	/**
	 * Access flags taken from the last detail response; null until a detail with flags arrives,
	 * and btnShowProcess does nothing while it is null.
	 */
	private EventHandleAccessDto eventHandleAccessDto;
	/**
	 * 0 is the log tab, 1 the tag tab, 2 the supervise tab; only setTab writes it.
	 */
	private int currentTab;

	private BaiduMap mBaiduMap;

	private ArrayList<RecordAudioBean> audioList = new ArrayList<>();
	private MediaPlayer mMediaPlayer = null;

	/**
	 * True while an attachment is meant to be playing; playAudio and stopPlaying each flip it
	 * rather than set it.
	 */
	private boolean isPlaying = false;

	private String eventId;
	/**
	 * Last detail response; eventReport, the urge branch and btnShowProcess read it, so they need
	 * a detail to have loaded first.
	 */
	private EventDetailBeanResp.EventDetailBeanData totleData;
	/**
	 * Process list from the detail; the urge branch picks its target by the index process - 1.
	 */
	private List<ProcessPeopleBean> processPeopleBeans;

	/**
	 * Runs on the main thread whenever a RefreshEventDetail is posted, and reloads the tab named
	 * in the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshEvent(RefreshEventDetail refresh) {
		refresh(refresh.tab);
	}

	/**
	 * Switches to the tab, then requests its data again; any value other than 0, 1 or 2 only
	 * changes currentTab and requests nothing.
	 */
	private void refresh(int tab) {
		setTab(tab);
		if (tab == 0) {
			getEventDetail(eventId);
		} else if (tab == 1) {
			getEventTagList();
		} else if (tab == 2) {
			getEventSuperviseList();
		}
	}

	/**
	 * Each branch sets all three lists, labels and underlines, so exactly one tab looks selected;
	 * llLog holds the log area for tab 0 and llOther is shared by tabs 1 and 2. The tag and
	 * supervise lists are fetched here only on the first visit, while their adapter is still null.
	 */
	private void setTab(int tab) {
		currentTab = tab;
		int colorBlue = ContextCompat.getColor(getContext(), R.color.colorPrimary);
		int colorBlack = ContextCompat.getColor(getContext(), R.color.text_black);
		if (tab == 0) {
			rvLog.setVisibility(View.VISIBLE);
			rvTag.setVisibility(View.GONE);
			rvSupervise.setVisibility(View.GONE);
			tvLog.setTextColor(colorBlue);
			viewLog.setVisibility(View.VISIBLE);
			tvTag.setTextColor(colorBlack);
			viewTag.setVisibility(View.GONE);
			tvSupervise.setTextColor(colorBlack);
			viewSupervise.setVisibility(View.GONE);
			llLog.setVisibility(View.VISIBLE);
			llOther.setVisibility(View.GONE);
		} else if (tab == 1) {
			rvLog.setVisibility(View.GONE);
			rvTag.setVisibility(View.VISIBLE);
			rvSupervise.setVisibility(View.GONE);
			tvLog.setTextColor(colorBlack);
			viewLog.setVisibility(View.GONE);
			tvTag.setTextColor(colorBlue);
			viewTag.setVisibility(View.VISIBLE);
			tvSupervise.setTextColor(colorBlack);
			viewSupervise.setVisibility(View.GONE);
			llLog.setVisibility(View.GONE);
			llOther.setVisibility(View.VISIBLE);
			if (eventTagRecyclerAdapter == null) {
				getEventTagList();
			}
		} else if (tab == 2) {
			rvLog.setVisibility(View.GONE);
			rvTag.setVisibility(View.GONE);
			rvSupervise.setVisibility(View.VISIBLE);
			tvLog.setTextColor(colorBlack);
			viewLog.setVisibility(View.GONE);
			tvTag.setTextColor(colorBlack);
			viewTag.setVisibility(View.GONE);
			tvSupervise.setTextColor(colorBlue);
			viewSupervise.setVisibility(View.VISIBLE);
			llLog.setVisibility(View.GONE);
			llOther.setVisibility(View.VISIBLE);
			if (eventSuperviseRecyclerAdapter == null) {
				getEventSuperviseList();
			}
		}
	}

	/**
	 * Pull-to-refresh and load-more are off for the base list, which here holds the audio
	 * attachments.
	 */
	@Override
	public boolean isShowRefresh() {
		return false;
	}

	@Override
	public boolean isShowLoadMore() {
		return false;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.event_activity_detail;
	}

	/**
	 * initUi runs before the base initialization, so the map is set up and the user list is
	 * requested first.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {
		initUi();
		super.initView(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The id is read before super.onCreate so it is already set during the base setup; the
		// launching intent must carry an extras bundle, or getExtras() returns null and this line
		// throws.
		setNeedOnBus(true);
		eventId = getIntent().getExtras().getString("id");
		super.onCreate(savedInstanceState);
	}

	/**
	 * The loading dialog is shown only when the network is available; otherwise only a toast
	 * appears and no request is made here. The map starts at zoom 14.5 with zoom controls hidden,
	 * and its status-change listener methods are empty.
	 */
	private void initUi() {
		EventDetailActivity.instance = this;
		if (CommonUtils.isNetworkEnable(getContext())) {
			showLoadDialog();
			getEventUserList(eventId);
		} else {
			showToast("当前网络不可用，请检查网络配置！");
		}
		mMapView.showZoomControls(false);// 隐藏缩放控件
		mMapView.removeViewAt(1);// 隐藏百度地图版权
		mBaiduMap = mMapView.getMap();
		MapStatus mMapStatus = new MapStatus.Builder().zoom(14.5f).build();// 构建地图的状态信息
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);// 更新地图状态
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus status) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus status, int reason) {

			}

			@Override
			public void onMapStatusChange(MapStatus status) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus status) {

			}
		});
	}

	@Override
	public void finish() {
		// Every exit through finish posts RefreshEventList on the default bus before the screen
		// closes.
		EventBus.getDefault().post(new RefreshEventList());
		super.finish();
	}

	/**
	 * Tab labels switch the tab and recompute the buttons; the two report buttons send level 1
	 * (report to self) or 2; each remaining button first needs a non-empty eventId and shows a
	 * toast otherwise.
	 */
	@OnClick({R2.id.tv_supervise, R2.id.tv_log, R2.id.tv_tag, R2.id.btn_tag, R2.id.btn_supervise, R2.id.btn_urge_or_end, R2.id.btn_action, R2.id.btn_report, R2.id.btn_report_self})
	public void onViewClicked(View view) {
		int viewId = view.getId();
		if (viewId == R.id.tv_log) {
			setTab(0);
			btnShowProcess();
		} else if (viewId == R.id.tv_tag) {
			setTab(1);
			btnShowProcess();
		} else if (viewId == R.id.tv_supervise) {
			setTab(2);
			btnShowProcess();
		} else if (viewId == R.id.btn_report_self) {
			eventReport(1);
		} else if (viewId == R.id.btn_report) {
			eventReport(2);
		} else if (viewId == R.id.btn_tag) {
			if (eventId == null || "".equals(eventId)) {
				showToast("没有获取到事件id，请退出稍后重试~");
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("id", eventId);
			intent.putExtras(bundle);
			intent.setClass(getContext(), EventTagActivity.class);
			startActivity(intent);
		} else if (viewId == R.id.btn_supervise) {
			if (eventId == null || "".equals(eventId)) {
				showToast("没有获取到事件id，请退出稍后重试~");
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("id", eventId);
			intent.putExtras(bundle);
			intent.setClass(getContext(), EventSuperviseActivity.class);
			startActivity(intent);
		} else if (viewId == R.id.btn_action) {
			if (eventId == null || "".equals(eventId)) {
				showToast("没有获取到事件id，请退出稍后重试~");
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("id", eventId);
			// btnAction is only made visible by btnShowProcess once eventHandleAccessDto is set,
			// so the flag read here comes from the loaded detail.
			bundle.putBoolean("canDelay", eventHandleAccessDto.isPostponable());
			intent.putExtras(bundle);
			intent.setClass(getContext(), EventDealActivity.class);
			startActivity(intent);
		} else if (viewId == R.id.btn_urge_or_end) {
			if (eventId == null || "".equals(eventId)) {
				showToast("没有获取到事件id，请退出稍后重试~");
				return;
			}
			// With the end right the button opens the close screen; otherwise it urges the person
			// at the current step, taken from totleData.
			if (eventHandleAccessDto.isCanEnd()) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("id", eventId);
				intent.putExtras(bundle);
				intent.setClass(getContext(), EventEndActivity.class);
				startActivity(intent);
			} else {
				int process = totleData.getProcess();
				// For example process 2 sends the urge to processPeopleBeans.get(1); process 0 or
				// below has no one to urge and only shows a toast.
				if (process > 0) {
					String targer_id = "" + processPeopleBeans.get(process - 1).getMan_id();
					EventApiManager.urge(this, eventId, targer_id);
				} else {
					showToast("没有可催的人");
				}
			}
		}
	}

	/**
	 * Builds the form from the loaded detail, so totleData must be set; photo and audio strings
	 * are added only when non-empty. Level 1 posts to the toSelf path, level 2 to the plain report
	 * path, and any other level returns before any request. The response comes back in
	 * successResult under the same path string.
	 */
	public void eventReport(int level) {

		Map<String, String> formMap = new HashMap<>();
		formMap.put("eventId", totleData.getId() + "");
		formMap.put("longitude", totleData.getLongitude() + "");
		formMap.put("latitude", totleData.getLatitude() + "");
		formMap.put("level", level + "");
		formMap.put("content", totleData.getContent());
		if (!TextUtils.isEmpty(totleData.getPhotos_before())) {
			formMap.put("photoFiles", totleData.getPhotos_before());
		}
		if (!TextUtils.isEmpty(totleData.getAudios())) {
			formMap.put("audioFiles", totleData.getAudios());
		}
		formMap.put("report_time", totleData.getReport_time());
		formMap.put("resource", "1");
		formMap.put("type", totleData.getTypeCode());
		formMap.put("water_body", totleData.getReach_id());
		formMap.put("water_body_type", totleData.getWaterBodytype() + "");

		String url = "";
		if (level == 1) {
			url = "apievent/report/app/toSelf";
		} else if (level == 2) {
			url = "apievent/report/app";
		} else {
			return;
		}
		NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, formMap, Long.class, url);
	}

	/**
	 * The map view's lifecycle is forwarded from the activity's resume, pause and destroy.
	 */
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
		// The map is destroyed first; stopPlaying then releases any player and clears the
		// keep-screen-on flag.
		mMapView.onDestroy();
		super.onDestroy();
		stopPlaying();
	}

	/**
	 * Report, report-self and handle buttons appear only on tab 0, tag only on tab 1 and supervise
	 * only on tab 2, each also needing its access flag. The urge/end button is visible only with
	 * the end right on tab 0, labelled for closing; in every other case it stays hidden, whether
	 * or not its label is set to urge. The non-end branch reads totleData, so a detail must have
	 * loaded.
	 */
	private void btnShowProcess() {
		if (eventHandleAccessDto == null) {
			return;
		}
		if (eventHandleAccessDto.isCanReportSelf() && currentTab == 0) {
			btnReportSelf.setVisibility(View.VISIBLE);
		} else {
			btnReportSelf.setVisibility(View.GONE);
		}
		if (eventHandleAccessDto.isCanReport() && currentTab == 0) {
			btnReport.setVisibility(View.VISIBLE);
		} else {
			btnReport.setVisibility(View.GONE);
		}
		if (eventHandleAccessDto.isCanHandle() && currentTab == 0) {
			btnAction.setVisibility(View.VISIBLE);
		} else {
			btnAction.setVisibility(View.GONE);
		}
		if (eventHandleAccessDto.isCanEnd()) {
			if (currentTab == 0) {
				btnUrgeOrEnd.setVisibility(View.VISIBLE);
				btnUrgeOrEnd.setText("结案");
			} else {
				btnUrgeOrEnd.setVisibility(View.GONE);
				btnUrgeOrEnd.setText("结案");
			}
		} else {
			int process = totleData.getProcess();
			if (eventHandleAccessDto.isCanSee() && process > 0) {
				btnUrgeOrEnd.setVisibility(View.GONE);
				btnUrgeOrEnd.setText("催一下");
			} else {
				btnUrgeOrEnd.setVisibility(View.GONE);
			}
		}
		if (eventHandleAccessDto.isCanSupervise() && currentTab == 2) {
			btnSupervise.setVisibility(View.VISIBLE);
		} else {
			btnSupervise.setVisibility(View.GONE);
		}
		if (eventHandleAccessDto.isCanTag() && currentTab == 1) {
			btnTag.setVisibility(View.VISIBLE);
		} else {
			btnTag.setVisibility(View.GONE);
		}
	}

	/**
	 * 执行网络请求-获取事件详情数据
	 */
	public void getEventDetail(String id) {
		// Unlike the tag and supervise lists, this request does not open the loading dialog
		// itself.
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put("id", id);
		NetworkServiceUtil.getInstance().getApiService().commonGet(this, queryMap, EventDetailBeanResp.EventDetailBeanData.class, "apievent/detail");
	}

	/**
	 * 执行网络请求-获取事件督办数据
	 */
	public void getEventSuperviseList() {
		showLoadDialog();
		HashMap<String, String> queryMap = new HashMap<>();
		// The list endpoints take the key event_id, while the detail takes id and the user list
		// takes eventId.
		queryMap.put("event_id", eventId);
		NetworkServiceUtil.getInstance().getApiService().commonGet(this, queryMap, DetailSuperviseListDataResp.class, "apievent/supervise/list");
	}

	/**
	 * 执行网络请求-获取事件标记数据
	 */
	public void getEventTagList() {
		showLoadDialog();
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("event_id", eventId);
		NetworkServiceUtil.getInstance().getApiService().commonGet(this, queryMap, DetailTagListDataResp.class, "apievent/tag/list");
	}

	/**
	 * 执行网络请求-获取事件相关人员数据
	 */
	public void getEventUserList(String id) {
		// The response is only logged in successResult.
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put("eventId", id);
		NetworkServiceUtil.getInstance().getApiService().commonGet(this, queryMap, EventUserResp.EventUserData.class, "apievent/userList/app");
	}

	/**
	 * 在地图上撒点
	 */
	public void addMarkPoint(double mLatitude, double mLongitude) {
		// Clearing first keeps at most one marker on the map; the final update recentres on the
		// point without changing the zoom.
		mBaiduMap.clear();//清除地图上的覆盖物
		// 定义Maker坐标点
		LatLng point = new LatLng(mLatitude, mLongitude);
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.mipmap.ic_location_blue);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions()
				.position(point)
				.icon(bitmap);
		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
	}

	/**
	 * Runs on an IO thread from successResult because each synchronous prepare() reads a remote
	 * source. Every comma-separated entry gets a temporary MediaPlayer used only to read its
	 * duration and then released; a failed prepare is printed and the entry is still added. Each
	 * entry starts with isPlay 0 and with its path as its name.
	 */
	private void setAudioTime(String audioStr) {
		String[] audios = audioStr.split(",");
		audioList.clear();
		for (int i = 0; i < audios.length; i++) {
			Logger.i("音频" + i + "---" + audios[i] + "---时间：");
			MediaPlayer mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(audios[i]);
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
			RecordAudioBean recordAudioBean = new RecordAudioBean();
			recordAudioBean.setFilePath(audios[i]);
			recordAudioBean.setName(audios[i]);
			recordAudioBean.setIsPlay(0);

			long time = mediaPlayer.getDuration();
			recordAudioBean.setTime(time);
			mediaPlayer.release();
			audioList.add(recordAudioBean);
		}
	}

	/**
	 * Three cases. Tapping an idle item while another plays stops the player and starts the tapped
	 * one. Tapping the playing item stops it. Tapping while nothing plays starts the tapped item.
	 * Example: item 0 plays and item 2 is tapped; isPlaying is set false, playback starts, the
	 * toggle makes it true, and the flags become 0,0,1.
	 */
	private void playAudio(final RecordAudioBean recordAudioBean, final int position) {
		if (recordAudioBean.getIsPlay() == 0 && isPlaying) {
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer = null;
			}
			isPlaying = false;
			onPlay(recordAudioBean, isPlaying);
		} else if (recordAudioBean.getIsPlay() == 1 && isPlaying) {
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
				mMediaPlayer = null;
			}
		} else {
			onPlay(recordAudioBean, isPlaying);
		}
		// After the toggle, true marks only the tapped position as playing and false clears every
		// flag.
		isPlaying = !isPlaying;
		if (isPlaying) {
			for (int i = 0; i < audioList.size(); i++) {
				if (i == position) {
					audioList.get(position).setIsPlay(1);
				} else {
					audioList.get(i).setIsPlay(0);
				}
			}
		} else {
			for (int i = 0; i < audioList.size(); i++) {
				audioList.get(i).setIsPlay(0);
			}
		}
		getCurListAdapter().notifyDataSetChanged();
	}

	// 停止当前播放，再播放所选音频
	private void onPlay(RecordAudioBean option, boolean isPlaying) {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
			mMediaPlayer = null;
		}
		startPlaying(option);
	}

	/**
	 * prepare() is synchronous, so it blocks until the source is ready or throws. On an
	 * IOException the player is released and nulled, and the method returns before the completion
	 * listener or the keep-screen-on flag is set.
	 */
	private void startPlaying(RecordAudioBean option) {
		mMediaPlayer = new MediaPlayer();
		try {
			mMediaPlayer.setDataSource(getContext(), Uri.parse(option.getFilePath()));
			mMediaPlayer.prepare();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mMediaPlayer.start();
				}
			});
		} catch (IOException e) {
			Log.e("TAG", "prepare() failed");
			mMediaPlayer.release();
			mMediaPlayer = null;
			return;
		}
		// 播放结束后重置列表的播放状态
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				for (int i = 0; i < audioList.size(); i++) {
					audioList.get(i).setIsPlay(0);
				}
				getCurListAdapter().notifyDataSetChanged();
				stopPlaying();
			}
		});
		// Keeps the screen on while audio plays; stopPlaying clears the flag.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void pausePlaying() {
		mMediaPlayer.pause();
	}

	private void resumePlaying() {
		mMediaPlayer.start();
	}

	private void stopPlaying() {
		// Works whether or not a player exists, but always flips isPlaying and clears the screen
		// flag.
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.reset();
			mMediaPlayer.release();
		}
		mMediaPlayer = null;
		isPlaying = !isPlaying;
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * 接口数据更新
	 */
	@Override
	public void successResult(Serializable serializable, String methord, int requestcode, int responsecode) {
		// The dialog is hidden for every endpoint. The methord string equals the path passed to
		// the request, and that path picks the branch below.
		hideLoadDialog();
		if (methord.equals("apievent/supervise/list")) {
			DetailSuperviseListDataResp superviseListDataResp = (DetailSuperviseListDataResp) serializable;
			// The supervise adapter is built on its first response and then only gets new data.
			if (eventSuperviseRecyclerAdapter == null) {
				initSuperviseRecycler();
			}
			eventSuperviseRecyclerAdapter.setNewData(superviseListDataResp.getList());
		} else if (methord.equals("apievent/tag/list")) {
			DetailTagListDataResp tagListDataResp = (DetailTagListDataResp) serializable;
			if (eventTagRecyclerAdapter == null) {
				initTagRecycler();
			}
			eventTagRecyclerAdapter.setNewData(tagListDataResp.getList());
		} else if (methord.equals("apievent/urge")) {
			ToastUtils.show(getContext(), "催一下成功");
		} else if (methord.equals("apievent/userList/app")) {
			EventUserResp.EventUserData eventUserData = (EventUserResp.EventUserData) serializable;
			Logger.i("用户列表详情：---" + eventUserData.toString());
		} else if (methord.equals("apievent/detail")) {
			// A null detail returns early and leaves every view as it was.
			totleData = (EventDetailBeanResp.EventDetailBeanData) serializable;
			if (totleData == null) {
				return;
			}
			processPeopleBeans = totleData.getProcessList();
			tvId.setText("事件编号：" + totleData.getId());
			tvLocation.setText("" + totleData.getRiver());
			tvSelect.setText("" + totleData.getType());
			if (totleData.getContent() == null) {
				tvInfo.setText("");
			} else {
				tvInfo.setText(totleData.getContent());
			}
			String picStr = totleData.getPhotos_before();
			String audioStr = totleData.getAudios();
			addMarkPoint(totleData.getLatitude(), totleData.getLongitude());
			Logger.i("事件详情：---" + totleData.toString());

			// Photos are comma-separated URLs copied into the inherited imgUris; with an empty
			// string the grid is not refreshed and keeps what it showed before.
			if (!TextUtils.isEmpty(picStr)) {
				String[] pics = picStr.split(",");
				imgUris.clear();
				for (int i = 0; i < pics.length; i++) {
					imgUris.add(pics[i]);
				}
				doSucGrid(imgUris);
			}

			if (!TextUtils.isEmpty(audioStr)) {
				// Measuring durations blocks on each source, so setAudioTime runs on an IO thread
				// and the list is shown on the main thread once it finishes.
				Observable.create(new ObservableOnSubscribe<Object>() {
					@Override
					public void subscribe(ObservableEmitter<Object> e) throws Exception {
						setAudioTime(audioStr);
						e.onNext(true);
						e.onComplete();
					}
				})
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io()) //IO（新建线程后台执行）
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(Object o) throws Exception {
								doSucList(audioList, 10000);
							}
						});
			}

			List<HandleInfoBean> handleList = new ArrayList<>();
			handleList = totleData.getHandleList();

			if (handleList == null || handleList.size() == 0) {
				iv_top_line.setVisibility(View.GONE);
			} else {
				iv_top_line.setVisibility(View.VISIBLE);
			}
			if (eventLogRecyclerAdapter == null) {
				initlogRecycler();
			}
			eventLogRecyclerAdapter.setNewData(handleList);
			// The final divider visibility follows the adapter's item count after the new data is
			// set.
			if (eventLogRecyclerAdapter.getItemCount() > 0) {
				iv_top_line.setVisibility(View.VISIBLE);
			} else {
				iv_top_line.setVisibility(View.GONE);
			}

			eventHandleAccessDto = totleData.getEventHandleAccessDto();
			// Without access flags the buttons keep their previous visibility.
			if (eventHandleAccessDto == null) {
				return;
			}
			btnShowProcess();
		}
		// 上报
		if (methord.equals("apievent/report/app") || methord.equals("apievent/report/app/toSelf")) {
			// A successful report reloads the log tab, which requests the detail again so the
			// buttons follow the new access flags.
			Toast.makeText(getContext(), "处理成功！", Toast.LENGTH_LONG).show();
			refresh(0);
			hideLoadDialog();
		}
	}

	@Override
	public void errorResult(Serializable serializable, String methord, int requestcode, int responsecode, String errMemo) {
		// Every failed request hides the dialog and shows errMemo; concatenation turns a null
		// message into the text "null".
		hideLoadDialog();
		ToastUtils.show(getContext(), "" + errMemo);
	}

	@Override
	public BaseQuickAdapter getListAdapter() {
		// The base list built from this adapter shows the audio attachments that doSucList
		// receives.
		return new RecordAudioRecyclerAdapter(false);
	}

	@Override
	public void listItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Row taps and child-view taps both toggle playback for the same position.
		RecordAudioBean recordAudioBean = (RecordAudioBean) adapter.getData().get(position);
		playAudio(recordAudioBean, position);
	}

	@Override
	public void listItemClick(BaseQuickAdapter adapter, View view, int position) {
		RecordAudioBean recordAudioBean = (RecordAudioBean) adapter.getData().get(position);
		playAudio(recordAudioBean, position);
	}

	@Override
	public void getListData() {
		// Reloading the base list means fetching the whole detail again.
		getEventDetail(eventId);
	}

	@Override
	public String getNewTitle() {
		return "问题详情";
	}

	/**
	 * A log row's pic string is split on commas; the first, second or third picture view opens
	 * ImagePagerActivity with that one URL, but only when the split has that many entries. An
	 * empty string still splits into one empty entry. The activity starts as a new task because of
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public void initlogRecycler() {
		eventLogRecyclerAdapter = new EventLogRecyclerAdapter();
		eventLogRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				List<HandleInfoBean> modelList = adapter.getData();
				String picStr = modelList.get(position).getPic();
				List<String> handlePicsList = Arrays.asList(picStr.split(","));// 处置图片的Strings
				int resID = view.getId();// 当前view的资源id
				if (handlePicsList.size() > 0) {
					if (resID == R.id.tv_picture_one) {
						Intent intent = new Intent(EventDetailActivity.this, ImagePagerActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putString("img_urls", handlePicsList.get(0));
						intent.putExtras(bundle);
						EventDetailActivity.this.startActivity(intent);
					}
					if (handlePicsList.size() > 1) {
						if (resID == R.id.tv_picture_two) {
							Intent intent = new Intent(EventDetailActivity.this, ImagePagerActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putString("img_urls", handlePicsList.get(1));
							intent.putExtras(bundle);
							EventDetailActivity.this.startActivity(intent);
						}
						if (handlePicsList.size() > 2) {
							if (resID == R.id.tv_picture_three) {
								Intent intent = new Intent(EventDetailActivity.this, ImagePagerActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putString("img_urls", handlePicsList.get(2));
								intent.putExtras(bundle);
								EventDetailActivity.this.startActivity(intent);
							}
						}
					}
				}
			}
		});
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rvLog.setLayoutManager(manager);
		rvLog.setAdapter(eventLogRecyclerAdapter);
	}

	/**
	 * Tag rows have no click handling; the adapter only lists them.
	 */
	public void initTagRecycler() {
		eventTagRecyclerAdapter = new EventTagRecyclerAdapter();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rvTag.setLayoutManager(manager);
		rvTag.setAdapter(eventTagRecyclerAdapter);
	}

	/**
	 * Only the feedback button in a supervise row reacts; it opens the feedback screen with that
	 * row's supervise id as a string.
	 */
	public void initSuperviseRecycler() {
		eventSuperviseRecyclerAdapter = new EventSuperviseRecyclerAdapter();
		eventSuperviseRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				List<DetailSuperviseBean> originList = adapter.getData();
				int viewId = view.getId();
				if (viewId == R.id.btn_feedback) {
					Intent intent1 = new Intent(EventDetailActivity.this, SuperviseFeedbackActivity.class);
					intent1.putExtra("superviseId", String.valueOf(originList.get(position).getSupervise_id()));
					startActivity(intent1);
				}
			}
		});
		LinearLayoutManager manager = new LinearLayoutManager(this);
		rvSupervise.setLayoutManager(manager);
		rvSupervise.setAdapter(eventSuperviseRecyclerAdapter);
	}
}
