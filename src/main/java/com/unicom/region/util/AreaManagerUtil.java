/*
 * Drives a breadcrumb strip of administrative regions inside a given content view and converts
 * selections to and from strings. Selections travel as SelectRegionEvent objects:
 * setSelectedRegion splits stored code and name strings into one, updateTopRegionView rebuilds the
 * strip from one, and tapping a crumb posts a new one on the default EventBus. Tapping the
 * select-area view loads the children of the fixed root code and opens a
 * RegionRecyclerPopupWindow. regionCodeList mirrors the crumbs in order, so each crumb's tag is
 * its index there, and topLevel, derived from the user's admin region, blocks taps on crumbs above
 * it.
 */
package com.unicom.region.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.baseui.BaseTopActivity;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.R;
import com.unicom.region.RegionGlobal;
import com.unicom.region.model.RegionListResp;
import com.unicom.region.model.RegionResp;
import com.unicom.region.model.event.SelectRegionEvent;
import com.unicom.region.network.RegionApiManager;
import com.unicom.region.network.RegionApiPath;
import com.unicom.region.widget.RegionRecyclerPopupWindow;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：区域管理
 */

public class AreaManagerUtil {

    /*** Area ***/
    private WeakReference<Activity> activityWR;
    /**
     * The view that starts a region fetch when tapped; it can be hidden and disabled at
     * construction.
     */
    private TextView tvSelectArea;
    private View contentView;
    /**
     * Container for the crumb views; it is emptied and refilled on every rebuild.
     */
    private LinearLayout llArea;
    /**
     * Regions shown as crumbs, in strip order; index i matches the tag on the i-th crumb's text
     * view. It is cleared whenever the strip is rebuilt.
     */
    private List<RegionResp> regionCodeList = new ArrayList<>(); //省市区列表

    /**
     * True when the last rebuild showed only a city; updateTopRegionView compares against it to
     * report whether a city-only event changes anything.
     */
    private boolean isLastCity = true;
    /**
     * Crumb index bound taken from the admin region code count; taps at positions below topLevel -
     * 1 are ignored. It stays 1 when no admin region is stored.
     */
    private int topLevel = 1; //最顶级的市级或者区级
    private boolean isVisibleSelected;
    /**
     * Copied into every event and popup this class creates; in address book mode the admin
     * region's last level is dropped and topLevel is lowered by one.
     */
    private boolean isAddressBook = false;

    /**
     * content must contain ll_area and tv_select_area, and ll_main for the popup. The activity is
     * held weakly so that pending callbacks do not keep it alive; every use checks for null and
     * returns early.
     */
    public AreaManagerUtil(Activity activity, View content, boolean isAddressBook, boolean hideSelectArea) {
        activityWR = new WeakReference<>(activity);
        contentView = content;
        this.isAddressBook = isAddressBook;

        llArea = contentView.findViewById(R.id.ll_area);
        tvSelectArea = contentView.findViewById(R.id.tv_select_area);
        // Disabling as well as hiding means the click listener below cannot fire for this view.
        if (hideSelectArea){
            tvSelectArea.setVisibility(View.GONE);
            tvSelectArea.setEnabled(false);
        }
        tvSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up again at click time because it may have been collected
                // since construction.
                final Activity activity = activityWR.get();
                if (activity == null) {
                    return;
                }
                // Only BaseTopActivity hosts get a loading dialog; other activities show nothing
                // while the request runs.
                if (activity instanceof BaseTopActivity) {
                    ((BaseTopActivity) activity).showLoadDialog();
                }
                RegionApiManager.getRegionCodeList(new GWResponseListener() {

                    @Override
                    public void successResult(Serializable data, String apiPath, int requestCode, int responseCode) {
                        // Checked again in the callback because the reply can arrive after the
                        // activity is gone; the dialog is hidden before anything else happens.
                        final Activity activity = activityWR.get();
                        if (activity == null) {
                            return;
                        }
                        if (activity instanceof BaseTopActivity) {
                            ((BaseTopActivity) activity).hideLoadDialog();
                        }

                        // Only replies tagged with the region-code path open the popup; a reply
                        // with any other path just closes the dialog.
                        if (apiPath.equals(RegionApiPath.GET_REGION_CODE_LIST_PATH)) {

                            RegionListResp resp = (RegionListResp) data;
                            showRegionPopup(resp.getRegionCode());
                        }
                    }

                    @Override
                    public void errorResult(Serializable data, String apiPath, int requestCode, int errorCode, String errorMsg) {
                        final Activity activity = activityWR.get();
                        if (activity == null) {
                            return;
                        }
                        // A failure only dismisses the loading dialog; no message is shown.
                        if (activity instanceof BaseTopActivity) {
                            ((BaseTopActivity) activity).hideLoadDialog();
                        }
                    }
                }, "330000000000");

            }
        });

        // Runs last because it clears and fills llArea, which must already be looked up.
        setSelectedAdminRegion();
    }

    /**
     * Joins codes into a comma list that starts with the fixed root code and then adds each
     * non-null level from city down. A null event gives null, and an event with no city gives the
     * root code alone. Example: city code A and area code B give root,A,B.
     */
    public String getRegionCode(SelectRegionEvent regionEvent) {
        if (regionEvent == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        if (regionEvent.curCityRegionResp == null) {
            sb.append("330000000000");
            return sb.toString();
        }
        sb.append("330000000000");
        sb.append(",");
        if (regionEvent.curCityRegionResp != null) {
            sb.append(regionEvent.curCityRegionResp.getCode());
            sb.append(",");
        }
        if (regionEvent.curAreaRegionResp != null) {
            sb.append(regionEvent.curAreaRegionResp.getCode());
            sb.append(",");
        }
        if (regionEvent.curStreetRegionResp != null) {
            sb.append(regionEvent.curStreetRegionResp.getCode());
            sb.append(",");
        }
        if (regionEvent.curVillageRegionResp != null) {
            sb.append(regionEvent.curVillageRegionResp.getCode());
            sb.append(",");
        }

        String regionCode = sb.toString();
        // Every appended code leaves a trailing comma and at least the root is present, so cutting
        // the last character removes exactly that comma.
        return regionCode.substring(0, regionCode.length() - 1);

    }

    /**
     * Builds the matching name path with slash separators, starting with the fixed leading name,
     * under the same null and no-city rules as getRegionCode. Example: city X and county Y give
     * the leading name, X and Y joined by slashes.
     */
    public String getRegion(SelectRegionEvent regionEvent) {
        if (regionEvent == null) {
            return null;
        }
        StringBuffer sbRegion = new StringBuffer();

        if (regionEvent.curCityRegionResp == null) {
            sbRegion.append("浙江");
            return sbRegion.toString();
        }
        sbRegion.append("浙江");
        sbRegion.append("/");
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

        String region = sbRegion.toString();
        return region.substring(0, region.length() - 1);
    }

    /**
     * Returns the leaf flag of the deepest non-null level, checking village, street, area and then
     * city; false when all four are null. event itself must not be null.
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
     * Uses the same deepest-first search as isLeaf but returns the region object itself, or null
     * when no level is set.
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
     * Normal mode, with the select-area view left visible.
     */
    public AreaManagerUtil(Activity activity, View view) {
        this(activity, view, false, false);
    }

    /**
     * Reads the user's admin region code and name strings from RegionGlobal and shows them as the
     * starting selection; nothing happens if either is empty. topLevel becomes the code count
     * minus one, or minus two in address book mode. Example: four codes give topLevel 3, so crumbs
     * at index 0 and 1 ignore taps; address book mode gives 2, which frees index 1.
     */
    public void setSelectedAdminRegion() {

        Activity activity = activityWR.get();
        if (activity == null) {
            return;
        }

        String adminRegionCode = RegionGlobal.getInstance(activity).getAdminRegionCode();
        String adminRegion = RegionGlobal.getInstance(activity).getAdminRegion();
        if (TextUtils.isEmpty(adminRegionCode) || TextUtils.isEmpty(adminRegion)) {
            return;
        }
        String[] adminRegionCodeArr = adminRegionCode.split(",");
        String[] adminRegionArr = adminRegion.split("/");

        topLevel = adminRegionCodeArr.length - 1;

        if (isAddressBook) { //通讯录 控制topLevel
            topLevel = topLevel - 1;
        }

        // The last code and name are kept so that address book mode can strip that level from the
        // strings below.
        String lastRegionCode = adminRegionCodeArr[adminRegionCodeArr.length - 1];
        String lastRegion = adminRegionArr[adminRegionArr.length - 1];

        // The strings actually displayed are read through the application context of the current
        // top activity.
        Context appContext = BaseTopTopActivity.getTopActivity().getApplicationContext();
        String regionCode = RegionGlobal.getInstance(appContext).getAdminRegionCode();
        String region = RegionGlobal.getInstance(appContext).getAdminRegion();

        if (isAddressBook) {
            // Drops the last level, for example codes r,a,b become r,a and names R/A/B become R/A
            // when b and B are last.
            regionCode = regionCode.replace("," + lastRegionCode, "");
            region = region.replace("/" + lastRegion, "");
        }

        setSelectedRegion(regionCode, region);
    }

    /**
     * Turns parallel comma-separated codes and slash-separated names into a SelectRegionEvent and
     * redraws the strip. Index 0 is the root and is skipped; indexes 1 to 4 become city, area,
     * street and village. The name count decides how many levels are built, so the code list needs
     * at least as many entries. Example: three names give city and area only.
     */
    public void setSelectedRegion(String regionCode, String region) {

        llArea.removeAllViews();
        regionCodeList.clear();

        String[] regionCodeArr = regionCode.split(",");
        String[] regionArr = region.split("/");

        int len = regionArr.length;

        RegionResp curCityRegionResp = null;
        if (len > 1) {
            curCityRegionResp = new RegionResp();
            curCityRegionResp.setCode(regionCodeArr[1]);
            curCityRegionResp.setName(regionArr[1]);
        }

        RegionResp curAreaRegionResp = null;
        if (len > 2) {
            curAreaRegionResp = new RegionResp();
            curAreaRegionResp.setCode(regionCodeArr[2]);
            curAreaRegionResp.setName(regionArr[2]);
        }

        RegionResp curStreetRegionResp = null;
        if (len > 3) {
            curStreetRegionResp = new RegionResp();
            curStreetRegionResp.setCode(regionCodeArr[3]);
            curStreetRegionResp.setName(regionArr[3]);
        }

        RegionResp curVillageRegionResp = null;
        if (len > 4) {
            curVillageRegionResp = new RegionResp();
            curVillageRegionResp.setCode(regionCodeArr[4]);
            curVillageRegionResp.setName(regionArr[4]);
        }

        updateTopRegionView(new SelectRegionEvent(curCityRegionResp, curAreaRegionResp, curStreetRegionResp, curVillageRegionResp, isAddressBook));

    }

    //获取上一个区域管理
    public SelectRegionEvent rollbackLastLevel(SelectRegionEvent event) {
        // Copies the event and clears the deepest of village, street and area; a city-only event
        // is copied unchanged, and the input event is never modified. The copy redraws the strip,
        // and null is returned when updateTopRegionView reports no change, which happens when a
        // city was already the last level shown.
        SelectRegionEvent newEvent = new SelectRegionEvent(event.curCityRegionResp, event.curAreaRegionResp, event.curStreetRegionResp, event.curVillageRegionResp, event.isAddressBook);
        if (event.curVillageRegionResp != null) {
            newEvent.curVillageRegionResp = null;
        } else if (event.curStreetRegionResp != null) {
            newEvent.curStreetRegionResp = null;
        } else if (event.curAreaRegionResp != null) {
            newEvent.curAreaRegionResp = null;
        }
        if (!updateTopRegionView(newEvent)) {
            return null;
        } else {
            return newEvent;
        }
    }

    /**
     * Rebuilds the crumb strip: levels above the deepest use area_item, the deepest uses
     * last_area_item, and a city alone uses city_item. Levels above the deepest must be non-null
     * because their names are read. It returns false only when a city-only event follows an
     * earlier city-only rebuild. An event with no levels leaves the strip empty, returns true and
     * keeps isLastCity unchanged.
     */
    public boolean updateTopRegionView(SelectRegionEvent event) {
        boolean isRefresh = true;
        llArea.removeAllViews();
        regionCodeList.clear();
        if (event.curVillageRegionResp != null) {
            addArea(event.curCityRegionResp);
            addArea(event.curAreaRegionResp);
            addArea(event.curStreetRegionResp);
            addLastArea(event.curVillageRegionResp);
            isLastCity = false;
        } else if (event.curStreetRegionResp != null) {
            addArea(event.curCityRegionResp);
            addArea(event.curAreaRegionResp);
            addLastArea(event.curStreetRegionResp);
            isLastCity = false;
        } else if (event.curAreaRegionResp != null) {
            addArea(event.curCityRegionResp);
            addLastArea(event.curAreaRegionResp);
            isLastCity = false;
        } else if (event.curCityRegionResp != null) {
            addFirstArea(event.curCityRegionResp);
            // isLastCity is read before it is reassigned, so this compares against the previous
            // rebuild.
            if (isLastCity) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }

            isLastCity = true;
        }

        return isRefresh;
    }

    /**
     * Inflates one crumb, appends the region to regionCodeList and tags the text view with its new
     * index, which the click listener reads back. Adding before tagging is what makes size - 1
     * equal the crumb's index. If the activity is gone nothing is added, so the list and the strip
     * stay in step.
     */
    private void addFirstArea(RegionResp regionResp) {
        Activity activity = activityWR.get();
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.city_item, null);
        TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_area.setText(regionResp.getName());
        regionCodeList.add(regionResp);
        tv_area.setTag(regionCodeList.size() - 1);
        tv_area.setOnClickListener(getAreaClickListener());
        llArea.addView(view);
    }

    /**
     * Same as addFirstArea but uses the area_item layout for intermediate crumbs.
     */
    private void addArea(RegionResp regionResp) {
        Activity activity = activityWR.get();
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.area_item, null);
        TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_area.setText(regionResp.getName());
        regionCodeList.add(regionResp);
        tv_area.setTag(regionCodeList.size() - 1);
        tv_area.setOnClickListener(getAreaClickListener());
        llArea.addView(view);
    }

    /**
     * Same as addFirstArea but uses last_area_item for the deepest crumb.
     */
    private void addLastArea(RegionResp regionResp) {
        Activity activity = activityWR.get();
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.last_area_item, null);
        TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_area.setText(regionResp.getName());
        regionCodeList.add(regionResp);
        tv_area.setTag(regionCodeList.size() - 1);
        tv_area.setOnClickListener(getAreaClickListener());
        llArea.addView(view);
    }

    /**
     * Each crumb gets its own listener that turns the tapped index into a selection cut at that
     * level and posts it. Example: tapping index 1 posts city and area from regionCodeList with
     * street and village left null.
     */
    private View.OnClickListener getAreaClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int position = (Integer) v.getTag();
                // Crumbs above the admin level cannot be chosen; with topLevel 3, taps on indexes
                // 0 and 1 return here.
                if (position < topLevel-1) {
                    return;
                }

                RegionResp curCityRegionResp = null;
                RegionResp curAreaRegionResp = null;
                RegionResp curStreetRegionResp = null;
                RegionResp curVillageRegionResp = null;

                if (position >= 0) {
                    curCityRegionResp = regionCodeList.get(0);
                }

                if (position >= 1) {
                    curAreaRegionResp = regionCodeList.get(1);
                }

                if (position >= 2) {
                    curStreetRegionResp = regionCodeList.get(2);
                }

                if (position >= 3) {
                    curVillageRegionResp = regionCodeList.get(3);
                }

                // This listener does not redraw the strip itself; it only posts the new selection.
                EventBus.getDefault().post(new SelectRegionEvent(curCityRegionResp, curAreaRegionResp, curStreetRegionResp, curVillageRegionResp, isAddressBook));
            }
        };
    }

    /**
     * Opens the region picker for the fetched child list, passing in the stored admin region
     * strings and the address book flag. popOutShadow is called first, then the window is shown at
     * the bottom centre of ll_main, and only after that is its data set.
     */
    private void showRegionPopup(List<RegionResp> list) {
        final Activity activity = activityWR.get();
        if (activity == null) {
            return;
        }
        String adminRegionCode = RegionGlobal.getInstance(activity).getAdminRegionCode();
        String adminRegion = RegionGlobal.getInstance(activity).getAdminRegion();
        RegionRecyclerPopupWindow menuWindow = new RegionRecyclerPopupWindow(activity, adminRegionCode, adminRegion, isAddressBook);
        menuWindow.popOutShadow(activity);
        View viewTemp = contentView.findViewById(R.id.ll_main);
        menuWindow.showAtLocation(viewTemp, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow.setData(list);
    }

}
