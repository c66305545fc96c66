/*
 * Drives a basin (river) picker bar. Tapping the select label fetches the basin list and opens a
 * popup. updateTopRegionView turns a SelectBasinEvent into a clickable breadcrumb row, and
 * regionCodeList is rebuilt alongside that row. Each breadcrumb label is tagged with its index in
 * that list, so a tap can build a shorter SelectBasinEvent and post it on the default EventBus.
 * The Activity is held only weakly, and every UI step first checks that it still exists.
 */
package com.unicom.region.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.baseui.BaseTopActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.R;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.BasinBean;
import com.unicom.region.model.BasinListResp;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.event.SelectBasinEvent;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiManager;
import com.unicom.region.widget.BasinRecyclerPopupWindow;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasinManagerUtil {
	/**
	 * Weak, so this helper does not keep the Activity from being collected; each callback re-reads
	 * it and does nothing once it is gone.
	 */
	private WeakReference<Activity> activityWR;
	private LinearLayout llArea;
	private TextView tvSelectArea;
	private View contentView;
	
	/**
	 * Basins currently shown in the breadcrumb, in level order; a label's tag is its index here,
	 * so the list and the views must be rebuilt together.
	 */
	private List<BasinBean> regionCodeList = new ArrayList<>();
	/**
	 * Starts true, becomes false after a three-to-five-level event is shown, and is reset by a
	 * first-level-only event; it decides what updateTopRegionView returns.
	 */
	private boolean isLastCity = true;
	/**
	 * Offset for mapping a clicked index to levels: with 1, index 0 is the first level, index 1
	 * the second, and so on.
	 */
	private int topLevel = 1;
	/**
	 * Passed unchanged into the popup and into every posted SelectBasinEvent.
	 */
	private boolean isAddressBook = false;

	public BasinManagerUtil(Activity context,View contentView,boolean isAddressBook) {
		this.activityWR = new WeakReference<>(context);
		this.contentView = contentView;
		this.isAddressBook = isAddressBook;
		
		llArea = (LinearLayout) contentView.findViewById(R.id.ll_basin);
		tvSelectArea = (TextView) contentView.findViewById(R.id.tv_select_basin);
		tvSelectArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Activity activity = activityWR.get();
				if (activity == null) {
					return;
				}
				
				if (activity instanceof BaseTopActivity) {
					((BaseTopActivity) activity).showLoadDialog();
				}
				
				// The loading dialog shown above is hidden in both the success and the error
				// callbacks, provided the Activity still exists.
				RegionApiManager.getBasinList(new GWResponseListener() {
					@Override
					public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
						Activity activity = activityWR.get();
						if (activity == null) {
							return;
						}
						if (activity instanceof BaseTopActivity) {
							((BaseTopActivity)activity).hideLoadDialog();
						}
					
						// Only the response for this path is cast to BasinListResp and shown; any
						// other path just closes the dialog.
						if (apiPath.equals("apibase/river/parent")) {
							BasinListResp listResp = (BasinListResp) serializable;
							showBasinPopup(listResp.getRiverList());
						}
						
						
					}

					@Override
					public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String errorMsg) {
						Activity activity = activityWR.get();
						if (activity == null) {
							return;
						}
						if (activity instanceof BaseTopActivity) {
							((BaseTopActivity)activity).hideLoadDialog();
						}
					}
				},"");
				
			}
		});
	}

	public BasinManagerUtil(Activity context,View contentView) {
		this(context,contentView,false);
	}

	/**
	 * Returns the id of the deepest non-null river as a string, checking from fifth down to first;
	 * a null event or an event with no river set yields an empty string.
	 */
	public String getRiverid(SelectBasinEvent basinEvent) {
		if (basinEvent == null) {
			return "";
		}
		
		if (basinEvent.curFifthRiver != null) {
			return "" + (basinEvent.curFifthRiver.getId());
		} else if (basinEvent.curFourthRiver != null){
			return "" + (basinEvent.curFourthRiver.getId());
		} else if (basinEvent.curThirdRiver != null) {
			return "" + (basinEvent.curThirdRiver.getId());
		} else if (basinEvent.curSecondRiver != null) {
			return "" + (basinEvent.curSecondRiver.getId());
		} else if (basinEvent.curFirstRiver != null) {
			return "" + basinEvent.curFirstRiver.getId();
		}
		
		return "";
	}
	
	/**
	 * Builds a slash-separated path that starts with 浙江, then adds the city, area, street and
	 * village names for each level that is set; a null event returns null.
	 */
	public String getRegion(SelectRegionEvent regionEvent) {
		if (regionEvent == null) {
			return null;
		}
		
		StringBuffer sbRegion = new StringBuffer();
		
		// Without a city the result is just 浙江, whatever the lower levels hold.
		if (regionEvent.curCityRegionResp == null) {
			sbRegion.append("浙江");
			return "浙江";
		} else {
			sbRegion.append("浙江");
			sbRegion.append("/");
		}
		
		if (regionEvent.curCityRegionResp != null) {
			sbRegion.append(regionEvent.curCityRegionResp.getName());
			sbRegion.append("/");
		}
		
		if (regionEvent.curAreaRegionResp != null) {
			sbRegion.append(regionEvent.curAreaRegionResp.getName());
			sbRegion.append("/");
		}
		
		if (regionEvent.curStreetRegionResp != null) {
			sbRegion.append(regionEvent.curStreetRegionResp.getName());
			sbRegion.append("/");
		}
		
		if (regionEvent.curVillageRegionResp != null) {
			sbRegion.append(regionEvent.curVillageRegionResp.getName());
			sbRegion.append("/");
		}
		
		// Drops the trailing slash that each appended level leaves, e.g. city A and area B give
		// 浙江/A/B.
		String region = sbRegion.toString();
		return region.substring(0, region.length()-1);
	}
	
	/**
	 * Returns isLeaf of the deepest set level, searching from village up to city; returns false
	 * when no level is set. The event must be non-null.
	 */
	public boolean isLeaf(SelectRegionEvent event) {
		boolean isLeaf = false;
		if (event.curVillageRegionResp != null) {
			isLeaf = event.curVillageRegionResp.isLeaf();
		} else if (event.curStreetRegionResp != null) {
			isLeaf = event.curStreetRegionResp.isLeaf();
		} else if (event.curAreaRegionResp != null) {
			isLeaf = event.curAreaRegionResp.isLeaf();
		} else if (event.curCityRegionResp != null) {
			isLeaf = event.curCityRegionResp.isLeaf();
		}
		return isLeaf;
	}
	
	/**
	 * Uses the same village-to-city search as isLeaf and returns that level, or null when none is
	 * set.
	 */
	public RegionResp getLastRegionResp(SelectRegionEvent event) {
		RegionResp lastRegionResp = null;
		if (event.curVillageRegionResp != null) {
			lastRegionResp = event.curVillageRegionResp;
		} else if (event.curStreetRegionResp != null) {
			lastRegionResp = event.curStreetRegionResp;
		} else if (event.curAreaRegionResp != null) {
			lastRegionResp = event.curAreaRegionResp;
		} else if (event.curCityRegionResp != null) {
			lastRegionResp = event.curCityRegionResp;
		}
		return lastRegionResp;
	}
	
	/**
	 * Rebuilds the breadcrumb and regionCodeList from the event; every level above the deepest one
	 * must be non-null, because each is added by name. Returns false only for a first-level-only
	 * event when isLastCity is still true. For example, a first-only event right after
	 * construction gives false, but after a third-level event it gives true. An event with no
	 * level set clears the row and returns true.
	 */
	public boolean updateTopRegionView(SelectBasinEvent event) {
		boolean isRefresh = true;
		llArea.removeAllViews();
		regionCodeList.clear();
		//当前有五级
		if (event.curFifthRiver != null) {
			addArea(event.curFirstRiver);
			addArea(event.curSecondRiver);
			addArea(event.curThirdRiver);
			addArea(event.curFourthRiver);
			addLastArea(event.curFifthRiver);
			isLastCity = false;
		} else if (event.curFourthRiver != null){
			addArea(event.curFirstRiver);
			addArea(event.curSecondRiver);
			addArea(event.curThirdRiver);
			addLastArea(event.curFourthRiver);
			isLastCity = false;
		} else if (event.curThirdRiver != null){
			addArea(event.curFirstRiver);
			addArea(event.curSecondRiver);
			addLastArea(event.curThirdRiver);
			isLastCity = false;
		} else if (event.curSecondRiver != null){
			// A two-level event leaves isLastCity unchanged.
			addArea(event.curFirstRiver);
			addLastArea(event.curSecondRiver);
		} else if (event.curFirstRiver != null){
			addFirstArea(event.curFirstRiver);
			isRefresh = isLastCity ? false : true;
			isLastCity = true;
		}
		return isRefresh;
	}
	
	/**
	 * A lone first level uses city_item, intermediate levels use area_item and the deepest level
	 * uses last_area_item. All three methods add the bean before tagging, so each tag equals the
	 * new item's index.
	 */
	private void addFirstArea(BasinBean riverResp) {
		Activity activity = activityWR.get();
		if (activity == null) {
			return;
		}
		View view = View.inflate(activity, R.layout.city_item, null);
		TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
		tv_area.setText(riverResp.getName());
		regionCodeList.add(riverResp);
		tv_area.setTag(regionCodeList.size() - 1);
		tv_area.setOnClickListener(getAreaClickListener());
		llArea.addView(view);
	}
	

	
	private void addArea(BasinBean riverResp) {
		Activity activity = activityWR.get();
		if (activity == null) {
			return;
		}
		View view = View.inflate(activity, R.layout.area_item, null);
		TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
		tv_area.setText(riverResp.getName());
		regionCodeList.add(riverResp);
		tv_area.setTag(regionCodeList.size() - 1);
		tv_area.setOnClickListener(getAreaClickListener());
		llArea.addView(view);
	}

	/**
	 * 添加最后一级的区域
	 */
	private void addLastArea(BasinBean riverResp) {
		Activity activity = activityWR.get();
		if (activity == null) {
			return;
		}
		View view = View.inflate(activity, R.layout.last_area_item, null);
		TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
		tv_area.setText(riverResp.getName());
		regionCodeList.add(riverResp);
		tv_area.setTag(regionCodeList.size() - 1);
		tv_area.setOnClickListener(getAreaClickListener());
		llArea.addView(view);
	}
	
	/**
	 * Each click builds an event holding levels 0 through the clicked index, taken from
	 * regionCodeList. For example, tag 2 with topLevel 1 sets first, second and third and leaves
	 * fourth and fifth null.
	 */
	private View.OnClickListener getAreaClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The tag is looked up in regionCodeList at click time, so it must still match the
				// latest rebuild.
				int position = (int) view.getTag();
				BasinBean curFirstRiver = null;
				BasinBean curSecondRiver = null;
				BasinBean curThirdRiver = null;
				BasinBean curFourthRiver = null;
				BasinBean curFifthRiver = null;
				//第一级
				if (position >=  topLevel - 1) {
					curFirstRiver = regionCodeList.get(0);
				}

				//第二级
				if (position >= topLevel) {
					curSecondRiver = regionCodeList.get(1);
				}

				//第三级
				if (position >= topLevel + 1) {
					curThirdRiver = regionCodeList.get(2);
				}

				//第四级
				if (position >= topLevel + 2) {
					curFourthRiver = regionCodeList.get(3);
				}
				
				//第五级
				if (position >= topLevel + 3) {
					curFifthRiver = regionCodeList.get(4);
				}
				
				
				EventBus.getDefault().post(new SelectBasinEvent(curFirstRiver, curSecondRiver,
						curThirdRiver, curFourthRiver, curFifthRiver, isAddressBook));
			}

		};

	}

	/**
	 * 选择流域popup
	 */
	private void showBasinPopup(List<BasinBean> list) {
		Activity activity = activityWR.get();
		if (activity == null) {
			return;
		}
		// The admin region code and name come from RegionGlobal and are passed to the popup
		// together with isAddressBook.
		String adminRegionCode = RegionGlobal.getInstance(activity).getAdminRegionCode();
		String adminRegion = RegionGlobal.getInstance(activity).getAdminRegion();
		BasinRecyclerPopupWindow menuWindow = new BasinRecyclerPopupWindow(activity, adminRegionCode,adminRegion,isAddressBook);
		menuWindow.popOutShadow(activity);
		View viewTemp = contentView.findViewById(R.id.ll_main);
		// Anchored at the bottom centre of ll_main in contentView; the list is handed over only
		// after the popup is shown.
		menuWindow.showAtLocation(viewTemp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		
		menuWindow.setData(list);
	}
	
}
