/*
 * Collects a new water play spot record and submits it as one DabbleAddRequest: name, scale,
 * description, main photos, river reach, coordinates, and per-item counts and photos in four
 * facility lists. Each list is a DabbleAdapter over DabblePositionModel rows from ModelUtils; a
 * row toggles on and off, and its image strip ends in a null placeholder that opens the picture
 * picker. Chosen images go through onActivityResult to uploadImags, which compresses them with
 * Luban and hands each file to the inherited uploader. Each uploaded address comes back later as
 * an UploadPicAndAudioEvent, which report handles on the main thread. That event names no target,
 * so mCategory and mPosition, set when the strip is tapped, decide which row receives it, or the
 * main photo field when mCategory is 0. dabblePositionAdd then reads every row by fixed index into
 * the request and posts it, and successResult closes the screen and broadcasts AddSuccessEvent.
 */
package com.unicom.eventmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.ImagePagerActivity;
import com.unicom.baseui.PicSelectActivity;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.adapter.DabbleAdapter;
import com.unicom.eventmodule.adapter.DabbleOnLick;
import com.unicom.eventmodule.event.AddSuccessEvent;
import com.unicom.eventmodule.model.DabbleAddRequest;
import com.unicom.eventmodule.model.DabblePositionModel;
import com.unicom.eventmodule.model.LocationRiverList;
import com.unicom.eventmodule.network.EventApiManager;
import com.unicom.eventmodule.util.ModelUtils;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for creating a water play spot. MAX_IMG_COUNT, REQUEST_ADD_IMG, imgUris, audioList and
 * fileUploadUtil are inherited. As a GWResponseListener it receives the replies of the reach list
 * and add requests, told apart by API path.
 */
public class EventAddDabbleActivity extends ImgRecyclerGridActivity implements GWResponseListener {
    @BindView(R.id.rv_warn)
    RecyclerView recycleWarn;
    @BindView(R.id.rv_lifesaving)
    RecyclerView recycleLifeSaving;
    @BindView(R.id.rv_manage)
    RecyclerView recycleManage;
    @BindView(R.id.rv_mechanism)
    RecyclerView recycleMechanism;
    @BindView(R.id.btn_commit)
    Button btnCommit;//提交数据


    @BindView(R.id.rb_50_below)
    RadioGroup rgDabbleScale;//水点规模
    @BindView(R.id.rb_yes_or_no)
    RadioGroup rgOperatingMode;//是否运营模式

    @BindView(R.id.text_dabble_name)
    EditText textDabbleName;//水点名称
    @BindView(R.id.text_dabble_des)
    EditText textDabbleDes;//水点描述
    @BindView(R.id.nsview)
    NestedScrollView nsViwe;

    @BindView(R.id.text_river_name)
    TextView tvRiver; //所属河段

    @BindView(R.id.btn_river)
    RelativeLayout btnRiver; //点击出河段
    @BindView(R.id.view_mechanism)
    LinearLayoutCompat viewMechanism;

    @BindView(R.id.rb_open_mode )
    RadioGroup rgPlaceMode;//开放管理

    /**
     * Filled from the launching intent and sent unchanged as BigDecimal values; nothing on this
     * screen edits them.
     */
    double mLatitude;
    double mLongitude;
    /**
     * riverName and mReachId start from the intent and are replaced together when a reach is
     * picked in onAnimator; both go into the request.
     */
    private String riverName;
    private int mReachId;
    /**
     * Category of the row whose image strip was last tapped: 11, 22, 33 or 44 pick the warning,
     * life-saving, management or mechanism adapter in report and setImage, and 0 marks an upload
     * of main photos.
     */
    private int mCategory;
    /**
     * Row index inside the adapter chosen by mCategory; report uses it to find the row that gets
     * the uploaded image address.
     */
    private int mPosition;
    /**
     * Holds the latest uploaded main photo address; while it is empty no photos field is set on
     * the request.
     */
    private String mMainImgStr = "";
    private int sizeType;//1.50m以下 2.50m~500m 3.500m以上
    /**
     * Stays false until the operating-mode group selects the yes button, and is sent as is.
     */
    private boolean isBusinessStatus;//机制是否运营模式
    private int placeType;//机制开放模式，0为未选择

    /**
     * Reach names shown by the picker in onAnimator, built in successResult in the same order as
     * locationRiver's list.
     */
    List<String> mLocationRiver;
    LocationRiverList locationRiver;//后台返回的数据

    /**
     * Passed to PicSelectActivity by setImage so the picker offers the album.
     */
    @Override
    public boolean isShowAlbum() {
        return true;
    }

    /**
     * Packs the launch arguments under the keys onCreate reads back. The Double arguments are
     * unboxed by putDouble, so a null would throw. reachID must be text that Integer.parseInt
     * accepts, or onCreate fails.
     */
    public static Intent newIntent(Context context, Double latitude, Double longitude,
                                   String reachName, String reachID) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("reachName", reachName);
        bundle.putString("reachId", reachID);
        intent.putExtras(bundle);
        intent.setClass(context, EventAddDabbleActivity.class);
        return intent;
    }


    private final int REQUEST_CHILD_IMG_ITEM = 666;//子列表添加图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place while the base class creates the
        // screen; report only receives upload results if this activity is on the event bus.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
        mLatitude = getIntent().getExtras().getDouble("latitude");
        mLongitude = getIntent().getExtras().getDouble("longitude");
        riverName = getIntent().getExtras().getString("reachName");
        // Integer.parseInt throws on a missing or non-numeric reachId, so the launcher must supply
        // digits, e.g. "12" gives 12.
        mReachId = Integer.parseInt(getIntent().getExtras().getString("reachId"));
        // The reach label shows the name from the intent until another reach is picked.
        tvRiver.setText(riverName);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_add_dabble;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Base setup runs first, then the four lists and radio groups are wired; the commit button
        // builds and posts the request straight away with no field checks here.
        super.initView(savedInstanceState);
        initRecycleData();
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dabblePositionAdd();
            }
        });

        btnRiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Receives one uploaded image address per event on the main thread. It places the address
     * using mCategory and mPosition as they stand when the event arrives, not as they were when
     * the upload began.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(UploadPicAndAudioEvent event) {
        // Each branch does the same to a different adapter: insert the new address, then drop the
        // placeholder once the strip is over the limit.
        if (mCategory == 11) {//轮循，找到对应的item，刷新
            DabblePositionModel itemWarn = warnAdapter.getData().get(mPosition);
            // Inserting at size minus one keeps the null placeholder last; with a strip of [a,
            // null] the new address b gives [a, b, null].
            itemWarn.getImgUrls().add(itemWarn.getImgUrls().size() - 1, event.logPic);
            int lastPosition = itemWarn.getImgUrls().size() - 1;
            String img = itemWarn.getImgUrls().get(lastPosition);
            // Once the strip holds more entries than MAX_IMG_COUNT the trailing null is removed,
            // so no add slot shows; with a limit of 3, [a, b, c, null] becomes [a, b, c].
            if (img == null && itemWarn.getImgUrls().size() > MAX_IMG_COUNT) {
                itemWarn.getImgUrls().remove(lastPosition);
            }
            warnAdapter.notifyDataSetChanged();
        } else if (mCategory == 22) {
            DabblePositionModel itemLifesaving = lifeSavingAdapter.getData().get(mPosition);
            itemLifesaving.getImgUrls().add(itemLifesaving.getImgUrls().size() - 1, event.logPic);
            int lastPosition = itemLifesaving.getImgUrls().size() - 1;
            String img = itemLifesaving.getImgUrls().get(lastPosition);
            if (img == null && itemLifesaving.getImgUrls().size() > MAX_IMG_COUNT) {
                itemLifesaving.getImgUrls().remove(lastPosition);
            }
            lifeSavingAdapter.notifyDataSetChanged();
        } else if (mCategory == 33) {
            DabblePositionModel itemManage = manageAdapter.getData().get(mPosition);
            itemManage.getImgUrls().add(itemManage.getImgUrls().size() - 1, event.logPic);
            int lastPosition = itemManage.getImgUrls().size() - 1;
            String img = itemManage.getImgUrls().get(lastPosition);
            if (img == null && itemManage.getImgUrls().size() > MAX_IMG_COUNT) {
                itemManage.getImgUrls().remove(lastPosition);
            }
            manageAdapter.notifyDataSetChanged();
        } else if (mCategory == 44) {
            DabblePositionModel item = mechanismAdapter.getData().get(mPosition);
            item.getImgUrls().add(item.getImgUrls().size() - 1, event.logPic);
            int lastPosition = item.getImgUrls().size() - 1;
            String img = item.getImgUrls().get(lastPosition);
            if (img == null && item.getImgUrls().size() > MAX_IMG_COUNT) {
                item.getImgUrls().remove(lastPosition);
            }
            mechanismAdapter.notifyDataSetChanged();
        }else {
            mMainImgStr = event.logPic;
        }


    }

    /**
     * Handles results from the strip picker and from the inherited main image grid; nothing
     * happens unless the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // The picker returns a single path under photo_path; an empty or missing path is
            // ignored.
            if (requestCode == REQUEST_CHILD_IMG_ITEM && data != null) {//子列表单张图片处理
                String filePath = data.getStringExtra("photo_path");
                if (!TextUtils.isEmpty(filePath)) {
                    // All four categories wrap the one path in a list and upload it. mCategory is
                    // left as the tap set it so report can route the reply; any other value
                    // uploads nothing.
                    if (mCategory == 11) {
                        List<String> itemStr = new ArrayList<String>();
                        itemStr.add(filePath);
                        uploadImags(itemStr);
                    } else if (mCategory == 22) {
                        List<String> itemStr = new ArrayList<String>();
                        itemStr.add(filePath);
                        uploadImags(itemStr);
                    } else if (mCategory == 33) {
                        List<String> itemStr = new ArrayList<String>();
                        itemStr.add(filePath);
                        uploadImags(itemStr);
                    } else if (mCategory == 44) {
                        List<String> itemStr = new ArrayList<String>();
                        itemStr.add(filePath);
                        uploadImags(itemStr);
                    }
                }
            }
            // Clearing mCategory before uploading imgUris sends every reply from this batch to the
            // else branch of report, where it is taken as a main photo.
            if(requestCode == REQUEST_ADD_IMG){
                mCategory = 0;
                uploadImags(imgUris);
            }
        }

    }

    /**
     * Handles taps inside a row's image strip, where position is the row and childPostion the
     * image index. mCategory must already name the row's adapter, which the onItemChildClick
     * callbacks set just before calling here.
     */
    private void setImage(BaseQuickAdapter childAdapter, View view, int position, int childPostion) {
        String pic = (String) childAdapter.getData().get(childPostion);
        if (view.getId() == R.id.iv_img) {
            // Only the null placeholder opens the picker; tapping an existing image does nothing
            // in this method.
            if (pic == null) {
                Intent intent = new Intent(getContext(), PicSelectActivity.class);
                intent.putExtra("need_resize", false);
                intent.putExtra("isShowCamera", isShowCamera());
                intent.putExtra("isShowAlbum", isShowAlbum());
                startActivityForResult(intent, REQUEST_CHILD_IMG_ITEM);
            }
        } else if (view.getId() == R.id.fl_delete) {
            // Deleting is skipped when the inherited isEditable reports false.
            if (!isEditable()) {
                return;
            }
            if (mCategory == 11) {
                DabblePositionModel itemWarn = warnAdapter.getData().get(position);
                itemWarn.getImgUrls().remove(childPostion);
                int lastPosition = itemWarn.getImgUrls().size() - 1;
                String img = itemWarn.getImgUrls().get(lastPosition);
                // Removing an image can leave a strip without an add slot. A null is appended when
                // the last entry is an image and room remains; with a limit of 3, deleting b from
                // [a, b, c] gives [a, c] and then [a, c, null].
                if (img != null && itemWarn.getImgUrls().size() < MAX_IMG_COUNT) {
                    itemWarn.getImgUrls().add(null);
                }
                warnAdapter.setData(position, itemWarn);
                warnAdapter.notifyDataSetChanged();
            } else if (mCategory == 22) {
                DabblePositionModel itemLifesaving = lifeSavingAdapter.getData().get(position);
                itemLifesaving.getImgUrls().remove(childPostion);
                int lastPosition = itemLifesaving.getImgUrls().size() - 1;
                String img = itemLifesaving.getImgUrls().get(lastPosition);
                if (img != null && itemLifesaving.getImgUrls().size() < MAX_IMG_COUNT) {
                    itemLifesaving.getImgUrls().add(null);
                }
                lifeSavingAdapter.setData(position, itemLifesaving);
                lifeSavingAdapter.notifyDataSetChanged();
            } else if (mCategory == 33) {
                DabblePositionModel itemManage = manageAdapter.getData().get(position);
                itemManage.getImgUrls().remove(childPostion);
                int lastPosition = itemManage.getImgUrls().size() - 1;
                String img = itemManage.getImgUrls().get(lastPosition);
                if (img != null && itemManage.getImgUrls().size() < MAX_IMG_COUNT) {
                    itemManage.getImgUrls().add(null);
                }
                manageAdapter.setData(position, itemManage);
                manageAdapter.notifyDataSetChanged();
            } else if (mCategory == 44) {
                DabblePositionModel item = mechanismAdapter.getData().get(position);
                item.getImgUrls().remove(childPostion);
                int lastPosition = item.getImgUrls().size() - 1;
                String img = item.getImgUrls().get(lastPosition);
                if (img != null && item.getImgUrls().size() < MAX_IMG_COUNT) {
                    item.getImgUrls().add(null);
                }
                mechanismAdapter.setData(position, item);
                mechanismAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a comma-separated list of the row's image entries for ImagePagerActivity and opens it
     * at childPosition.
     */
    private void checkImg(DabblePositionModel item, int childPosition) {
        StringBuffer picSB = new StringBuffer();
        for (int i = 0; i < item.getImgUrls().size() - 1; i++) {
            picSB.append(item.getImgUrls().get(i));
            picSB.append(",");
        }
        // The last entry is added without a trailing comma, and a null entry is appended as the
        // text null. The list must hold at least one entry, since the entry at size minus one is
        // read without a check.
        picSB.append(item.getImgUrls().get(item.getImgUrls().size() - 1));

        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("img_urls", picSB.toString());
        bundle.putInt("position", childPosition);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * One adapter per facility list; the click handlers and dabblePositionAdd look rows up in
     * these by position.
     */
    DabbleAdapter warnAdapter;
    DabbleAdapter lifeSavingAdapter;
    DabbleAdapter manageAdapter;
    DabbleAdapter mechanismAdapter;

    /**
     * Wires the scale group, the four facility lists and the two mechanism radio groups. Each list
     * gets a callback for image strip taps, its starting rows from ModelUtils, and a row toggle.
     */
    private void initRecycleData() {
        nsViwe.setNestedScrollingEnabled(false);
        // Maps the checked button to sizeType 1, 2 or 3; until one of these is checked sizeType
        // stays 0 and dabblePositionAdd leaves the size out.
        rgDabbleScale.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId ==R.id.rb_50_below) {
                sizeType=1;
            } else if (checkId == R.id.rb_50_500_middle){
                sizeType=2;
            }else if (checkId == R.id.rb_500_more){
                sizeType=3;
            }
        });
        //警示标志牌
        warnAdapter = new DabbleAdapter(this, new DabbleOnLick() {
            @Override
            public void onDabbleInput(int position, String textNumInput, String textNameInput) {

            }

            // Records which adapter and row were tapped before handing off, so a later upload
            // reply or delete is applied to this row.
            @Override
            public void onItemChildClick(BaseQuickAdapter childAdapter, View view, int position,
                                         int childPostion, EditText name, EditText num) {
                DabblePositionModel itemWarn = warnAdapter.getData().get(
                    position);
                mCategory = itemWarn.getCategory();
                mPosition = position;
                setImage(childAdapter, view, position, childPostion);
            }
        });
        recycleWarn.setAdapter(warnAdapter);
        warnAdapter.setNewData(ModelUtils.warnList());
        // Toggles the tapped row; turning a row off wipes it back to its starting state so
        // dabblePositionAdd sends a zero count and no photos for it.
        warnAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DabblePositionModel itemWarn = (DabblePositionModel) adapter.getData().get(position);
            if (itemWarn.isSelected()) {
                itemWarn.getImgUrls().clear();
                // A single null leaves the add placeholder as the only strip entry. This is also
                // why dabblePositionAdd only sends photos when a strip has more than one entry.
                itemWarn.getImgUrls().add(null);
                itemWarn.setSelected(false);
                itemWarn.setName("");
                // The count is reset to the text 0 rather than to empty text, since
                // dabblePositionAdd passes every count to Integer.parseInt.
                itemWarn.setNum("0");

                adapter.setData(position, itemWarn);
            } else {
                itemWarn.setSelected(true);
                adapter.setData(position, itemWarn);
            }
        });

        //救生设施
        lifeSavingAdapter = new DabbleAdapter(this, new DabbleOnLick() {
            @Override
            public void onDabbleInput(int position, String textNumInput, String textNameInput) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter childAdapter, View view, int position, int childPostion, EditText name, EditText num) {
                DabblePositionModel itemLifesaving = lifeSavingAdapter.getData().get(position);
                mCategory = itemLifesaving.getCategory();
                mPosition = position;
                setImage(childAdapter, view, position, childPostion);
            }
        });
        recycleLifeSaving.setAdapter(lifeSavingAdapter);
        lifeSavingAdapter.setNewData(ModelUtils.lifesavingList());

        // Same toggle as the warning list, but this one also refreshes the whole list after
        // setData.
        lifeSavingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DabblePositionModel itemLifesaving = (DabblePositionModel) adapter.getData().get(position);
            if (itemLifesaving.isSelected()) {
                itemLifesaving.getImgUrls().clear();
                itemLifesaving.getImgUrls().add(null);
                itemLifesaving.setSelected(false);
                itemLifesaving.setName("");
                itemLifesaving.setNum("0");
                lifeSavingAdapter.setData(position, itemLifesaving);
                lifeSavingAdapter.notifyDataSetChanged();
            } else {
                itemLifesaving.setSelected(true);
                lifeSavingAdapter.setData(position, itemLifesaving);
                lifeSavingAdapter.notifyDataSetChanged();
            }

        });

        //管理设施
        manageAdapter = new DabbleAdapter(this, new DabbleOnLick() {
            @Override
            public void onDabbleInput(int position, String textNumInput, String textNameInput) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter childAdapter, View view, int position, int childPostion, EditText name, EditText num) {
                DabblePositionModel itemManage = manageAdapter.getData().get(position);
                mCategory = itemManage.getCategory();
                mPosition = position;
                setImage(childAdapter, view, position, childPostion);
            }
        });
        recycleManage.setAdapter(manageAdapter);
        manageAdapter.setNewData(ModelUtils.manageList());

        manageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DabblePositionModel itemManage = (DabblePositionModel) adapter.getData().get(position);
            if (itemManage.isSelected()) {
                itemManage.getImgUrls().clear();
                itemManage.getImgUrls().add(null);
                itemManage.setSelected(false);
                itemManage.setName("");
                itemManage.setNum("0");

                manageAdapter.setData(position, itemManage);
            } else {
                itemManage.setSelected(true);
                manageAdapter.setData(position, itemManage);
            }

        });

        //  水点机制---------------------------------------------------------------------------
        mechanismAdapter = new DabbleAdapter(this, new DabbleOnLick() {
            @Override
            public void onDabbleInput(int position, String textNumInput, String textNameInput) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter childAdapter, View view, int position, int childPosiition, EditText name, EditText num) {
                DabblePositionModel item = mechanismAdapter.getData().get(position);
                mCategory = item.getCategory();
                mPosition = position;
                setImage(childAdapter, view, position, childPosiition);

            }
        });
        recycleMechanism.setAdapter(mechanismAdapter);
        mechanismAdapter.setNewData(ModelUtils.mechanismList());
        mechanismAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DabblePositionModel item = (DabblePositionModel) adapter.getData().get(position);
            if (item.isSelected()) {
                item.getImgUrls().clear();
                item.getImgUrls().add(null);
                item.setSelected(false);
                item.setName("");
                item.setNum("0");

                mechanismAdapter.setData(position, item);
            } else {
                item.setSelected(true);
                mechanismAdapter.setData(position, item);
            }

        });
        //是否运营模式
        rgOperatingMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yse) {
                    viewMechanism.setVisibility(View.VISIBLE);
                    isBusinessStatus=true;
                } else {
                    viewMechanism.setVisibility(View.GONE);
                    isBusinessStatus=false;
                    placeType=0;
                    for (int j = 0; j < mechanismAdapter.getData().size(); j++) {
                        DabblePositionModel item = mechanismAdapter.getData().get(j);
                        item.getImgUrls().clear();
                        item.getImgUrls().add(null);
                        item.setSelected(false);
                        item.setName("");
                        item.setNum("0");
                        mechanismAdapter.setData(j, item);
                    }
                    // clearCheck fires the place mode listener with View.NO_ID, which that
                    // listener ignores, so placeType stays at the 0 set above.
                    rgPlaceMode.clearCheck();
                }
            }
        });

        //开放与开放管理
        rgPlaceMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to placeType 1 and any other real button to 2; placeType 0
                // means nothing picked and is left off the request.
                if (checkedId == R.id.rb_open_mode) {
                    placeType=1;
                } else if (checkedId != View.NO_ID) {//clearCheck时不改变placeType
                    placeType=2;
                }

            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public String getNewTitle() {
        return "新增嬉水点";
    }

    /**
     * Handles replies by API path: the reach list feeds the picker, and the add reply ends the
     * screen.
     */
    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int resultCode) {
        if (apiPath.equals("apipatrol/patrolRiver/findReachList")) {//河段列表
            mLocationRiver = new ArrayList<>();
            LocationRiverList locationRiverResp = (LocationRiverList) result;
            // On a non-empty list the whole reply is kept in locationRiver and the names are
            // copied in order, so a picker index matches the list entry.
            if (!locationRiverResp.getData().getList().isEmpty() && locationRiverResp.getData().getList().size() > 0) {
                locationRiver = locationRiverResp;
                for (int i = 0; i < locationRiverResp.getData().getList().size(); i++) {
                    mLocationRiver.add(locationRiverResp.getData().getList().get(i).getName());
                }
            }else {
                GToast.getInsance().show("暂无河段数据");
            }
        }
        // The reply body is shown as the toast text and the screen closes. AddSuccessEvent then
        // tells bus subscribers a record was added.
        if (apiPath.equals("apievent/dabblePlace/addDabblePlace")) {
            GToast.getInsance().show((String) result);
            finish();
            EventBus.getDefault().post(new AddSuccessEvent());
        }


    }

    /**
     * Only failures of the add request are passed to doError; failures on other paths are dropped
     * here.
     */
    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int code, String message) {
        if (apiPath.equals("apievent/dabblePlace/addDabblePlace")) {
            doError(new Exception(message));
        }
    }

    /**
     * Uploads local images. Null placeholders are removed, the files are compressed, and each
     * compressed file is handed to fileUploadUtil; uploaded addresses return through report.
     */
    public void uploadImags(List<String> imageMainUrls) {
        final List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < imageMainUrls.size(); i++) {
            if (imageMainUrls.get(i) != null) imageUrls.add(imageMainUrls.get(i));
        }
        fileUploadUtil.reset();

//压缩文件存在目录
        String localImgPath = Environment.getExternalStorageDirectory() + "/unicom";
        // Compressed copies go under a unicom folder in external storage, which is created first
        // when missing.
        File localImgDir = new File(localImgPath);
        if (!localImgDir.exists()) {
            localImgDir.mkdirs();
        }

        // Luban leaves files no larger than 500 KB uncompressed and calls onSuccess once per file.
        Luban.with(this)
            .load(imageUrls)
            .ignoreBy(500)//不压缩的大小
            .setTargetDir(localImgPath)//设置压缩目录
            .setCompressListener(new OnCompressListener() { //设置回调
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Each compressed file is uploaded as soon as it is ready, with the whole
                    // filtered path list and the inherited audioList passed along.
                    fileUploadUtil.upLoadImg(EventAddDabbleActivity.this, file, (ArrayList<String>) imageUrls,audioList);
                    Log.e("upload", "压缩成功" + file.getName() + "---" + file.getPath() + "-----");
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.show(getApplicationContext(), "压缩图片出现异常：" + e.toString());
                    // A compression failure shows the exception text and closes the loading
                    // dialog; that file is not uploaded.
                    hideLoadDialog();
                }
            }).launch();

    }

    /**
     * Shows the reach picker over mLocationRiver, which only holds names after a findReachList
     * reply. The choice updates the label, mReachId and riverName.
     */
    public void onAnimator() {
        CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mLocationRiver);
        picker.setOffset(3);//偏移量
        // Starts with the third entry selected.
        picker.setSelectedIndex(2);//初始化选中
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvRiver.setText("" + option);
                //遍历名字，确定id
                for (int i = 0; i < locationRiver.getData().getList().size(); i++) {
                    // Reaches are matched by name. With duplicate names the loop does not stop at
                    // the first hit, so the last match sets mReachId.
                    if (locationRiver.getData().getList().get(i).getName().equals(option)) {
                        mReachId = locationRiver.getData().getList().get(i).getId();
                        riverName = locationRiver.getData().getList().get(i).getName();
                    }
                }
            }
        });
        picker.show();
    }


    /**
     * 嬉水点新增
     */
    private void dabblePositionAdd() {
        // Builds the request from fixed row indexes: warning rows 0 to 3, life-saving rows 0 to 5,
        // management rows 0 to 3 and mechanism rows 0 to 2. The ModelUtils lists must keep at
        // least these rows in this order. Every count goes through Integer.parseInt, so a row's
        // num must be numeric text.
        List<DabblePositionModel> requestWarn = warnAdapter.getData();
        List<DabblePositionModel> requestLifesaving = lifeSavingAdapter.getData();
        List<DabblePositionModel> requestManage = manageAdapter.getData();
        List<DabblePositionModel> requestMechanism = mechanismAdapter.getData();

        DabbleAddRequest dabbleAddRequest = new DabbleAddRequest();
        dabbleAddRequest.setName(textDabbleName.getText().toString().isEmpty()?"":textDabbleName.getText().toString());//水点名称
        // The size is sent only once a scale button has set it to 1, 2 or 3; with 0 the request
        // field is left as it is.
        if (sizeType ==1||sizeType ==2||sizeType ==3)dabbleAddRequest.setSizeType(sizeType);//水点规模
        dabbleAddRequest.setDescription(textDabbleDes.getText().toString().isEmpty() ? "" : textDabbleDes.getText().toString());//提交水点描述
        // Main photos are sent only after at least one upload has filled mMainImgStr.
        if (!mMainImgStr.isEmpty()) dabbleAddRequest.setPhotos(mMainImgStr);//提交照片
        dabbleAddRequest.setLongitude(BigDecimal.valueOf(mLongitude));//经纬度
        dabbleAddRequest.setLatitude(BigDecimal.valueOf(mLatitude));
        dabbleAddRequest.setReachId(mReachId);//河段
        dabbleAddRequest.setReachName(riverName);
        //水点设施new--------------------------------------------------
        dabbleAddRequest.setSafetyWarningBoardNumNow(Integer.parseInt(warnAdapter.getData().get(0).getNum()));//水点设施-安全警示牌数-option1
        // A strip holding only the null placeholder has size 1 and sends no photos. Otherwise
        // String.join writes the null as the text null and the trailing placeholder is cut out:
        // [u1, u2, null] gives u1,u2,null and then u1,u2. A full strip with no placeholder is
        // joined unchanged.
        if (requestWarn.get(0).getImgUrls().size() >1) {
            dabbleAddRequest.setSafetyWarningBoardPhotos(String.join(",", requestWarn.get(0).getImgUrls()).replace(",null",""));//水点设施-安全警示牌图片（多个用，隔离）
        }

        dabbleAddRequest.setWarningSignNumNow(Integer.parseInt(warnAdapter.getData().get(1).getNum()));//水点设施-告示牌数-option2
        if (requestWarn.get(1).getImgUrls().size() >1) {
            dabbleAddRequest.setWarningSignPhotos(String.join(",", requestWarn.get(1).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setWarningVoiceSystemNumNow(Integer.parseInt(warnAdapter.getData().get(2).getNum()));//水点设施-语音系统数-option3
        if (requestWarn.get(2).getImgUrls().size() >1) {
            dabbleAddRequest.setWarningVoiceSystemPhotos(String.join(",", requestWarn.get(2).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setOtherWarningName(warnAdapter.getData().get(3).getName());//水点设施-其他设备名称1-4
        dabbleAddRequest.setOtherWarningNumNow(Integer.parseInt(warnAdapter.getData().get(3).getNum()));//水点设施-其他设备名称数4
        if (requestWarn.get(3).getImgUrls().size() >1) {
            dabbleAddRequest.setOtherWarningPhotos(String.join(",", requestWarn.get(3).getImgUrls()).replace(",null",""));
        }

        // Life-saving rows 0 to 5 follow the same pattern of count then photos, with row 5 also
        // carrying a free text name.
        dabbleAddRequest.setLifebuoyNumNow(Integer.parseInt(requestLifesaving.get(0).getNum()));//水点设施-救生圈数-1
        if (requestLifesaving.get(0).getImgUrls().size() >1) {
            dabbleAddRequest.setLifebuoyPhotos(String.join(",", requestLifesaving.get(0).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setLifelineNumNow(Integer.parseInt(requestLifesaving.get(1).getNum()));//水点设施-救生绳数-2
        if (requestLifesaving.get(1).getImgUrls().size() >1) {
            dabbleAddRequest.setLifelinePhotos(String.join(",", requestLifesaving.get(1).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setLifepoleNumNow(Integer.parseInt(requestLifesaving.get(2).getNum()));//水点设施-救生杆数-3
        if (requestLifesaving.get(2).getImgUrls().size() >1) {
            dabbleAddRequest.setLifepolePhotos(String.join(",", requestLifesaving.get(2).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setLifesuitNumNow(Integer.parseInt(requestLifesaving.get(3).getNum()));//水点设施-救生衣数-4
        if (requestLifesaving.get(3).getImgUrls().size() >1) {
            dabbleAddRequest.setLifesuitPhotos(String.join(",", requestLifesaving.get(3).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setLiferaftNumNow(Integer.parseInt(requestLifesaving.get(4).getNum()));//水点设施-救生筏数-5
        if (requestLifesaving.get(4).getImgUrls().size() >1) {
            dabbleAddRequest.setLiferaftPhotos(String.join(",", requestLifesaving.get(4).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setOtherLifesavingFacilitiesName(requestLifesaving.get(5).getName());//水点设施-其他救生设施名称-6
        dabbleAddRequest.setOtherLifesavingFacilitiesNumNow(Integer.parseInt(requestLifesaving.get(5).getNum()));//水点设施-其他救生设施名称数-6
        if (requestLifesaving.get(5).getImgUrls().size() >1) {
            dabbleAddRequest.setOtherLifesavingFacilitiesPhotos(String.join(",", requestLifesaving.get(5).getImgUrls()).replace(",null",""));
        }

        //水点管理new-------------------------------------------------------
        dabbleAddRequest.setVideoSurveillanceNumNow(Integer.parseInt(requestManage.get(0).getNum()));//水点管理-视频监控1
        // Management rows follow the same pattern; row 3 also sends its name.
        if (requestManage.get(0).getImgUrls().size() >1) {
            dabbleAddRequest.setVideoSurveillancePhotos(String.join(",", requestManage.get(0).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setDroneNumNow(Integer.parseInt(requestManage.get(1).getNum()));//水点管理-无人机数2
        if (requestManage.get(1).getImgUrls().size() >1) {
            dabbleAddRequest.setDronePhotos(String.join(",", requestManage.get(1).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setBroadcastNumNow(Integer.parseInt(requestManage.get(2).getNum()));//水点管理-喇叭数3
        if (requestManage.get(2).getImgUrls().size() >1) {
            dabbleAddRequest.setBroadcastPhotos(String.join(",", requestManage.get(2).getImgUrls()).replace(",null",""));
        }

        dabbleAddRequest.setOtherManagementFacilitiesName(requestManage.get(3).getName());//水点管理-其他设施名称4
        dabbleAddRequest.setOtherManagementFacilitiesNumNow(Integer.parseInt(requestManage.get(3).getNum()));//水点管理-其他设施名称数量4
        if (requestManage.get(3).getImgUrls().size() >1) {
            dabbleAddRequest.setOtherManagementFacilitiesPhotos(String.join(",", requestManage.get(3).getImgUrls()).replace(",null",""));
        }

        //水点机制new--------------------------------------------------------
        if (placeType ==1||placeType ==2)dabbleAddRequest.setPlaceType(placeType);//场地开放模式
        // placeType is sent only when it is 1 or 2, while isBusinessStatus is always sent. With
        // the operating mode off the mechanism rows were reset, so their counts go as 0.
        dabbleAddRequest.setBusinessStatus(isBusinessStatus);
        dabbleAddRequest.setBusinessRegimeNumNow(Integer.parseInt(requestMechanism.get(0).getNum()));//运营制度数a1
        if (requestMechanism.get(0).getImgUrls().size() >1) {
            dabbleAddRequest.setBusinessRegimePhotos(String.join(",", requestMechanism.get(0).getImgUrls()).replace(",null",""));//运营制度图片a1
        }

        dabbleAddRequest.setManagementRegimeNumNow(Integer.parseInt(requestMechanism.get(1).getNum()));//管理制度数量a2
        if (requestMechanism.get(1).getImgUrls().size() >1) {
            dabbleAddRequest.setManagementRegimePhotos(String.join(",", requestMechanism.get(1).getImgUrls()).replace(",null",""));//管理制度图片a2
        }

        dabbleAddRequest.setOtherRegimesName(requestMechanism.get(2).getName());//水点机制-其他机制名称
        dabbleAddRequest.setOtherRegimesNumNow(Integer.parseInt(requestMechanism.get(2).getNum()));//水点机制-其他机制数量a3
        if (requestMechanism.get(2).getImgUrls().size() >1) {
            dabbleAddRequest.setOtherRegimesPhotos(String.join(",", requestMechanism.get(2).getImgUrls()).replace(",null",""));//水点机制-其他机制图片地址a3
        }


        // Submission runs through postDabble; the reply arrives in successResult or errorResult
        // under the addDabblePlace path.
        postDabble(dabbleAddRequest);
    }

    /**
     * 提交嬉水点
     */
    protected void postDabble(DabbleAddRequest dabbleAddRequest) {
        // Sends the request with this activity as the response listener.
        EventApiManager.dabblePositionAdd(this, dabbleAddRequest);
    }
}
