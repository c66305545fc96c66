/*
 * Runs a patrol-log entry screen. It reads the track id, river name, category and water-body id
 * from the launching Intent. It collects free text, four checkbox groups, the pictures held by the
 * base class and up to three voice clips recorded here. On the title's right button, rightClick
 * turns each checkbox group into a comma-separated code string, keeps it in a field, requires a
 * picture and starts the base class's picture upload. When an UploadPicAndAudioEvent later arrives
 * on the main thread, report() passes its logPic and logAudio with the stored fields to logReport,
 * which posts the form. The server's reply comes back through successResult or errorResult.
 */
package com.unicom.riverpatrol.activity;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.StatusBarUtil;
import com.unicom.basetool.model.BaseModel;
import com.unicom.baseui.widget.GridSpacingItemDecoration;
import com.unicom.commonui.activity.ImgRecyclerGridActivity;
import com.unicom.commonui.adapter.RecordAudioRecyclerAdapter;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.model.event.UploadPicAndAudioEvent;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.R2;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogReportActivity extends ImgRecyclerGridActivity implements GWResponseListener {
    /**
     * Filled from the Intent extras in initUi. trackId comes from the "logId" key, and logReport
     * refuses to post when it is empty or "0".
     */
    String riverName = "";
    String trackId = "";
    /**
     * Read from etInfo on each submit and kept in a field, because report() sends it later, when
     * the upload event arrives, rather than inside rightClick.
     */
    private String logContent = "";
    /**
     * The four code strings below are rebuilt on each submit and read again by report(). Each
     * holds codes such as "1" or "2,4".
     */
    String waterQuality = "";
    String activity = "";
    String building = "";
    String other = "";
    @BindView(R2.id.rv_audio_list)
    RecyclerView rvAudioList;
    @BindView(R2.id.et_info)
    EditText etInfo;
    @BindView(R2.id.main_ll)
    LinearLayout mainLl;
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;
    /**
     * Set on each submit but only written to the log line; report() passes an empty string as the
     * submit time.
     */
    Date logSubmitTime;
    /**
     * Looked up again in each new recording dialog, so onRecord relies on showDialog having run
     * first.
     */
    private Chronometer mChronometerTime;
    /**
     * Read from the "category" extra and sent as its decimal text.
     */
    int category;
    /**
     * Read from the "id" extra and sent under the "id" key.
     */
    private String waterBodyId = "";
    /**
     * The recording dialog currently open. Its OK button and the 20-second timeout handler both
     * dismiss it.
     */
    Dialog dialog;
    /**
     * 水体
     */
    @BindView(R2.id.cb_water_body_normal)
    CheckBox cbWaterBodyNormal;
    /**
     * The normal box above sends code 1. This box and the four declared after it send codes 2
     * through 6, in the order they are declared.
     */
    @BindView(R2.id.cb_water_body_floating_garbage)
    CheckBox cbWaterBodyFloatingGarbage;
    @BindView(R2.id.cb_water_body_siltation)
    CheckBox cbWaterBodySiltation;
    @BindView(R2.id.cb_water_body_obstacle)
    CheckBox cbWaterBodyObstacle;
    @BindView(R2.id.cb_water_body_smell_or_color)
    CheckBox cbWaterBodySmellOrColor;
    @BindView(R2.id.cb_water_body_refuse_water_grass)
    CheckBox cbWaterBodyRefuseWaterGrass;
    /**
     * 活动
     */
    @BindView(R2.id.cb_wading_activities_normal)
    CheckBox cbWadingActivitiesNormal;
    /**
     * As with water body: normal sends 1, and this box and the four after it send 2 through 6, in
     * order.
     */
    @BindView(R2.id.cb_wading_activities_encroachment_waters)
    CheckBox cbWadingActivitiesEncroachmentWaters;
    @BindView(R2.id.cb_wading_activities_solid_waste)
    CheckBox cbWadingActivitiesSolidWaste;
    @BindView(R2.id.cb_wading_activities_sand_mining)
    CheckBox cbWadingActivitiesSandMining;
    @BindView(R2.id.cb_wading_activities_electric_poisonous_fish)
    CheckBox cbWadingActivitiesElectricPoisonousFish;
    @BindView(R2.id.cb_wading_activities_garbage_accumulation)
    CheckBox cbWadingActivitiesGarbageAccumulation;
    /**
     * 水利设施
     */
    @BindView(R2.id.cb_hydraulic_structure_normal)
    CheckBox cbHydraulicStructureNormal;
    /**
     * As with water body: normal sends 1, and this box and the four after it send 2 through 6, in
     * order.
     */
    @BindView(R2.id.cb_hydraulic_structure_dykes_sluice_facilities_disorder)
    CheckBox cbHydraulicStructureDykesSluiceFacilitiesDisorder;
    @BindView(R2.id.cb_hydraulic_structure_damage_cracking)
    CheckBox cbHydraulicStructureDamageCracking;
    @BindView(R2.id.cb_hydraulic_structure_illegal_building)
    CheckBox cbHydraulicStructureIllegalBuilding;
    @BindView(R2.id.cb_hydraulic_structure_incomplete_bank)
    CheckBox cbHydraulicStructureIncompleteBank;
    @BindView(R2.id.cb_hydraulic_structure_outfall)
    CheckBox cbHydraulicStructureOutfall;
    /**
     * 其他
     */
    @BindView(R2.id.cb_others_normal)
    CheckBox cbOthersNormal;
    /**
     * The others group has six issue boxes, so this box and the five after it send codes 2 through
     * 7, in order.
     */
    @BindView(R2.id.cb_others_sign_damaged)
    CheckBox cbOthersSignDamaged;
    @BindView(R2.id.cb_others_sign_missing)
    CheckBox cbOthersSignMissing;
    @BindView(R2.id.cb_others_sign_update)
    CheckBox cbOthersSignUpdate;
    @BindView(R2.id.cb_others_enterprise_pollution_abnormality)
    CheckBox cbOthersEnterprisePollutionAbnormality;
    @BindView(R2.id.cb_others_livestock_farm_abnormality)
    CheckBox cbOthersLivestockFarmAbnormality;
    @BindView(R2.id.cb_others_abnormal_sewage)
    CheckBox cbOthersAbnormalSewage;
    /**
     * Shows the river name from the Intent.
     */
    @BindView(R2.id.tv_location)
    TextView tvLocation;


    /**
     * EventBus calls this on the main thread. It only receives events because onCreate asks for
     * bus registration. It reuses the strings and text that rightClick stored, because the event
     * carries only the picture and audio values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(UploadPicAndAudioEvent eventBean) {
        logReport(category, trackId, riverName, "", logContent, eventBean.logPic, eventBean.logAudio, waterQuality, activity, building, other, waterBodyId);
    }

    /**
     * Builds the submission from the form and starts the upload, unless a guard stops it first.
     * The guards are no network, a repeat click within one second, or no picture.
     */
    @Override
    public void rightClick() {
        // The base class's handling runs before either guard, so it happens even when the submit
        // is refused.
        super.rightClick();
        // The network check comes before the debounce, so a click refused while offline leaves
        // lastClickTime unchanged.
        if(!CommonUtils.isNetworkEnable(getContext())) {
            showToast("当前网络不可用,请检查网络配置!");
            return;
        }
        if (!isRightButtonClickable()) return;
        // Captured now because the upload finishes later and report() reads the field then.
        logContent = etInfo.getText().toString();
        logSubmitTime = new Date();
        // These are fields built by appending, so they are cleared first; otherwise a second
        // submit would add onto the codes of the first.
        waterQuality = "";
        activity = "";
        building = "";
        other = "";
        // Each slot holds 0 or its box's code. The others group needs seven slots because it has
        // six issue boxes plus normal.
        int[] waterQualityCodes = {0, 0, 0, 0, 0, 0};
        int[] activityCodes = {0, 0, 0, 0, 0, 0};
        int[] buildingCodes = {0, 0, 0, 0, 0, 0};
        int[] otherCodes = {0, 0, 0, 0, 0, 0, 0};
        // When normal is checked, the five issue boxes are not read and only code 1 is sent.
        if (cbWaterBodyNormal.isChecked()) {
            waterQualityCodes[0] = 1;
        } else {
            waterQualityCodes[0] = 0;
            if (cbWaterBodyFloatingGarbage.isChecked())
                waterQualityCodes[1] = 2;
            if (cbWaterBodySiltation.isChecked())
                waterQualityCodes[2] = 3;
            if (cbWaterBodyObstacle.isChecked())
                waterQualityCodes[3] = 4;
            if (cbWaterBodySmellOrColor.isChecked())
                waterQualityCodes[4] = 5;
            if (cbWaterBodyRefuseWaterGrass.isChecked())
                waterQualityCodes[5] = 6;
        }
        // Example: normal off, floating garbage and obstacle on gives {0,2,0,4,0,0}, which this
        // loop turns into "2,4,".
        for (int k = 0; k < waterQualityCodes.length; k++) {
            if (waterQualityCodes[k] != 0) {
                waterQuality = waterQuality + waterQualityCodes[k] + ",";
            }
        }
        // Drops the trailing comma, so "2,4," becomes "2,4". This needs at least one nonzero code,
        // because an empty string here would make substring throw; onCheckedChanged keeps at least
        // one box of each group checked.
        waterQuality = waterQuality.substring(0, waterQuality.length() - 1);
        Logger.i("检测----水体:" + waterQuality);
        // Same scheme for activities: normal alone gives "1", otherwise the checked issues give
        // codes 2 to 6 in box order.
        if (cbWadingActivitiesNormal.isChecked()) {
            activityCodes[0] = 1;
        } else {
            activityCodes[0] = 0;
            if (cbWadingActivitiesEncroachmentWaters.isChecked())
                activityCodes[1] = 2;
            if (cbWadingActivitiesSolidWaste.isChecked())
                activityCodes[2] = 3;
            if (cbWadingActivitiesSandMining.isChecked())
                activityCodes[3] = 4;
            if (cbWadingActivitiesElectricPoisonousFish.isChecked())
                activityCodes[4] = 5;
            if (cbWadingActivitiesGarbageAccumulation.isChecked())
                activityCodes[5] = 6;
        }
        for (int j = 0; j < activityCodes.length; j++) {
            if (activityCodes[j] != 0)
                activity = activity + activityCodes[j] + ",";
        }
        // Trims the trailing comma; the same one-box-checked rule keeps this string from being
        // empty.
        activity = activity.substring(0, activity.length() - 1);
        Logger.i("检测----活动:" + activity);
        // Same scheme for hydraulic structures: codes 2 to 6, or 1 for normal.
        if (cbHydraulicStructureNormal.isChecked()) {
            buildingCodes[0] = 1;
        } else {
            buildingCodes[0] = 0;
            if (cbHydraulicStructureDykesSluiceFacilitiesDisorder.isChecked())
                buildingCodes[1] = 2;
            if (cbHydraulicStructureDamageCracking.isChecked())
                buildingCodes[2] = 3;
            if (cbHydraulicStructureIllegalBuilding.isChecked())
                buildingCodes[3] = 4;
            if (cbHydraulicStructureIncompleteBank.isChecked())
                buildingCodes[4] = 5;
            if (cbHydraulicStructureOutfall.isChecked())
                buildingCodes[5] = 6;
        }
        for (int m = 0; m < buildingCodes.length; m++) {
            if (buildingCodes[m] != 0)
                building = building + buildingCodes[m] + ",";
        }
        building = building.substring(0, building.length() - 1);
        Logger.i("检测----建筑:" + building);
        // Same scheme for the others group, with codes 2 to 7.
        if (cbOthersNormal.isChecked()) {
            otherCodes[0] = 1;
        } else {
            otherCodes[0] = 0;
            if (cbOthersSignDamaged.isChecked())
                otherCodes[1] = 2;
            if (cbOthersSignMissing.isChecked())
                otherCodes[2] = 3;
            if (cbOthersSignUpdate.isChecked())
                otherCodes[3] = 4;
            if (cbOthersEnterprisePollutionAbnormality.isChecked())
                otherCodes[4] = 5;
            if (cbOthersLivestockFarmAbnormality.isChecked())
                otherCodes[5] = 6;
            if (cbOthersAbnormalSewage.isChecked())
                otherCodes[6] = 7;
        }
        // Example: only abnormal sewage checked gives otherCodes {0,0,0,0,0,0,7}, so other ends as
        // "7".
        for (int n = 0; n < otherCodes.length; n++) {
            if (otherCodes[n] != 0)
                other = other + otherCodes[n] + ",";
        }
        other = other.substring(0, other.length() - 1);
        Logger.i("检测----其他:" + other);
        // audioList is the recorded-clip list shared with the adapter and the recording methods.
        Logger.i("参数校验--" + trackId + "-----" + riverName + "----" + logSubmitTime + "-----音频大小：" + audioList.size());
        // A picture list of size 1 counts as having no pictures. The submit stops here, before the
        // loading dialog is shown.
        if (imgUris.size() - 1 == 0) {
            showToast("请上传图片");
            return;
        }
        // Hidden again only by successResult or errorResult.
        showLoadDialog();
        if (imgUris.size() - 1 == 0 && audioList.size() == 0) {
            logReport(category, trackId, riverName, "", logContent, "", "", waterQuality, activity, building, other, waterBodyId);
        } else if (imgUris.size() - 1 == 0 && audioList.size() > 0) {
            fileUploadUtil.reset();
            fileUploadUtil.upLoadAudio(LogReportActivity.this, audioList);
        } else {
            // The form is not posted here; report() posts it once an UploadPicAndAudioEvent
            // arrives on the bus.
            uploadImgs();
        }

    }

    /**
     * Time in milliseconds of the last click accepted by the debounce. It starts at 0, so the
     * first click always passes.
     */
    private long lastClickTime;  //上次点击按钮的时间
    /**
     * Accepts a click only when at least 1000 ms have passed since the last accepted one. Example:
     * accepted at 5000, then 5600 is refused and lastClickTime stays 5000, then 6100 is accepted.
     */
    private boolean isRightButtonClickable() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 1000) {
            return false;
        } else {
            lastClickTime = curTime;
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place during the base class's
        // creation steps; report() depends on bus registration.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        // This layout must contain every view bound with R2 ids in this class.
        return R.layout.activity_task_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs the base setup first, then makes the status bar translucent, then fills this
        // screen's views.
        super.initView(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        initUi();
    }

    /**
     * Reads the launch extras and sets up the audio list. The Intent must carry extras; a null
     * bundle would throw at the first getString.
     */
    private void initUi() {
        showRightTV();
        Bundle bundle = this.getIntent().getExtras();
        trackId = bundle.getString("logId");
        riverName = bundle.getString("riverName");
        category = bundle.getInt("category");
        waterBodyId = bundle.getString("id");
        // String concatenation shows the text "null" when the riverName extra is missing.
        tvLocation.setText("" + riverName);
        // Starting every group on normal sets up the rule that each group always has a checked
        // box, which the substring trims in rightClick rely on.
        cbWaterBodyNormal.setChecked(true);
        cbWadingActivitiesNormal.setChecked(true);
        cbHydraulicStructureNormal.setChecked(true);
        cbOthersNormal.setChecked(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAudioList.setLayoutManager(layoutManager);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // One column with a spacing of 50 between clip rows.
        rvAudioList.addItemDecoration(new GridSpacingItemDecoration(1, 50, false));
        audioAdapter = new RecordAudioRecyclerAdapter(true);
        rvAudioList.setAdapter(audioAdapter);
        // Tapping a clip plays it through onPlay and flips isPlaying.
        audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecordAudioBean recordAudioBean = audioList.get(position);
                onPlay(recordAudioBean, isPlaying);
                isPlaying = !isPlaying;
            }
        });
        // The delete button removes the clip from audioList and resets the adapter to it, which
        // frees a slot under the limit of three.
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.unicom.eventmodule.R.id.ib_delete) {
                    audioList.remove(position);
                    audioAdapter.setNewData(audioList);
                }
            }
        });
        // Asks for both permissions up front; onViewClicked checks them again before each
        // recording.
        CommonUtils.requestPermission(this, Manifest.permission.RECORD_AUDIO);
        CommonUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void onPlay(RecordAudioBean recordAudioBean, boolean isPlaying) {
        // Stops any clip still playing and drops the player, then plays the chosen one, so only
        // one player is in use at a time.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer = null;
        }
        startPlaying(recordAudioBean);
    }

    private void startPlaying(RecordAudioBean recordAudioBean) {
        // A new MediaPlayer for each play. prepare() blocks until the file is ready.
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(recordAudioBean.getFilePath());
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            // On a prepare failure only a log line is written; the completion listener and the
            // keep-screen-on flag below are still set.
            Log.e("TAG", "prepare() failed");
        }
        // When the clip ends, stopPlaying releases the player and lets the screen turn off again.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //stop playing the audio
    private void stopPlaying() {
        // Needs mMediaPlayer to be non-null. In this class it is called only from the completion
        // listener set in startPlaying.
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        // isPlaying also flips in the item click, so a clip that ends on its own flips the flag a
        // second time.
        isPlaying = !isPlaying;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The audio button opens the recorder when the checks pass; tapping the main layout hides the
     * keyboard.
     */
    @OnClick({R2.id.tv_btn_audio, R2.id.main_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn_audio) {
            // At most three clips: with 0, 1 or 2 in audioList a new recording may start; with 3
            // only the toast shows.
            if (audioList.size() < 3) {
                // Recordings go to external storage, so it must be mounted.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    showToast("SD卡不存在，请插入SD卡！");
                    return;
                }
                // Both storage and microphone permission are needed. If either is missing, they
                // are requested with code 99 and nothing is recorded on this tap.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    showDialog();
                } else {
                    ActivityCompat.requestPermissions(LogReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                }
            } else {
                showToast("最多只能上传3条语音信息!");
            }
        } else if (id == R.id.main_ll) {
            hideSoftKeyboard();
        }
    }

    /**
     * Opens the recording dialog and starts recording at once. The OK button or the 20-second
     * timer ends it.
     */
    private void showDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.record_audio_layout, null);
        dialog = new Dialog(this, R.style.halfTransparent);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        StatusBarUtil.setTranslucent(this);
        mChronometerTime = (Chronometer) dialogView.findViewById(R.id.tv_time);
        ImageButton ib_ok = (ImageButton) dialogView.findViewById(R.id.btn_ok);

//                获取屏幕高度，底部弹出popup
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog at the bottom, full width: y is set to the screen height and x to 0.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Touching outside or pressing back also closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);        //按返回键也能关闭dialog
        dialog.show();

        // OK stops the running recording, flips the flag back and closes the dialog.
        ib_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
                dialog.dismiss();
            }
        });

        // With mStartRecording true, onRecord starts recording, and the flip leaves it false so
        // the next onRecord call, from OK or the timer, stops it.
        onRecord(mStartRecording);
        mStartRecording = !mStartRecording; //取反，停止录音
    }

    /**
     * 开始或停止录音
     *
     * @param start
     */
    private void onRecord(boolean start) {
        // start true begins a recording; false ends it. Callers flip mStartRecording right after
        // each call to keep the two in step.
        if (start) {
            Toast.makeText(getContext(), "开始录音...", Toast.LENGTH_SHORT).show();
            // Makes sure the folder that setFileNameAndPath writes into exists; mkdir creates only
            // that last folder.
            String mTempPath = Environment.getExternalStorageDirectory() + "/unicom";
            File file = new File(mTempPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // Restarting the base at the current elapsed time makes the dialog's clock count from
            // zero.
            mChronometerTime.setBase(SystemClock.elapsedRealtime());
            mChronometerTime.start();
            startRecording();
            //keep screen on while recording
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A new Timer for each recording. Its task fires once after 20000 ms unless
            // stopRecording cancels the timer first.
            timer_timeLength = new Timer();
            timer_timeLength.schedule(new EndTimerThread(), 20000); // 20s后停止录音
        } else {
            // Stops the clock, clears the pause time and finalises the file through stopRecording.
            mChronometerTime.stop();
            timeWhenPaused = 0;
            Toast.makeText(getContext(), "录音结束...", Toast.LENGTH_SHORT).show();
            stopRecording();
            //allow the screen to turn off again once recording is finished
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts message 291. The handler then does the stop
     * and dismiss on its thread, and the task cancels itself after firing once.
     */
    class EndTimerThread extends TimerTask {

        public void run() {
            handler.sendEmptyMessage(291);
            this.cancel();
        }

    }

    long timeWhenPaused = 0;

    /**
     * Holds the timer of the current recording. Cancelling it in stopRecording keeps a finished
     * recording from being stopped a second time at 20 seconds.
     */
    private Timer timer_timeLength;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's Looper and may touch the dialog and views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291 is the code EndTimerThread sends; both places must use the same value.
            if (msg.what == 291) {
                //切换状态
                onRecord(mStartRecording);
                // Same stop sequence as the OK button: stop, flip the flag, close the dialog, then
                // tell the user about the 20-second limit.
                mStartRecording = !mStartRecording;
                dialog.dismiss();
                Toast.makeText(getContext(), "录制音频由于已超过最长时间20s，自动停止！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Request code shared by the permission request and the result checks below.
     */
    private static final int REQUEST_RECORD_AUDIO = 99;
    /**
     * True means the next onRecord call starts a recording; false means it stops one.
     */
    private boolean mStartRecording = true;
    /**
     * Set by setFileNameAndPath for each recording and copied into the clip bean in stopRecording.
     */
    private String mFileName = null;
    private String mFilePath = null;
    /**
     * Non-null only while a recording is running; a failed prepare also leaves it null.
     */
    private MediaRecorder mRecorder = null;
    //variable which records the time in milliseconds when the recording started
    private long mStartingTimeMillis = 0;
    //holds the elapsed time in milliseconds
    private long mElapsedMillis = 0;
    private TimerTask mIncrementTimerTask = null;
    /**
     * The clip bean most recently added to audioList.
     */
    RecordAudioBean audioBean = null;
    private RecordAudioRecyclerAdapter audioAdapter;
    /**
     * Null when no clip is playing.
     */
    private MediaPlayer mMediaPlayer = null;
    private boolean isPlaying = false;

    /**
     * 开始录音
     */
    public void startRecording() {
        // The MediaRecorder setters follow the order the platform requires: source, then output
        // format, then output file and encoder, then prepare and start.
        setFileNameAndPath();
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        //设置录音保存的文件
        mRecorder.setOutputFile(mFilePath);
        //设置文件录音的编码为AAC
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Mono AAC at 44100 Hz and 192000 bits per second.
        mRecorder.setAudioChannels(1);
        mRecorder.setAudioSamplingRate(44100);
        //设置录音的码率
        mRecorder.setAudioEncodingBitRate(192000);
        try {
            mRecorder.prepare();
            mRecorder.start();
            //开始计时
            mStartingTimeMillis = System.currentTimeMillis();
        } catch (IOException e) {
            Log.e("TAG", "prepare() failed");
            // On failure the recorder is released and nulled, so stopRecording takes its early
            // branch and adds no clip.
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Picks a file under /unicom on external storage whose name is built from the current
     * millisecond time.
     */
    public void setFileNameAndPath() {
        int count = 0;
        File f;
        do {
            count++;
            mFileName = "autoship_" + System.currentTimeMillis() + ".mp3";
            mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            mFilePath += ("/unicom/" + mFileName);
            f = new File(mFilePath);
        } while (f.exists() && !f.isDirectory());
    }

    //stop recording
    public void stopRecording() {
        // No recorder means no recording is running. The timer is cancelled and nothing is added
        // to the list.
        if (mRecorder == null) {
            if (timer_timeLength != null)
                timer_timeLength.cancel();
            return;
        }
        mRecorder.stop();
        // Example: started at 10000 ms and stopped at 25500 ms gives 15500 ms, stored as the
        // clip's time.
        mElapsedMillis = (System.currentTimeMillis() - mStartingTimeMillis);
        mRecorder.release();
        // Saves only the latest clip's path and length under the keys "audio_path" and "elpased";
        // each new recording overwrites them.
        getSharedPreferences("sp_name_audio", MODE_PRIVATE)
                .edit()
                .putString("audio_path", mFilePath)
                .putLong("elpased", mElapsedMillis)
                .apply();
        // Appends the clip to the shared audioList and resets the adapter to that list, so the new
        // row appears.
        audioBean = new RecordAudioBean();
        audioBean.setFilePath(mFilePath);
        audioBean.setName(mFileName);
        audioBean.setTime(mElapsedMillis);
        audioList.add(audioBean);
        audioAdapter.setNewData(audioList);
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
        if (timer_timeLength != null)
            timer_timeLength.cancel();
        // Nulled last, after release, so the next stop call sees no running recording.
        mRecorder = null;
    }

    @Override
    public String getNewTitle() {
        // Title shown in the base class's title bar.
        return "新增巡查日志";
    }

    /**
     * In each of the four groups, the normal box and the issue boxes exclude each other, and the
     * group always keeps at least one box checked.
     */
    @OnCheckedChanged({R2.id.cb_water_body_floating_garbage, R2.id.cb_water_body_normal, R2.id.cb_water_body_siltation,
            R2.id.cb_water_body_obstacle, R2.id.cb_water_body_smell_or_color, R2.id.cb_water_body_refuse_water_grass,
            R2.id.cb_wading_activities_normal, R2.id.cb_wading_activities_encroachment_waters, R2.id.cb_wading_activities_solid_waste,
            R2.id.cb_wading_activities_sand_mining, R2.id.cb_wading_activities_electric_poisonous_fish, R2.id.cb_wading_activities_garbage_accumulation,
            R2.id.cb_hydraulic_structure_normal, R2.id.cb_hydraulic_structure_dykes_sluice_facilities_disorder, R2.id.cb_hydraulic_structure_damage_cracking,
            R2.id.cb_hydraulic_structure_illegal_building, R2.id.cb_hydraulic_structure_incomplete_bank, R2.id.cb_hydraulic_structure_outfall,
            R2.id.cb_others_normal, R2.id.cb_others_sign_damaged, R2.id.cb_others_sign_missing,
            R2.id.cb_others_sign_update, R2.id.cb_others_enterprise_pollution_abnormality, R2.id.cb_others_livestock_farm_abnormality, R2.id.cb_others_abnormal_sewage})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls cascade: each setChecked that changes a box runs this method again for that box.
        // Example: with only floating garbage on, unchecking it re-checks normal, whose branch
        // then clears the other boxes, which are already off, so nothing more runs.
        int viewID = buttonView.getId();
        // Checking normal clears the five issue boxes. Unchecking normal while no issue is checked
        // checks it again, so normal cannot be cleared directly.
        if (viewID == R.id.cb_water_body_normal) {
            if (isChecked) {
                cbWaterBodyFloatingGarbage.setChecked(false);
                cbWaterBodySiltation.setChecked(false);
                cbWaterBodyObstacle.setChecked(false);
                cbWaterBodySmellOrColor.setChecked(false);
                cbWaterBodyRefuseWaterGrass.setChecked(false);
            } else {
                if (!cbWaterBodyFloatingGarbage.isChecked() && !cbWaterBodySiltation.isChecked()
                        && !cbWaterBodyObstacle.isChecked() && !cbWaterBodySmellOrColor.isChecked() && !cbWaterBodyRefuseWaterGrass.isChecked())
                    cbWaterBodyNormal.setChecked(true);
            }

        } else if (viewID == R.id.cb_water_body_floating_garbage) {
            // Checking any issue box clears normal. Unchecking the last checked issue turns normal
            // back on.
            if (isChecked) {
                cbWaterBodyNormal.setChecked(false);
            } else {
                if (!cbWaterBodySiltation.isChecked() && !cbWaterBodyObstacle.isChecked()
                        && !cbWaterBodySmellOrColor.isChecked() && !cbWaterBodyRefuseWaterGrass.isChecked())
                    cbWaterBodyNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_water_body_siltation) {
            if (isChecked) {
                cbWaterBodyNormal.setChecked(false);
            } else {
                if (!cbWaterBodyFloatingGarbage.isChecked() && !cbWaterBodyObstacle.isChecked()
                        && !cbWaterBodySmellOrColor.isChecked() && !cbWaterBodyRefuseWaterGrass.isChecked())
                    cbWaterBodyNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_water_body_obstacle) {
            if (isChecked) {
                cbWaterBodyNormal.setChecked(false);
            } else {
                if (!cbWaterBodyFloatingGarbage.isChecked() && !cbWaterBodySiltation.isChecked()
                        && !cbWaterBodySmellOrColor.isChecked() && !cbWaterBodyRefuseWaterGrass.isChecked())
                    cbWaterBodyNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_water_body_smell_or_color) {
            if (isChecked) {
                cbWaterBodyNormal.setChecked(false);
            } else {
                if (!cbWaterBodyFloatingGarbage.isChecked() && !cbWaterBodySiltation.isChecked()
                        && !cbWaterBodyObstacle.isChecked() && !cbWaterBodyRefuseWaterGrass.isChecked())
                    cbWaterBodyNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_water_body_refuse_water_grass) {
            if (isChecked) {
                cbWaterBodyNormal.setChecked(false);
            } else {
                if (!cbWaterBodyFloatingGarbage.isChecked() && !cbWaterBodySiltation.isChecked()
                        && !cbWaterBodyObstacle.isChecked() && !cbWaterBodySmellOrColor.isChecked())
                    cbWaterBodyNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_wading_activities_normal) {
            // Activities group, same rules: normal against five issue boxes.
            if (isChecked) {
                cbWadingActivitiesEncroachmentWaters.setChecked(false);
                cbWadingActivitiesSolidWaste.setChecked(false);
                cbWadingActivitiesSandMining.setChecked(false);
                cbWadingActivitiesElectricPoisonousFish.setChecked(false);
                cbWadingActivitiesGarbageAccumulation.setChecked(false);
            } else {
                if (!cbWadingActivitiesEncroachmentWaters.isChecked() && !cbWadingActivitiesSolidWaste.isChecked()
                        && !cbWadingActivitiesSandMining.isChecked() && !cbWadingActivitiesElectricPoisonousFish.isChecked()
                        && !cbWadingActivitiesGarbageAccumulation.isChecked())
                    cbWadingActivitiesNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_wading_activities_encroachment_waters) {
            if (isChecked) {
                cbWadingActivitiesNormal.setChecked(false);
            } else {
                if (!cbWadingActivitiesSolidWaste.isChecked()
                        && !cbWadingActivitiesSandMining.isChecked() && !cbWadingActivitiesElectricPoisonousFish.isChecked()
                        && !cbWadingActivitiesGarbageAccumulation.isChecked())
                    cbWadingActivitiesNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_wading_activities_solid_waste) {
            if (isChecked) {
                cbWadingActivitiesNormal.setChecked(false);
            } else {
                if (!cbWadingActivitiesEncroachmentWaters.isChecked()
                        && !cbWadingActivitiesSandMining.isChecked() && !cbWadingActivitiesElectricPoisonousFish.isChecked()
                        && !cbWadingActivitiesGarbageAccumulation.isChecked())
                    cbWadingActivitiesNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_wading_activities_sand_mining) {
            if (isChecked) {
                cbWadingActivitiesNormal.setChecked(false);
            } else {
                if (!cbWadingActivitiesEncroachmentWaters.isChecked()
                        && !cbWadingActivitiesSolidWaste.isChecked() && !cbWadingActivitiesElectricPoisonousFish.isChecked()
                        && !cbWadingActivitiesGarbageAccumulation.isChecked())
                    cbWadingActivitiesNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_wading_activities_electric_poisonous_fish) {
            if (isChecked) {
                cbWadingActivitiesNormal.setChecked(false);
            } else {
                if (!cbWadingActivitiesEncroachmentWaters.isChecked()
                        && !cbWadingActivitiesSolidWaste.isChecked() && !cbWadingActivitiesSandMining.isChecked()
                        && !cbWadingActivitiesGarbageAccumulation.isChecked())
                    cbWadingActivitiesNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_wading_activities_garbage_accumulation) {
            if (isChecked) {
                cbWadingActivitiesNormal.setChecked(false);
            } else {
                if (!cbWadingActivitiesEncroachmentWaters.isChecked()
                        && !cbWadingActivitiesSolidWaste.isChecked() && !cbWadingActivitiesSandMining.isChecked()
                        && !cbWadingActivitiesElectricPoisonousFish.isChecked())
                    cbWadingActivitiesNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_hydraulic_structure_normal) {
            // Hydraulic structures group, same rules.
            if (isChecked) {
                cbHydraulicStructureDykesSluiceFacilitiesDisorder.setChecked(false);
                cbHydraulicStructureDamageCracking.setChecked(false);
                cbHydraulicStructureIllegalBuilding.setChecked(false);
                cbHydraulicStructureIncompleteBank.setChecked(false);
                cbHydraulicStructureOutfall.setChecked(false);
            } else {
                if (!cbHydraulicStructureDykesSluiceFacilitiesDisorder.isChecked() && !cbHydraulicStructureDamageCracking.isChecked()
                        && !cbHydraulicStructureIllegalBuilding.isChecked() && !cbHydraulicStructureIncompleteBank.isChecked()
                        && !cbHydraulicStructureOutfall.isChecked())
                    cbHydraulicStructureNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_hydraulic_structure_dykes_sluice_facilities_disorder) {
            if (isChecked) {
                cbHydraulicStructureNormal.setChecked(false);
            } else {
                if (!cbHydraulicStructureDamageCracking.isChecked()
                        && !cbHydraulicStructureIllegalBuilding.isChecked() && !cbHydraulicStructureIncompleteBank.isChecked()
                        && !cbHydraulicStructureOutfall.isChecked())
                    cbHydraulicStructureNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_hydraulic_structure_damage_cracking) {
            if (isChecked) {
                cbHydraulicStructureNormal.setChecked(false);
            } else {
                if (!cbHydraulicStructureDykesSluiceFacilitiesDisorder.isChecked()
                        && !cbHydraulicStructureIllegalBuilding.isChecked() && !cbHydraulicStructureIncompleteBank.isChecked()
                        && !cbHydraulicStructureOutfall.isChecked())
                    cbHydraulicStructureNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_hydraulic_structure_illegal_building) {
            if (isChecked) {
                cbHydraulicStructureNormal.setChecked(false);
            } else {
                if (!cbHydraulicStructureDykesSluiceFacilitiesDisorder.isChecked()
                        && !cbHydraulicStructureDamageCracking.isChecked() && !cbHydraulicStructureIncompleteBank.isChecked()
                        && !cbHydraulicStructureOutfall.isChecked())
                    cbHydraulicStructureNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_hydraulic_structure_incomplete_bank) {
            if (isChecked) {
                cbHydraulicStructureNormal.setChecked(false);
            } else {
                if (!cbHydraulicStructureDykesSluiceFacilitiesDisorder.isChecked()
                        && !cbHydraulicStructureDamageCracking.isChecked() && !cbHydraulicStructureIllegalBuilding.isChecked()
                        && !cbHydraulicStructureOutfall.isChecked())
                    cbHydraulicStructureNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_hydraulic_structure_outfall) {
            if (isChecked) {
                cbHydraulicStructureNormal.setChecked(false);
            } else {
                if (!cbHydraulicStructureDykesSluiceFacilitiesDisorder.isChecked()
                        && !cbHydraulicStructureDamageCracking.isChecked() && !cbHydraulicStructureIllegalBuilding.isChecked()
                        && !cbHydraulicStructureIncompleteBank.isChecked())
                    cbHydraulicStructureNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_normal) {
            // Others group, same rules but with six issue boxes cleared by normal.
            if (isChecked) {
                cbOthersSignDamaged.setChecked(false);
                cbOthersSignMissing.setChecked(false);
                cbOthersSignUpdate.setChecked(false);
                cbOthersEnterprisePollutionAbnormality.setChecked(false);
                cbOthersLivestockFarmAbnormality.setChecked(false);
                cbOthersAbnormalSewage.setChecked(false);
            } else {
                if (!cbOthersSignDamaged.isChecked() && !cbOthersSignMissing.isChecked() && !cbOthersSignUpdate.isChecked() && !cbOthersEnterprisePollutionAbnormality.isChecked()
                        && !cbOthersLivestockFarmAbnormality.isChecked() && !cbOthersAbnormalSewage.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_sign_damaged) {
            // Checking any of the six issue boxes clears normal; unchecking the last one re-checks
            // it.
            if (isChecked) {
                cbOthersNormal.setChecked(false);
            } else {
                if (!cbOthersSignMissing.isChecked() && !cbOthersSignUpdate.isChecked() && !cbOthersEnterprisePollutionAbnormality.isChecked()
                        && !cbOthersLivestockFarmAbnormality.isChecked() && !cbOthersAbnormalSewage.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_sign_missing) {
            if (isChecked) {
                cbOthersNormal.setChecked(false);
            } else {
                if (!cbOthersSignDamaged.isChecked() && !cbOthersSignUpdate.isChecked() && !cbOthersEnterprisePollutionAbnormality.isChecked()
                        && !cbOthersLivestockFarmAbnormality.isChecked() && !cbOthersAbnormalSewage.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_sign_update) {
            if (isChecked) {
                cbOthersNormal.setChecked(false);
            } else {
                if (!cbOthersSignDamaged.isChecked() && !cbOthersSignMissing.isChecked() && !cbOthersEnterprisePollutionAbnormality.isChecked()
                        && !cbOthersLivestockFarmAbnormality.isChecked() && !cbOthersAbnormalSewage.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_enterprise_pollution_abnormality) {
            if (isChecked) {
                cbOthersNormal.setChecked(false);
            } else {
                if (!cbOthersSignDamaged.isChecked() && !cbOthersSignMissing.isChecked() && !cbOthersSignUpdate.isChecked()
                        && !cbOthersLivestockFarmAbnormality.isChecked() && !cbOthersAbnormalSewage.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_livestock_farm_abnormality) {
            if (isChecked) {
                cbOthersNormal.setChecked(false);
            } else {
                if (!cbOthersSignDamaged.isChecked() && !cbOthersSignMissing.isChecked() && !cbOthersSignUpdate.isChecked()
                        && !cbOthersEnterprisePollutionAbnormality.isChecked() && !cbOthersAbnormalSewage.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        } else if (viewID == R.id.cb_others_abnormal_sewage) {
            if (isChecked) {
                cbOthersNormal.setChecked(false);
            } else {
                if (!cbOthersSignDamaged.isChecked() && !cbOthersSignMissing.isChecked() && !cbOthersSignUpdate.isChecked()
                        && !cbOthersEnterprisePollutionAbnormality.isChecked() && !cbOthersLivestockFarmAbnormality.isChecked())
                    cbOthersNormal.setChecked(true);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows a toast for activity results with code 99. Permission results with that same code
        // arrive in onRequestPermissionsResult instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Audio recorded successfully!", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Audio was not recorded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Granting does not open the recorder here; the user taps the audio button again, which
        // then passes the permission check.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int permissionToStore = grantResults[1];
        }
    }

    /**
     * Posts one patrol-log form. The result comes back through successResult or errorResult,
     * matched by the API path.
     */
    public void logReport(int category, String trackId, String ownRiver, String logSubmitTime, String logContent,
                          String logPic, String logAudio, String waterQuality, String activity, String building, String other, String id) {
        Map<String, String> params = new HashMap<>();
        // A missing track id, or "0", ends the screen after a toast, and nothing is posted.
        if (TextUtils.isEmpty(trackId) || trackId.equals("0")) {
            showToast("获取轨迹id失败，请稍后重试");
            finish();
            return;
        }
        // Parameter names are the form field names the server reads; the logSubmitTime argument is
        // not among them.
        params.put("trackId", trackId);
        params.put("ownRiver", ownRiver);
        params.put("category", "" + category);
        params.put("logContent", logContent);
        params.put("logPic", logPic);
        params.put("logAudio", logAudio);
        params.put("waterQuality", waterQuality);
        params.put("activity", activity);
        params.put("building", building);
        params.put("other", other);
        // Concatenation sends the text "null" when id is null.
        params.put("id", "" + id);
        Logger.i(logPic + "-----" + params.toString());
        // The form is sent as a POST to the patrol-log insert path, with this activity as the
        // response listener.
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, BaseModel.class, "apipatrol/patrolLog/insertPatrolLogDetail");
    }

    @Override
    public void successResult(Serializable result, String apiPath, int code, int type) {
        // Only replies for the insert path are handled. On success the screen closes and the
        // loading dialog shown in rightClick is hidden.
        if (apiPath.equals("apipatrol/patrolLog/insertPatrolLogDetail")) {
            Toast.makeText(getContext(), "日志提交成功！", Toast.LENGTH_LONG).show();
            finish();
            hideLoadDialog();
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int code, int type, String message) {
        // On failure the server message is shown and the screen stays open for another submit.
        // imgUris grows by one null entry before the loading dialog is hidden.
        if (apiPath.equals("apipatrol/patrolLog/insertPatrolLogDetail")) {
            GToast.getInsance().show("" + message);
            imgUris.add(null);
            hideLoadDialog();
        }
    }
}
