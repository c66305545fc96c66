/*
 * Shows one patrol log read-only. getListData checks the network and requests the log by the id
 * from the launching intent. successResult fills the location and text views, ticks and locks four
 * checkbox groups from code strings, and passes picture URLs to the inherited grid. It measures
 * each audio clip's duration on an io thread before handing the clips to the inherited list. A tap
 * on an audio row goes through playAudio, which keeps the single mMediaPlayer in step with each
 * RecordAudioBean's isPlay flag of 0 or 1; stopPlaying releases that player both on completion and
 * in onDestroy.
 */
package com.unicom.riverpatrol.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.commonui.activity.ImgRecyclerGridAndListActivity;
import com.unicom.commonui.adapter.RecordAudioRecyclerAdapter;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.LogItemDataResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements GWResponseListener so the detail request reports back through successResult and
 * errorResult, each of which acts only when the path is the log-detail path.
 */
public class LogDetailActivity extends ImgRecyclerGridAndListActivity implements GWResponseListener {
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.btnPhoto)
    Button btnPhoto;
    @BindView(R.id.btnAudio)
    Button btnAudio;

    /**
     * Water-body group, filled only by updateWaterQualityView from the waterQuality code string;
     * the next three groups follow the same pattern with their own strings.
     */
    @BindView(R.id.cb_water_body_normal)
    CheckBox cbWaterBodyNormal;
    @BindView(R.id.cb_water_body_floating_garbage)
    CheckBox cbWaterBodyFloatingGarbage;
    @BindView(R.id.cb_water_body_siltation)
    CheckBox cbWaterBodySiltation;
    @BindView(R.id.cb_water_body_obstacle)
    CheckBox cbWaterBodyObstacle;
    @BindView(R.id.cb_water_body_smell_or_color)
    CheckBox cbWaterBodySmellOrColor;
    @BindView(R.id.cb_water_body_refuse_water_grass)
    CheckBox   cbWaterBodyRefuseWaterGrass;

    @BindView(R.id.cb_wading_activities_normal)
    CheckBox cbWadingActivitiesNormal;
    @BindView(R.id.cb_wading_activities_encroachment_waters)
    CheckBox cbWadingActivitiesEncroachmentWaters;
    @BindView(R.id.cb_wading_activities_sand_mining)
    CheckBox cbWadingActivitiesSandMining;
    @BindView(R.id.cb_wading_activities_electric_poisonous_fish)
    CheckBox cbWadingActivitiesElectricPoisonousFish;
    @BindView(R.id.cb_wading_activities_solid_waste)
    CheckBox cbWadingActivitiesSolidWaste;
    @BindView(R.id.cb_wading_activities_garbage_accumulation)
    CheckBox   cbWadingActivitiesGarbageAccumulation;

    @BindView(R.id.cb_hydraulic_structure_normal)
    CheckBox cbHydraulicStructureNormal;
    @BindView(R.id.cb_hydraulic_structure_dykes_sluice_facilities_disorder)
    CheckBox cbHydraulicStructureDykesSluiceFacilitiesDisorder;
    @BindView(R.id.cb_hydraulic_structure_damage_cracking)
    CheckBox cbHydraulicStructureDamageCracking;
    @BindView(R.id.cb_hydraulic_structure_illegal_building)
    CheckBox cbHydraulicStructureIllegalBuilding;
    @BindView(R.id.cb_hydraulic_structure_incomplete_bank)
    CheckBox cbHydraulicStructureIncompleteBank;
    @BindView(R.id.cb_hydraulic_structure_outfall)
    CheckBox cbHydraulicStructureOutfall;

    @BindView(R.id.cb_others_normal)
    CheckBox    cbOthersNormal;
    @BindView(R.id.cb_others_sign_damaged)
    CheckBox    cbOthersSignDamaged;
    @BindView(R.id.cb_others_sign_missing)
    CheckBox    cbOthersSignMissing;
    @BindView(R.id.cb_others_sign_update)
    CheckBox    cbOthersSignUpdate;
    @BindView(R.id.cb_others_enterprise_pollution_abnormality)
    CheckBox    cbOthersEnterprisePollutionAbnormality;
    @BindView(R.id.cb_others_livestock_farm_abnormality)
    CheckBox    cbOthersLivestockFarmAbnormality;
    @BindView(R.id.cb_others_Abnormal_sewage)
    CheckBox    cbOthersAbnormalSewage;


    @BindView(R.id.mainLl)
    LinearLayout mainLl;

    /**
     * The one player used for tapped playback, or null when none is active; playAudio reads
     * whether it is null to decide a row's new isPlay value, while setAudioTime uses its own
     * short-lived players.
     */
    private MediaPlayer        mMediaPlayer = null;

    /**
     * Log id taken from the intent extras and sent as the id query parameter of the detail
     * request.
     */
    private  String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needs the launching intent to carry extras, since getExtras returns null otherwise and
        // this call would throw; the id is stored before the base class's setup runs.
        id = getIntent().getExtras().getString("id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_log_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any active player and clears the keep-screen-on flag so playback does not
        // continue after the screen is gone.
        stopPlaying();
    }

    public void getLogDetail(String id){
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null id into the text "null" rather than failing here.
        params.put("id", "" + id);
        // Asynchronous; the response arrives in successResult or errorResult with this same path
        // string, which is how those methods recognise it.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, LogItemDataResp.class, "apipatrol/patrolLog/logDetail");
    }

    /**
     * Each of the four fields is an independent code string, so the groups are updated separately
     * and their order does not matter.
     */
    private void updatePatrolContentView(LogItemDataResp data){
        String water_quality=data.getWaterQuality();
        String activity=data.getActivity();
        String building=data.getBuilding();
        String other=data.getOther();
        updateWaterQualityView(water_quality);
        updateActivityView(activity);
        updateBuildingView(building);
        updateOtherView(other);
    }

    //水质、水面
    private void updateWaterQualityView(String water_quality){
        // Matching is by substring, so an empty or null string, or any string containing "1",
        // shows only Normal; for example "2,5" unchecks Normal and ticks floating garbage and
        // smell or colour, while "1,3" ticks Normal alone.
        if(TextUtils.isEmpty(water_quality)||water_quality.contains("1")){
            cbWaterBodyNormal.setChecked(true);
            cbWaterBodyFloatingGarbage.setChecked(false);
            cbWaterBodySiltation.setChecked(false);
            cbWaterBodyObstacle.setChecked(false);
            cbWaterBodySmellOrColor.setChecked(false);
            cbWaterBodyRefuseWaterGrass.setChecked(false);
        }else{
            cbWaterBodyNormal.setChecked(false);
            if(water_quality.contains("2")){
                cbWaterBodyFloatingGarbage.setChecked(true);
            }else{
                cbWaterBodyFloatingGarbage.setChecked(false);
            }
            if(water_quality.contains("3")){
                cbWaterBodySiltation.setChecked(true);
            }else{
                cbWaterBodySiltation.setChecked(false);
            }
            if(water_quality.contains("4")){
                cbWaterBodyObstacle.setChecked(true);
            }else{
                cbWaterBodyObstacle.setChecked(false);
            }
            if(water_quality.contains("5")){
                cbWaterBodySmellOrColor.setChecked(true);
            }else{
                cbWaterBodySmellOrColor.setChecked(false);
            }
            if(water_quality.contains("6")){
                cbWaterBodyRefuseWaterGrass.setChecked(true);
            }else{
                cbWaterBodyRefuseWaterGrass.setChecked(false);
            }
        }
        // Every box is disabled regardless of branch, so the screen only displays the recorded
        // answers.
        cbWaterBodyNormal.setEnabled(false);
        cbWaterBodyFloatingGarbage.setEnabled(false);
        cbWaterBodySiltation.setEnabled(false);
        cbWaterBodyObstacle.setEnabled(false);
        cbWaterBodySmellOrColor.setEnabled(false);
        cbWaterBodyRefuseWaterGrass.setEnabled(false);

    }
    //涉水活动、设施

    private void updateActivityView(String activity){
        // The code-to-box mapping here is "2" encroachment, "3" solid waste, "4" sand mining, "5"
        // electric or poisonous fishing and "6" garbage accumulation, which differs from the order
        // the fields are declared in; "3,4" ticks solid waste and sand mining.
        if(TextUtils.isEmpty(activity)||activity.contains("1")){
            cbWadingActivitiesNormal.setChecked(true);
            cbWadingActivitiesEncroachmentWaters.setChecked(false);
            cbWadingActivitiesSolidWaste.setChecked(false);
            cbWadingActivitiesSandMining.setChecked(false);
            cbWadingActivitiesElectricPoisonousFish.setChecked(false);
            cbWadingActivitiesGarbageAccumulation.setChecked(false);
        }else{
            cbWadingActivitiesNormal.setChecked(false);
            if(activity.contains("2")){
                cbWadingActivitiesEncroachmentWaters.setChecked(true);
            }else{
                cbWadingActivitiesEncroachmentWaters.setChecked(false);
            }
            if(activity.contains("3")){
                cbWadingActivitiesSolidWaste.setChecked(true);
            }else{
                cbWadingActivitiesSolidWaste.setChecked(false);
            }
            if(activity.contains("4")){
                cbWadingActivitiesSandMining.setChecked(true);
            }else{
                cbWadingActivitiesSandMining.setChecked(false);
            }
            if(activity.contains("5")){
                cbWadingActivitiesElectricPoisonousFish.setChecked(true);
            }else{
                cbWadingActivitiesElectricPoisonousFish.setChecked(false);
            }
            if(activity.contains("6")){
                cbWadingActivitiesGarbageAccumulation.setChecked(true);
            }else{
                cbWadingActivitiesGarbageAccumulation.setChecked(false);
            }
        }
        cbWadingActivitiesNormal.setEnabled(false);
        cbWadingActivitiesEncroachmentWaters.setEnabled(false);
        cbWadingActivitiesSolidWaste.setEnabled(false);
        cbWadingActivitiesSandMining.setEnabled(false);
        cbWadingActivitiesElectricPoisonousFish.setEnabled(false);
        cbWadingActivitiesGarbageAccumulation.setEnabled(false);
    }
    //水利工程设施
    private void updateBuildingView(String building){
        // Same rule as the other groups: empty or containing "1" means Normal, otherwise digits
        // "2" to "6" each tick one structure problem, such as "6" for the outfall box.
        if(TextUtils.isEmpty(building)||building.contains("1")){
            cbHydraulicStructureNormal.setChecked(true);
            cbHydraulicStructureDykesSluiceFacilitiesDisorder.setChecked(false);
            cbHydraulicStructureDamageCracking.setChecked(false);
            cbHydraulicStructureIllegalBuilding.setChecked(false);
            cbHydraulicStructureIncompleteBank.setChecked(false);
            cbHydraulicStructureOutfall.setChecked(false);
        }else{
            cbHydraulicStructureNormal.setChecked(false);
            if(building.contains("2")){
                cbHydraulicStructureDykesSluiceFacilitiesDisorder.setChecked(true);
            }else{
                cbHydraulicStructureDykesSluiceFacilitiesDisorder.setChecked(false);
            }
            if(building.contains("3")){
                cbHydraulicStructureDamageCracking.setChecked(true);
            }else{
                cbHydraulicStructureDamageCracking.setChecked(false);
            }
            if(building.contains("4")){
                cbHydraulicStructureIllegalBuilding.setChecked(true);
            }else{
                cbHydraulicStructureIllegalBuilding.setChecked(false);
            }
            if(building.contains("5")){
                cbHydraulicStructureIncompleteBank.setChecked(true);
            }else{
                cbHydraulicStructureIncompleteBank.setChecked(false);
            }
            if(building.contains("6")){
                cbHydraulicStructureOutfall.setChecked(true);
            }else{
                cbHydraulicStructureOutfall.setChecked(false);
            }
        }
        cbHydraulicStructureNormal.setEnabled(false);
        cbHydraulicStructureDykesSluiceFacilitiesDisorder.setEnabled(false);
        cbHydraulicStructureDamageCracking.setEnabled(false);
        cbHydraulicStructureIllegalBuilding.setEnabled(false);
        cbHydraulicStructureIncompleteBank.setEnabled(false);
        cbHydraulicStructureOutfall.setEnabled(false);
    }

    //other
    private void updateOtherView(String other){
        // This group reads digits up to "7"; outside the Normal branch, "2" to "4" tick the sign
        // boxes and "5", "6" and "7" tick pollution, livestock farm and sewage, so "4,7" ticks
        // sign update and abnormal sewage.
        if(TextUtils.isEmpty(other)||other.contains("1")){
            cbOthersNormal.setChecked(true);
            cbOthersSignDamaged.setChecked(false);
            cbOthersSignMissing.setChecked(false);
            cbOthersSignUpdate.setChecked(false);
        }else{
            cbOthersNormal.setChecked(false);
            if(other.contains("2")){
                cbOthersSignDamaged.setChecked(true);
            }else{
                cbOthersSignDamaged.setChecked(false);
            }
            if(other.contains("3")){
                cbOthersSignMissing.setChecked(true);
            }else{
                cbOthersSignMissing.setChecked(false);
            }
            if(other.contains("4")){
                cbOthersSignUpdate.setChecked(true);
            }else{
                cbOthersSignUpdate.setChecked(false);
            }
            if(other.contains("5")){
                cbOthersEnterprisePollutionAbnormality.setChecked(true);
            }else{
                cbOthersEnterprisePollutionAbnormality.setChecked(false);
            }
            if(other.contains("6")){
                cbOthersLivestockFarmAbnormality.setChecked(true);
            }else{
                cbOthersLivestockFarmAbnormality.setChecked(false);
            }
            if(other.contains("7")){
                cbOthersAbnormalSewage.setChecked(true);
            }else{
                cbOthersAbnormalSewage.setChecked(false);
            }
        }
        cbOthersNormal.setEnabled(false);
        cbOthersSignDamaged.setEnabled(false);
        cbOthersSignMissing.setEnabled(false);
        cbOthersSignUpdate.setEnabled(false);
        cbOthersEnterprisePollutionAbnormality.setEnabled(false);
        cbOthersLivestockFarmAbnormality.setEnabled(false);
        cbOthersAbnormalSewage.setEnabled(false);
    }
    //把音频数据导入到list里面
    private void setAudioTime(String audioStrs){
        // The string is a comma-separated list of paths, so "a.mp3,b.mp3" yields two beans
        // appended to the inherited audioList in the same order.
        String[] audios=audioStrs.split(",");
        for (int i = 0; i < audios.length; i++) {
            Logger.i("音频"+i+"---"+audios[i]+"---时间：");
            // A separate player per clip is created only to read its duration; prepare blocks
            // while the source loads, which is why successResult runs this method on an io thread.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audios[i]);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RecordAudioBean bean = new RecordAudioBean();
            bean.setFilePath(audios[i]);
            // The path doubles as the display name, and isPlay starts at 0 so no row appears as
            // playing.
            bean.setName(audios[i]);
            bean.setIsPlay(0);
            bean.setTime(mediaPlayer.getDuration());

            // Released as soon as the duration is read, so measuring never holds players open.
            mediaPlayer.release();
            audioList.add(bean);
        }
    }

    private  void startPlaying(RecordAudioBean item) {
        // Overwrites the field; playAudio clears the previous player before calling here.
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(item.getFilePath()));
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            // On a load failure the player is released and the field set to null, which makes
            // playAudio leave the tapped row's isPlay at 0.
            Log.e("TAG", "prepare() failed");
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        // When a clip ends every row is reset to 0, the list is refreshed, and stopPlaying frees
        // the player and clears the screen flag added below.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成，改变状态
                for (int k = 0; k < audioList.size(); k++) {
                    audioList.get(k).setIsPlay(0);

                }
                getCurListAdapter().notifyDataSetChanged();
                stopPlaying();
            }
        });
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void stopPlaying() {
        // The null check lets onDestroy and the completion callback call this method whether or
        // not a player exists; the screen flag is cleared in either case.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        //取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public String getNewTitle() {
        return "日志详情";
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new RecordAudioRecyclerAdapter(false);
    }

    @Override
    public void listItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        //音频播放
        RecordAudioBean bean = (RecordAudioBean) baseQuickAdapter.getData().get(position);
        playAudio(bean, position);

    }

    @Override
    public void listItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RecordAudioBean bean = (RecordAudioBean) baseQuickAdapter.getData().get(position);
        playAudio(bean, position);
    }


    private void playAudio(final RecordAudioBean bean, int pos) {
        // isPlay 0 means the row is idle, so any playing clip is stopped and this one started; 1
        // means the row is marked playing, so the tap only stops it; any other value starts
        // playback without stopping first.
        if (bean.getIsPlay() == 0) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                //停止正在播放的
                mMediaPlayer.stop();
                mMediaPlayer = null;
            }
            //准备播放
            startPlaying(bean);
        } else if (bean.getIsPlay() == 1) {
            //音乐正在播放
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                //停止正在播放的
                mMediaPlayer.stop();
                mMediaPlayer = null;
            }
        } else {
            startPlaying(bean);
        }
        // The row's state before this tap is read from audioList at the same position, then every
        // other row is forced to 0 so at most one row is marked 1.
        int curIsPlay = audioList.get(pos).getIsPlay();
        for (int k = 0; k < audioList.size(); k++) {
            if (k == pos) {
                // Example: tapping idle row 2 while row 0 plays gives curIsPlay 0 and a new
                // player, so row 2 becomes 1 and row 0 becomes 0; tapping row 2 again gives
                // curIsPlay 1, so it returns to 0. If startPlaying failed, the player is null and
                // the row stays 0.
                if (curIsPlay == 0 && mMediaPlayer != null) {
                    audioList.get(pos).setIsPlay(1);
                } else {
                    audioList.get(pos).setIsPlay(0);
                }
            } else {
                audioList.get(k).setIsPlay(0);
            }

        }
        getCurListAdapter().notifyDataSetChanged();

    }

    @Override
    public void getListData() {
        // Without a network only a toast is shown; no loading dialog opens and no request is sent.
        if (CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
            getLogDetail(id);
        } else {
            Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requsetCode, int resultCode) {
        // Only the log-detail response is handled, and the loading dialog opened in getListData is
        // closed first.
        if (apiPath.equals("apipatrol/patrolLog/logDetail")) {
            hideLoadDialog();
            LogItemDataResp data = (LogItemDataResp) serializable;
            // Concatenating with an empty string shows a null field as the text "null".
            tvLocation.setText(""+data.getOwnRiver());
            tvInfo.setText(""+data.getLogContent());
            updatePatrolContentView(data);
            //图片
            String logPic=data.getLogPic();
            if(!TextUtils.isEmpty(logPic)){
                // Picture URLs are comma-separated and appended to the inherited imgUris before
                // the grid is refreshed; an empty logPic skips the grid update entirely.
                String[] picStrs=logPic.split(",");
                for (int i = 0; i < picStrs.length; i++) {
                    imgUris.add(picStrs[i]);
                }
                doSucGrid(imgUris);
            }
            //音频
            final String audioStrs=data.getLogAudio();
            // Audio is skipped when the field is empty; audioStrs is final so the anonymous
            // subscriber below can capture it.
            if(!TextUtils.isEmpty(audioStrs)){
                // subscribeOn(io) runs setAudioTime, with its blocking prepare calls, off the main
                // thread, and observeOn(mainThread) delivers the single emitted value on the main
                // thread where the list is updated.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> subscriber) throws Exception {
                        setAudioTime(audioStrs);
                        subscriber.onNext(true);
                        subscriber.onComplete();
                    }

                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object list) throws Exception {
                       // Called once, after every clip's duration has been measured, so the list
                       // receives the completed audioList in one step.
                       doSucList(audioList, 10000);
                    }
                });
            }
        }

    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requsetCode, int resultCode, String description) {
        // On failure of the detail request only the loading dialog is closed; the views keep their
        // current contents.
        if (apiPath.equals("apipatrol/patrolLog/logDetail")) {
            hideLoadDialog();
        }
    }
}
