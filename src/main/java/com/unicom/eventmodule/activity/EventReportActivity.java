/*
 * Screen for reporting a water-body problem or event: it collects a location choice, a problem
 * type, free text, pictures and up to three voice clips, then posts a form to one of three report
 * endpoints. Launch extras set commitType, coordinates, names and category, and commitType decides
 * which buttons show, which river lookup path is used and which report URL is hit. Submission runs
 * commitEvent, then the inherited picture or audio upload, then report() on an
 * UploadPicAndAudioEvent, and finally eventReport. Every network reply comes back through
 * successResult or errorResult, which match on the API path string. Recording uses a shared
 * MediaRecorder, a Chronometer in a bottom dialog and a 20-second Timer that hands off to a
 * main-thread Handler.
 */
package com.unicom.eventmodule.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DateTimeUtils;
import com.unicom.basetool.StatusBarUtil;
import com.unicom.baseui.widget.GridSpacingItemDecoration;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.adapter.RecordAudioRecyclerAdapter;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.util.DateUtil;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.commonui.widget.CustomHeaderAndFooterPicker;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.R2;
import com.unicom.eventmodule.model.Event;
import com.unicom.eventmodule.model.EventTypeResp;
import com.unicom.eventmodule.model.NeighRiverResp;
import com.unicom.eventmodule.model.PatrolRiverPo;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventReportActivity extends ImgRecyclerGridActivity implements GWResponseListener {

    @BindView(R2.id.btn_handler)
    Button mBtnHandler;
    @BindView(R2.id.btn_fix_self)
    Button mBtnFixSelf;
    @BindView(R2.id.et_info)
    EditText etInfo;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.tv_select)
    TextView tvSelect;
    @BindView(R2.id.rv_audio_list)
    RecyclerView rvAudioList;
    @BindView(R2.id.tv_btn_audio)
    TextView btnAudio;

    /**
     * Request code passed with the storage and microphone permission request;
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_RECORD_AUDIO = 99;
    private RecordAudioRecyclerAdapter audioAdapter;
    String riverName = "";
    String lakeName = "";
    /**
     * Selected problem type id; "0" is the unchosen value, and commitEvent refuses to submit while
     * it is still "0".
     */
    String type = "0";
    String reportTime;
    /**
     * Overwritten from the launch extras whenever a bundle is present, so it may become null;
     * eventReport falls back to "1" when it is empty or null.
     */
    String resource = "1";//来源

    double mLatitude;
    double mLongitude;
    /**
     * 1 selects lake-or-reservoir wording and lookups, any other value selects river wording; it
     * is sent as water_body_type.
     */
    int category;
    boolean isLocationNormal;
    /**
     * Id of the chosen water body as a string; null or empty means no location has been chosen yet
     * and blocks submission.
     */
    String waterBody;
    int dabbleId;
    List<Event> typeList = new ArrayList<>();
    List<Event> subtypeList = new ArrayList<>();

    /**
     * Toggle read by onRecord: true means the next call starts a recording, false means it stops
     * one; each caller flips it right after calling.
     */
    private boolean mStartRecording = true;
    long timeWhenPaused = 0;
    private String mFileName = null;
    private String mFilePath = null;
    private MediaRecorder mRecorder = null;
    private long mStartingTimeMillis = 0;
    private long mElapsedMillis = 0;
    private TimerTask mIncrementTimerTask = null;
    RecordAudioBean audioBean = null;
    private MediaPlayer mMediaPlayer = null;
    private boolean isPlaying = false;
    private Chronometer mChronometerTime;
    private Timer timerTimeLength;

    private String logContent = "";
    private String themeString = "问题";

    /**
     * Report mode: 0 is the self-fix button, 1 the handler button, 3 and 666 arrive from the
     * launch extras; eventReport and findNeighRiver branch on it.
     */
    private int commitType = 0;

    /**
     * Nearby water bodies from the last findNeighRiver reply, shown by onRiverAnimator.
     */
    private List<PatrolRiverPo> mList = new ArrayList<>();

    /**
     * Runs on the main thread when an UploadPicAndAudioEvent arrives and sends the stored text,
     * location and type together with the event's logPic and logAudio strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(UploadPicAndAudioEvent event) {
        eventReport(mLongitude, mLatitude, logContent, event.logPic, event.logAudio, waterBody, category, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns on event-bus delivery so report() can receive upload results; it is set before
        // super.onCreate runs.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.event_activity_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        initUi();
    }

    @Override
    public boolean isShowAlbum() {
        return true;
    }


    /**
     * Reads launch extras, sets the location and type prompts for the current mode, wires the
     * audio list and starts loading problem types.
     */
    public void initUi() {
        //用于区分上报问题的跳转,0、3、666
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commitType = bundle.getInt("commitType");
            mLatitude = bundle.getDouble("latitude");
            mLongitude = bundle.getDouble("longitude");
            riverName = bundle.getString("riverName");
            lakeName = bundle.getString("lakeName");
            waterBody = bundle.getString("water_body");
            category = bundle.getInt("category");
            dabbleId = bundle.getInt("dabblePlaceId");
            resource = bundle.getString("resource");
        }

        // Mode 3 has a single submit button, uses "事件" instead of "问题" in prompts, and always
        // starts with the location prompt even if extras carried a name.
        if (commitType == 3) {
            mBtnFixSelf.setVisibility(View.GONE);
            mBtnHandler.setBackground(getResources().getDrawable(R.drawable.shape_corner90_soild_blue));
            mBtnHandler.setText("提交");
            themeString = "事件";
            if (category == 1) {
                tvLocation.setText("请选择所属湖库");
            } else {
                tvLocation.setText("请选择所属河道");
            }
        } else {
            // Mode 666 shows the passed river name directly and hides the self-fix button; its
            // types come from the place-specific endpoint below.
            if(commitType == 666){
                tvLocation.setText(""+riverName);
                mBtnFixSelf.setVisibility(View.GONE);
            }else{
                //位置判断
                if ("".equals(waterBody) || waterBody == null) {
                    if (category == 1) {
                        tvLocation.setText("请选择所属湖库");
                    } else {
                        tvLocation.setText("请选择所属河道");
                    }
                } else {
                    if (category == 1) {
                        if (!TextUtils.isEmpty(lakeName)) {
                            tvLocation.setText("" + lakeName);
                        } else {
                            tvLocation.setText("请选择所属湖库");
                        }
                    } else {
                        if (!TextUtils.isEmpty(riverName)) {
                            tvLocation.setText("" + riverName);
                        } else {
                            tvLocation.setText("请选择所属河道");
                        }
                    }
                    tvLocation.setTextColor(getResources().getColor(R.color.text_blue));
                }
            }
        }

        // themeString fills both prompts, e.g. "请输入问题内容" by default or "请输入事件内容" in mode 3.
        etInfo.setHint(String.format("请输入%s内容", themeString));
        tvSelect.setText(String.format("请选择%s类型", themeString));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAudioList.setLayoutManager(layoutManager);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int spanCount = 1;
        int spacing = 50;
        boolean includeEdge = false;
        // One column with 50 px spacing and no edge spacing, so clips are simply stacked with gaps
        // between them.
        rvAudioList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        audioAdapter = new RecordAudioRecyclerAdapter(true);
        rvAudioList.setAdapter(audioAdapter);
        //点击播放音频
        audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes audioList by the adapter position, so the adapter must always hold
                // audioList itself; both the delete handler and stopRecording reset it with
                // setNewData(audioList).
                RecordAudioBean bean = audioList.get(position);
                onPlay(bean, isPlaying);
                // isPlaying is flipped after each tap and again when playback completes; onPlay
                // does not read the flag it is given.
                isPlaying = !isPlaying;
            }
        });
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.unicom.eventmodule.R.id.ib_delete) {
                    // Removes the clip from the list only; the recorded file stays on storage.
                    audioList.remove(position);
                    audioAdapter.setNewData(audioList);
                }
            }
        });

        if (CommonUtils.isNetworkEnable(getContext())) {
            showLoadDialog();
            // Mode 666 loads place-specific problem types; other modes load types under parent id
            // "0". Results fill typeList in successResult.
            if(commitType == 666){
                getDabbleEventType();
            }else{
                getEventType("0");
            }
        } else {
            showToast("当前网络不可用,请检查网络配置!");
        }

    }


    /**
     * Dispatches taps for both submit buttons, the location and type pickers, the record button
     * and the background.
     */
    @OnClick({R2.id.tv_location, R2.id.tv_select, R2.id.tv_btn_audio,
            R2.id.btn_fix_self,R2.id.btn_handler, R2.id.main_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_fix_self) {
            CommonUtils.clickProtect(mBtnFixSelf, 1000);
            // The self-fix button forces mode 0, so eventReport picks the toSelf URL with level 1.
            commitType = 0;
            commitEvent();
        }
        else if (id == R.id.btn_handler) {
            CommonUtils.clickProtect(mBtnHandler, 1000);
            // The handler button keeps mode 3 but turns any other mode, including 666, into 1
            // before submitting.
            if(commitType != 3) {
                commitType = 1;
            }
            commitEvent();
        }
        else if (id == R.id.tv_location) {
            if (!CommonUtils.isNetworkEnable(getContext())) {
                showToast("当前网络不可用,请检查网络配置!");
                return;
            }
            showLoadDialog();
            // Looks up water bodies near the current coordinates with distance "1"; the reply
            // opens the river picker in successResult.
            findNeighRiver(category, "1", "" + mLatitude, "" + mLongitude);
        }
        else if (id == R.id.tv_select) {
            onAnimator();
        }
        else if (id == R.id.tv_btn_audio) {
            // At most three clips: sizes 0, 1 and 2 may record, size 3 shows the limit toast.
            if (audioList.size() < 3) {
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showToast("SD卡不存在，请插入SD卡！");
                } else {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // Asks for both permissions together when either is missing; the recorder
                        // opens only on a later tap once both are granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                    } else {
                        showDialog();
                    }
                }
            } else {
                showToast("最多只能上传3条语音信息!");
            }
        }
        else if (id == R.id.main_ll) {
            hideSoftKeyboard();
        }
    }

    /**
     * Checks network, location and type in that order, stopping at the first failure with a toast
     * and red text, then starts the upload chain.
     */
    private void commitEvent() {
        if (CommonUtils.isNetworkEnable(getContext())) {
            if ("".equals(waterBody) || waterBody == null) {
                tvLocation.setTextColor(getResources().getColor(R.color.text_red));
                showToast("请先选择所属河道!");
                return;
            }
            if ("0".equals(type)) {
                showToast(String.format("请先选择%s类型再提交！", themeString));
                tvSelect.setTextColor(getResources().getColor(R.color.text_red));
                return;
            }
            logContent = etInfo.getText().toString();
            reportTime = DateTimeUtils.getNow();
            // A size of 1 in imgUris counts as no picture chosen, so submission requires at least
            // one real picture and stops here otherwise.
            if (imgUris.size() - 1 == 0) {
                showToast("请上传图片");
            } else {
                showLoadDialog();
                if (imgUris.size() - 1 == 0 && audioList.size() == 0) {//只有默认图片，没有语音和图片
                    eventReport(mLongitude, mLatitude, logContent, "", "", waterBody, category, type);
                }
                //只有默认图片，有语音
                else if (imgUris.size() - 1 == 0 && audioList.size() > 0) {
                    // The upload helper is reset before uploading audio so earlier state does not
                    // carry into this submit.
                    fileUploadUtil.reset();
                    fileUploadUtil.upLoadAudio(this, audioList);
                } else {//有图片时先上传图片
                    // With pictures present, uploadImgs runs first; the final report is sent from
                    // report() once an UploadPicAndAudioEvent comes back.
                    uploadImgs();
                }
            }
        } else {
            showToast("当前网络不可用,请检查网络配置!");
        }
    }

    //河道选择器
    public void onRiverAnimator() {
        // Does nothing when the nearby list is empty; successResult already toasts in that case.
        if((mList == null) || (mList.size() == 0)) return;
        final List<String> mStrs = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mStrs.add(mList.get(i).getName());
        }
        final CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvLocation.setText("" + item);
                // The picker index lines up with mList because mStrs was filled in the same order;
                // e.g. picking the third name stores the third entry's id.
                waterBody = "" + mList.get(index).getId();
                if (waterBody != null && !"".equals(waterBody)) {
                    tvLocation.setTextColor(getResources().getColor(R.color.text_blue));
                }
                riverName = mList.get(index).getName();
            }
        });
        picker.show();
    }

    //问题选择器
    public void onAnimator() {
        // An empty type list usually means the initial fetch failed, so this retries it with the
        // same mode-dependent endpoint and asks the user to tap again.
        if((typeList == null) || (typeList.size() == 0)){
            showToast("获取问题列表失败，请重新尝试");
            if(commitType == 666){
               getDabbleEventType();
            }else{
                getEventType("0");
            }
            return;
        }
        final List<String> mStrs = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            mStrs.add(typeList.get(i).getName());
        }
        final CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        // Starts the wheel on the third entry; the offset of 3 sets how many rows show above and
        // below it.
        picker.setSelectedIndex(2);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Stores the chosen entry's id; commitEvent treats an id of "0" as not chosen.
                type = typeList.get(index).getId();
                tvSelect.setText("" + item);
                tvSelect.setTextColor(getResources().getColor(R.color.text_blue));
            }
        });
        picker.show();
    }

    //上报类型选择器
    public void onSubAnimator() {
        // Works like onAnimator but over subtypeList, starting at the first entry.
        if((subtypeList == null) || (subtypeList.size() == 0)) return;
        final List<String> mStrs = new ArrayList<>();
        for (int i = 0; i < subtypeList.size(); i++) {
            mStrs.add(subtypeList.get(i).getName());
        }
        final CustomHeaderAndFooterPicker picker = new CustomHeaderAndFooterPicker(this, mStrs);
        picker.setOffset(3);
        picker.setSelectedIndex(0);
        picker.setGravity(Gravity.CENTER);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvSelect.setText("" + item);
                type = subtypeList.get(index).getId();
                // For ids "0" through "6" the text colour is left as it was; any other id turns it
                // blue.
                if ("0".equals(type) || "1".equals(type) || "2".equals(type) ||
                        "3".equals(type) || "4".equals(type) || "5".equals(type) || "6".equals(type)) {
                } else {
                    tvSelect.setTextColor(getResources().getColor(R.color.text_blue));
                }
            }
        });
        picker.show();
    }

    // water_body_type  0 河道，1 湖库
    public void eventReport(double longitude, double latitude, String logContent, String logPic, String logAudio,
                            String water_body, int water_body_type, String type) {
        // Double.MIN_VALUE is the smallest positive double, so this catches zero or negative
        // values, e.g. a latitude of 0.0 from missing extras, and substitutes fixed coordinates.
        if ((longitude <= Double.MIN_VALUE) || (latitude <= Double.MIN_VALUE)) {
            latitude = 29.089524;
            longitude = 119.649506;
        }
        Map<String, String> params = new HashMap<>();
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        params.put("content", logContent);
        params.put("photoFiles", logPic);
        params.put("audioFiles", logAudio);
        // dabbleId is sent on every report and is 0 unless the launch extras set dabblePlaceId.
        params.put("dabblePlaceId", String.valueOf(dabbleId));
        // Report time is taken at send time here, not from the reportTime field set in
        // commitEvent.
        params.put("report_time", DateUtil.GetNowDate("yyyy-MM-dd HH:mm:ss"));
        params.put("report_man", "");
        params.put("resource", TextUtils.isEmpty(resource) ? "1" : resource);
        params.put("type", type);
        params.put("water_body", water_body);
        params.put("water_body_type", "" + water_body_type);

        String url;
        // Mode 0 posts to toSelf with level 1; modes 1 and 666 post to the plain report path with
        // level 2; every other mode, such as 3, posts to toRemind with level 2.
        if (commitType == 0) {
            url = "apievent/report/app/toSelf";
            params.put("level", "1");
        } else if (commitType == 1 || commitType == 666) {
            url = "apievent/report/app";
            params.put("level", "2");
        } else {
            url = "apievent/report/app/toRemind";
            params.put("level", "2");

        }
        // The reply is parsed as a Long report id, which successResult uses to open the detail
        // screen in mode 0.
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(
                this, params, Long.class, url);
    }


    /**
     * 获取事件类型
     */
    public void getEventType(String type) {
        // The given type is sent as parent id typeId; the reply is handled under the path
        // "apievent/type".
        Map<String, String> params = new HashMap<>();
        params.put("typeId", "" + type);
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                EventTypeResp.EventTypeData.class, "apievent/type");
    }

    //获取场所问题类型
    public void getDabbleEventType() {
        // Takes no parameters; the reply is handled under its own path in successResult and
        // errorResult.
        Map<String, String> params = new HashMap<>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                EventTypeResp.EventTypeData.class, "apievent/dabblePlaceEventType");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                // A grant does not open the recorder here; the user taps the audio button again
                // and the checks in onViewClicked then pass.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
        }
    }

    private void onPlay(RecordAudioBean item, boolean isPlaying) {
        // Only a player that is currently playing is stopped and dropped before a new one is built
        // for the tapped clip.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            //如果播放器PLAYING的话，先停止播放
            mMediaPlayer.stop();
            mMediaPlayer = null;
        }
        startPlaying(item);
    }

    private void startPlaying(RecordAudioBean item) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(item.getFilePath());
            // prepare() is synchronous, so the data source must be a readable local file path; an
            // IOException is only logged.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            Log.e("TAG", "prepare() failed");
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion releases the player and clears the keep-screen-on flag set below.
                stopPlaying();
            }
        });
        // Keeps the screen on while a clip plays; stopPlaying clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void stopPlaying() {
        // Assumes mMediaPlayer is non-null; it is called from the completion callback of the
        // player it then releases.
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = !isPlaying;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Opens the recording dialog and starts recording at once; the OK button stops the recording
     * and closes the dialog.
     */
    private void showDialog() {
        LayoutInflater flater = getLayoutInflater();
        View view = flater.inflate(R.layout.record_audio_layout, null);
        dialog = new Dialog(this, R.style.halfTransparent);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        StatusBarUtil.setTranslucent(this);
        mChronometerTime = (Chronometer) view.findViewById(R.id.tv_time);
        ImageButton btnOk = (ImageButton) view.findViewById(R.id.btn_ok);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Setting y to the display height pushes the full-width dialog to the bottom of the
        // screen.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At this point mStartRecording is false because showDialog flipped it after
                // starting, so this call stops the recording and the flip resets it to true.
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
                dialog.dismiss();
            }
        });
        // Recording begins as soon as the dialog shows, without a separate start tap.
        onRecord(mStartRecording);
        mStartRecording = !mStartRecording;
    }

    Dialog dialog;

    private void onRecord(boolean start) {
        if (start) {
            Toast.makeText(getContext(), "开始录音...", Toast.LENGTH_SHORT).show();
            // Recordings live in a "unicom" folder at the root of external storage, created on
            // first use.
            File folder = new File(Environment.getExternalStorageDirectory() + "/unicom");
            if (!folder.exists()) {
                //folder doesn't exist, create the folder;
                folder.mkdir();
            }
            // Resetting the base to now makes the dialog clock count from zero for each clip.
            mChronometerTime.setBase(SystemClock.elapsedRealtime());
            mChronometerTime.start();
            startRecording();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //20秒后自动停止
            timerTimeLength = new Timer();
            // A one-shot task 20000 ms later stops the recording through the Handler if the user
            // has not.
            timerTimeLength.schedule(new EndTimerThread(), 20000);
        } else {
            mChronometerTime.stop();
            // timeWhenPaused is only reset here and is not read in this class.
            timeWhenPaused = 0;
            Toast.makeText(getContext(), "录音结束...", Toast.LENGTH_SHORT).show();
            stopRecording();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Mono AAC in an MPEG-4 container at 44100 Hz and 192000 bps, written to the path chosen by
     * setFileNameAndPath.
     */
    public void startRecording() {
        setFileNameAndPath();
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(mFilePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        mRecorder.setAudioSamplingRate(44100);
        mRecorder.setAudioEncodingBitRate(192000);
        try {
            mRecorder.prepare();
            mRecorder.start();
            // The start time is taken only after start() succeeds; stopRecording subtracts it to
            // get the clip length.
            mStartingTimeMillis = System.currentTimeMillis();
        } catch (IOException e) {
            Log.e("TAG", "prepare() failed");
            // On failure the recorder is released and nulled, so stopRecording later only cancels
            // the timer and adds no clip.
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Names the file "autoship_" plus the current millis plus ".mp3" under the unicom folder,
     * retrying while a regular file already has that name; a later millis value gives a new name.
     */
    public void setFileNameAndPath() {
        int count;
        File f;
        count = 0;
        do {
            count++;
            mFileName = "autoship_" + System.currentTimeMillis() + ".mp3";
            mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            mFilePath += "/unicom/" + mFileName;
            f = new File(mFilePath);
        } while (f.exists() && !f.isDirectory());
    }

    /**
     * Runs on the Timer's thread, so it only posts a message; the Handler does the stop on the
     * main thread.
     */
    class EndTimerThread extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(timerTimeLengthMsg);
            // Cancels itself after firing so the task cannot run again.
            cancel();
        }
    }

    public void stopRecording() {
        if (mRecorder == null) {
            if (timerTimeLength != null) {
                timerTimeLength.cancel();
            }
            return;
        }
        // Elapsed time is wall-clock stop minus start, e.g. start 10000 and stop 25000 give 15000
        // ms.
        mRecorder.stop();
        mElapsedMillis = (System.currentTimeMillis() - mStartingTimeMillis);
        mRecorder.release();
        // Records the latest clip's path and length in private preferences under the keys
        // "audio_path" and "elpased" as written.
        getSharedPreferences("sp_name_audio", MODE_PRIVATE)
                .edit()
                .putString("audio_path", mFilePath)
                .putLong("elpased", mElapsedMillis)
                .apply();
        audioBean = new RecordAudioBean();
        audioBean.setFilePath(mFilePath);
        audioBean.setName(mFileName);
        audioBean.setTime(mElapsedMillis);
        // Each stopped recording becomes one list entry, which is what the three-clip limit in
        // onViewClicked counts.
        audioList.add(audioBean);
        audioAdapter.setNewData(audioList);

        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
        // Cancelling the 20-second timer stops a manual stop from being followed by a second,
        // timed stop.
        if (timerTimeLength != null) {
            timerTimeLength.cancel();
        }
        // Cleared last so the null check at the top skips a second stop on an already released
        // recorder.
        mRecorder = null;
    }

    @Override
    public String getNewTitle() {
        return "问题上报";
    }

    public void findNeighRiver(int category, String distance, String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("category", "" + category);
        params.put("distance", "" + distance);
        params.put("latitude", "" + latitude);
        params.put("longitude", "" + longitude);
        String host_url;
        // Mode 3 uses the "out" variant of the lookup; successResult and errorResult accept both
        // paths.
        if (commitType == 3) {
            host_url = "apipatrol/patrolRiver/out/findNeighRiver";
        } else {
            host_url = "apipatrol/patrolRiver/findNeighRiver";
        }
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                NeighRiverResp.NeighRiverData.class, host_url);
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int resultCode) {
        if (apiPath.equals("apipatrol/patrolRiver/out/findNeighRiver") || apiPath.equals("apipatrol/patrolRiver/findNeighRiver")) {
            hideLoadDialog();
            NeighRiverResp.NeighRiverData neighRiverData = (NeighRiverResp.NeighRiverData) (serializable);
            // Starts from an empty list so a null reply or null inner list shows the no-data toast
            // instead of throwing.
            mList = new ArrayList<>();
            if ((neighRiverData != null) && (neighRiverData.getList() != null)) {
                mList = neighRiverData.getList();
            }
            if (mList.size() > 0) {
                onRiverAnimator();
            } else {
                showToast("当前未获取到数据~");
            }
        }
        //1.问题上报
        if (apiPath.equals("apievent/report/app/toSelf")
                || apiPath.equals("apievent/report/app")
                || apiPath.equals("apievent/report/app/toRemind")) {
            // Only a self-fix report opens the detail screen with the returned id; every mode then
            // closes this screen.
            if (commitType == 0) {
                //自我整改，跳转详情
                Long id = (Long) (serializable);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + id);
                bundle.putBoolean("outTime", false);//是否有超时标志
                intent.putExtras(bundle);
                intent.setClass(getContext(), EventDetailActivity.class);
                startActivity(intent);
            }
            finish();
            hideLoadDialog();
        }


        //3.获取问题类型
        if (apiPath.equals("apievent/type")) {
            hideLoadDialog();
            EventTypeResp.EventTypeData eventTypeData = (EventTypeResp.EventTypeData) (serializable);
            // Replaces the picker source; onAnimator reads it on the next tap.
            typeList = eventTypeData.getList();
        }

        if (apiPath.equals("apievent/dabblePlaceEventType")) {
            hideLoadDialog();
            EventTypeResp.EventTypeData eventTypeData = (EventTypeResp.EventTypeData) (serializable);
            typeList = eventTypeData.getList();
        }

    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int resultCode, String msg) {
        if (apiPath.equals("apipatrol/patrolRiver/out/findNeighRiver") || apiPath.equals("apipatrol/patrolRiver/findNeighRiver")) {
            hideLoadDialog();
            GToast.getInsance().show(msg + "获取河道失败，请重新尝试");
        }
        //1.问题上报
        if (apiPath.equals("apievent/report/app/toSelf")
                || apiPath.equals("apievent/report/app")
                || apiPath.equals("apievent/report/app/toRemind")) {
            GToast.getInsance().show("" + msg);
            //刷新图片
            imgUris.add(null);
            hideLoadDialog();
        }

        //3.问题类型
        if (apiPath.equals("apievent/type")) {
            hideLoadDialog();
            GToast.getInsance().show(msg + "获取问题类型失败，请重新尝试");
        }

        if (apiPath.equals("apievent/dabblePlaceEventType")) {
            hideLoadDialog();
            GToast.getInsance().show(msg + "获取问题类型失败，请重新尝试");
        }

    }

    /**
     * Message code shared by EndTimerThread and the Handler below.
     */
    private final int timerTimeLengthMsg = 291;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * the recorder, dialog and toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == timerTimeLengthMsg) {
                // mStartRecording is false while a recording runs, so this stops it, and the flip
                // readies the next start.
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
                dialog.dismiss();
                Toast.makeText(getContext(), "录制音频由于已超过最长时间20s，自动停止！", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
