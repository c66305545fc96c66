/*
 * Reuses the add-spot form as a detail-and-edit screen. onCreate requests the spot's detail, and
 * successResult stores it and fills every field and facility list through showDetail. A later
 * submit goes through postDabble to the update call. Results from both calls arrive in the same
 * successResult and errorResult callbacks, told apart by API path, and any other path is passed on
 * to the parent's handling. mDetail stays null until the detail arrives, and postDabble does
 * nothing until then.
 */
package com.unicom.eventmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.unicom.eventmodule.R;
import com.unicom.eventmodule.adapter.DabbleAdapter;
import com.unicom.eventmodule.event.AddSuccessEvent;
import com.unicom.eventmodule.model.DabbleAddRequest;
import com.unicom.eventmodule.model.DabbleDetailModel;
import com.unicom.eventmodule.model.DabbleDetailRequest;
import com.unicom.eventmodule.model.DabblePositionModel;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 嬉水点详情：与新增同一表单，先查询详情填入，提交时调整该嬉水点
 */
public class EventDabbleDetailActivity extends EventAddDabbleActivity {

    /**
     * Spot id taken from the intent. It is sent in the detail query and again as the id of the
     * update request.
     */
    private int mId;
    /**
     * Detail from the server. It is null until the detail call succeeds, and it supplies the reach
     * and the original photos when saving.
     */
    private DabbleDetailModel.DataBean mDetail;

    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("reachId", "0");//所属河段等由详情返回后填入
        intent.putExtras(bundle);
        intent.setClass(context, EventDabbleDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras is read without a null check, so this screen must be started with newIntent or
        // an intent carrying the same bundle.
        mId = getIntent().getExtras().getInt("id");
        DabbleDetailRequest dabbleDetailRequest = new DabbleDetailRequest();
        dabbleDetailRequest.setId(mId);
        // The loading dialog stays up until one of the two callbacks for the detail path hides it.
        showLoadDialog();
        EventApiManager.dabbleDetail(this, dabbleDetailRequest);
    }

    @Override
    public String getNewTitle() {
        return "嬉水点详情";
    }

    @Override
    protected void postDabble(DabbleAddRequest dabbleAddRequest) {
        // Before the detail has loaded there is no reach or photo data to keep, so a submit at
        // that point sends nothing and shows no feedback.
        if (mDetail == null) {
            return;
        }
        dabbleAddRequest.setId(mId);
        // The reach id and name always come from the loaded detail, overwriting whatever the form
        // put into the request.
        dabbleAddRequest.setReachId(mDetail.getReachId());
        dabbleAddRequest.setReachName(mDetail.getReachName());
        if (dabbleAddRequest.getPhotos() == null) {//未重新上传照片时保留原照片
            dabbleAddRequest.setPhotos(mDetail.getPhotos());
        }
        EventApiManager.changeDabble(this, dabbleAddRequest);
    }

    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int resultCode) {
        // Each branch is picked by the exact API path string of the call that finished.
        if (apiPath.equals("apievent/dabblePlace/app/getDabblePlaceDetail")) {
            hideLoadDialog();
            // The result is cast straight to the detail's DataBean, so the detail call must
            // deliver that type.
            mDetail = (DabbleDetailModel.DataBean) result;
            showDetail(mDetail);
        } else if (apiPath.equals("apievent/dabblePlace/updateDabblePlace")) {
            GToast.getInsance().show((String) result);
            // After a successful update the screen closes and posts AddSuccessEvent for any
            // subscriber to react to.
            finish();
            EventBus.getDefault().post(new AddSuccessEvent());
        } else {
            super.successResult(result, apiPath, requestCode, resultCode);
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int code, String message) {
        // A failed detail load only hides the dialog and shows the message. mDetail stays null, so
        // later submits are ignored.
        if (apiPath.equals("apievent/dabblePlace/app/getDabblePlaceDetail")) {
            hideLoadDialog();
            GToast.getInsance().show(message);
        } else if (apiPath.equals("apievent/dabblePlace/updateDabblePlace")) {
            // Update failures go to doError, with the server message wrapped in an exception.
            doError(new Exception(message));
        } else {
            super.errorResult(result, apiPath, requestCode, code, message);
        }
    }

    private void showDetail(DabbleDetailModel.DataBean detail) {
        // Coordinates are copied into the inherited mLatitude and mLongitude fields instead of
        // being shown in a view.
        mLatitude = detail.getLatitude();
        mLongitude = detail.getLongitude();
        tvRiver.setText(detail.getReachName());
        textDabbleName.setText(detail.getName());
        textDabbleDes.setText(detail.getDescription());
        // Size types 1, 2 and 3 map to the three scale buttons. Any other value leaves the group's
        // check as it was.
        if (detail.getSizeType() == 1) {
            rgDabbleScale.check(R.id.rb_50_below);
        } else if (detail.getSizeType() == 2) {
            rgDabbleScale.check(R.id.rb_50_500_middle);
        } else if (detail.getSizeType() == 3) {
            rgDabbleScale.check(R.id.rb_500_more);
        }
        // Business status is a boolean, so one of the two buttons is always checked.
        rgOperatingMode.check(detail.isBusinessStatus() ? R.id.rb_yse : R.id.rb_no);
        // Place types 1 and 2 pick a button, and any other value leaves the group unchanged.
        if (detail.getPlaceType() == 1) {
            rgPlaceMode.check(R.id.rb_open_mode);
        } else if (detail.getPlaceType() == 2) {
            rgPlaceMode.check(R.id.rb_manage_mode);
        }

        // An empty photo string leaves the form's current photo list untouched.
        if (!TextUtils.isEmpty(detail.getPhotos())) {
            imgUris.clear();
            // Photos arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two entries.
            imgUris.addAll(Arrays.asList(detail.getPhotos().split(",")));
            if (imgUris.size() < MAX_IMG_COUNT) {
                imgUris.add(null);
            }
            getCurAdapter().notifyDataSetChanged();
        }

        // Positions index fixed rows in each adapter's data, so they depend on the order of those
        // rows. Only the last row of each group takes a custom name.
        setItem(warnAdapter, 0, detail.getSafetyWarningBoardNumNow(), null, detail.getSafetyWarningBoardPhotos());
        setItem(warnAdapter, 1, detail.getWarningSignNumNow(), null, detail.getWarningSignPhotos());
        setItem(warnAdapter, 2, detail.getWarningVoiceSystemNumNow(), null, detail.getWarningVoiceSystemPhotos());
        setItem(warnAdapter, 3, detail.getOtherWarningNumNow(), detail.getOtherWarningName(), detail.getOtherWarningPhotos());

        setItem(lifeSavingAdapter, 0, detail.getLifebuoyNumNow(), null, detail.getLifebuoyPhotos());
        setItem(lifeSavingAdapter, 1, detail.getLifelineNumNow(), null, detail.getLifelinePhotos());
        setItem(lifeSavingAdapter, 2, detail.getLifepoleNumNow(), null, detail.getLifepolePhotos());
        setItem(lifeSavingAdapter, 3, detail.getLifesuitNumNow(), null, detail.getLifesuitPhotos());
        setItem(lifeSavingAdapter, 4, detail.getLiferaftNumNow(), null, detail.getLiferaftPhotos());
        setItem(lifeSavingAdapter, 5, detail.getOtherLifesavingFacilitiesNumNow(),
                detail.getOtherLifesavingFacilitiesName(), detail.getOtherLifesavingFacilitiesPhotos());

        setItem(manageAdapter, 0, detail.getVideoSurveillanceNumNow(), null, detail.getVideoSurveillancePhotos());
        setItem(manageAdapter, 1, detail.getDroneNumNow(), null, detail.getDronePhotos());
        setItem(manageAdapter, 2, detail.getBroadcastNumNow(), null, detail.getBroadcastPhotos());
        setItem(manageAdapter, 3, detail.getOtherManagementFacilitiesNumNow(),
                detail.getOtherManagementFacilitiesName(), detail.getOtherManagementFacilitiesPhotos());

        setItem(mechanismAdapter, 0, detail.getBusinessRegimeNumNow(), null, detail.getBusinessRegimePhotos());
        setItem(mechanismAdapter, 1, detail.getManagementRegimeNumNow(), null, detail.getManagementRegimePhotos());
        setItem(mechanismAdapter, 2, detail.getOtherRegimesNumNow(), detail.getOtherRegimesName(), detail.getOtherRegimesPhotos());

        // Rows were changed in place, so each adapter is refreshed once after all of its rows are
        // set.
        warnAdapter.notifyDataSetChanged();
        lifeSavingAdapter.notifyDataSetChanged();
        manageAdapter.notifyDataSetChanged();
        mechanismAdapter.notifyDataSetChanged();
    }

    /**
     * 把详情中的一项设施填入对应的列表项
     */
    private void setItem(DabbleAdapter adapter, int position, int num, String name, String photos) {
        // The existing row object is fetched and mutated. A position past the end of the adapter's
        // data throws IndexOutOfBoundsException.
        DabblePositionModel item = adapter.getData().get(position);
        item.setNum(String.valueOf(num));
        if (name != null) {
            item.setName(name);
        }
        List<String> imgUrls = item.getImgUrls();
        // The list is cleared even when the detail has no photos, so images the form held before
        // never remain.
        imgUrls.clear();
        if (!TextUtils.isEmpty(photos)) {
            imgUrls.addAll(Arrays.asList(photos.split(",")));
        }
        // A null entry is appended only below the limit. With a limit of 3, two photos get a null
        // third entry, while three photos get none.
        if (imgUrls.size() < MAX_IMG_COUNT) {
            imgUrls.add(null);
        }
        // A row counts as selected when anything was recorded for it. Num 0 with no photos and no
        // name leaves it unselected, while num 0 with one photo selects it.
        item.setSelected(num > 0 || !TextUtils.isEmpty(photos) || !TextUtils.isEmpty(name));
    }
}
