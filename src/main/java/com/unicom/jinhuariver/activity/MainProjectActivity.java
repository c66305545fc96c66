/*
 * Hosts the main screen, a bottom bar whose item indexes (0, 1, 3, 4, 6, 7, and 8 for the
 * chief/manager toggle) go to onBottomBarClicked, which hides every fragment created so far and
 * then adds or refreshes the chosen one in a single transaction. The bar's layout is chosen from
 * the chief identity in the cached user profile, and it is redrawn whenever a successful
 * FinishGetUserProfile event arrives. EventBus subscribers let other screens switch tabs, open
 * notice, event or four-chaos details, force a re-login, or pass along the push client id. Network
 * replies come back through successResult and errorResult, which dispatch on the method path to
 * store the server time offset and draw the task badge.
 */
package com.unicom.jinhuariver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.igexin.sdk.PushManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.unicom.basetool.AppUtils;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.commonui.model.event.ItemChangeEvent;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.eventmodule.activity.EventDetailActivity;
import com.unicom.fourchaosmodule.activity.fourChaos.FourChaosDetailActivity;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.notice.NoticeDetailActivity;
import com.unicom.jinhuariver.activity.user.LoginActivity;
import com.unicom.jinhuariver.common.GetuiIntentService;
import com.unicom.jinhuariver.common.GetuiPushService;
import com.unicom.jinhuariver.common.ProtectedService;
import com.unicom.jinhuariver.fragment.ChiefHomeFragment;
import com.unicom.jinhuariver.fragment.MinePageFragment;
import com.unicom.jinhuariver.model.event.NoticeJumpEvent;
import com.unicom.jinhuariver.model.event.PushEvent;
import com.unicom.jinhuariver.model.event.SwitchToRiverPatrolTabEvent;
import com.unicom.jinhuariver.network.ApiManager;
import com.unicom.jinhuariver.utils.ExitUtils;
import com.unicom.jinhuariver.widget.BottomBar;
import com.unicom.network.model.event.ReLoginEvent;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.fragment.OnsiteRiverPatrolFragment;
import com.unicom.riverpatrol.model.event.GrantedLocationPermissionEvent;
import com.unicom.riverpatrol.model.event.RequestLocationPermissionEvent;
import com.unicom.riverpatrol.network.PatrolApiManager;
import com.unicom.riverpatrolstatistics.fragment.ManagerHomeFragment;
import com.unicom.riverpatrolstatistics.fragment.ScoreTabHostFragment;
import com.unicom.riverpatrolstatistics.model.event.SwitchToScoreTabEvent;
import com.unicom.taskmodule.fragment.TaskHomeFragment;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;
import com.unicom.usercenter.model.event.FinishGetUserProfile;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页，通过底部导航切换各模块
 */
public class MainProjectActivity extends BaseTopActivity implements  BottomBar.BottomBarClickListener, GWResponseListener {


    /**
     * 底部导航
     */
    BottomBar bottomBar;

    /**
     * Fragment shown by the last onBottomBarClicked call. It is kept between calls, so an index
     * with no matching case, or a toggle from an unexpected layout, shows the previous fragment
     * again.
     */
    Fragment fragment = null;
    /**
     * Partial wake lock acquired in initView and released in onDestroy, which keeps the CPU
     * running while this activity exists.
     */
    private PowerManager.WakeLock mWakeLock;
    //====================底部导航===========================
    ChiefHomeFragment chiefHomeFragment;
    /**
     * Each tab fragment stays null until its tab is first chosen. After onBottomBarClicked creates
     * it, the fragment is only hidden, shown and refreshed, never replaced.
     */
    ManagerHomeFragment managerHomeFragment;
    MinePageFragment mineFragment;
    OnsiteRiverPatrolFragment onsiteRiverPatrolFragment; //河长-现场巡河
    ScoreTabHostFragment scoreTabHostFragment;   //河长-积分
    TaskHomeFragment mTaskHomeFragment; // 首页-任务

    /**
     * Service class passed to every PushManager.initialize call in this activity.
     */
    private Class userPushService = GetuiPushService.class;

    /**
     * Detail id passed to the detail screen under the key "id". It is filled from the launch
     * extras or from a NoticeJumpEvent.
     */
    private String id = "";
    // 1跳转公告详情  2跳转事件详情  3跳转四乱详情
    private int toJump = 0;


    /**
     * 底部导航设置身份
     */
    public void showBottomBarView() {
        // A missing profile, a null identity or "chief" gives the chief layout, and "leader" gives
        // the leader layout. "chief,leader" gives a dual layout, and any other string leaves the
        // bar unchanged.
        UserCenterTool userCenterTool = UserCenterTool.getInstance(getApplicationContext());
        UserModel userModel = userCenterTool.getUserProfile();
        if (userModel == null) {
            bottomBar.showChiefUI();
            return;
        }
        String chiefIdentity = userModel.getChiefIdentity();

        if (chiefIdentity == null || chiefIdentity.equals("chief")) {
            bottomBar.showChiefUI();
        } else if (chiefIdentity.equals("leader")) {
            bottomBar.showLeaderUI();
        } else if (chiefIdentity.equals("chief,leader")) {
            // For dual-role users the current side is kept: a layout value of 4 redraws the
            // manager side with the chief-switch icon, and any other value draws the chief side
            // with the manager-switch icon.
            if (bottomBar.presentBottomUI == 4) {
                bottomBar.showLeaderManagerUI();
                Drawable top = getResources().getDrawable(R.mipmap.bg_chief_switch);
                bottomBar.mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, top,null,null);
            } else {
                bottomBar.showLeaderChiefUI();
                Drawable top = getResources().getDrawable(R.mipmap.bg_manager_switch);
                bottomBar.mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, top,null,null);
            }
        }
    }

    /**
     * 默认选中的项目
     */
    private void initSelectedTab() {
        UserCenterTool userCenterTool = UserCenterTool.getInstance(getApplicationContext());
        // Layout values 1 and 3 open the chief home (index 0), and any other value opens the
        // manager home (index 7). The tab view is marked selected here because onBottomBarClicked
        // only swaps fragments and never touches selection.
        if (bottomBar.presentBottomUI == 1 || bottomBar.presentBottomUI == 3) {
            onBottomBarClicked(0);
            bottomBar.findViewById(R.id.tv_chief_home).setSelected(true);
        } else {
            onBottomBarClicked(7);
            bottomBar.findViewById(R.id.tv_manager_home).setSelected(true);
        }
    }


    public void switchRiverPatrolTab() {
        // The selection is cleared first so that only the river patrol item stays selected, and
        // then tab 1 is shown.
        bottomBar.clearItemStatus();
        onBottomBarClicked(1);
        bottomBar.findViewById(R.id.tv_onsite_river_patrol).setSelected(true);
    }

    public void switchScoreTab() {
        // Same pattern as switchRiverPatrolTab, applied to the score tab, index 3.
        bottomBar.clearItemStatus();
        onBottomBarClicked(3);
        bottomBar.findViewById(R.id.tv_score).setSelected(true);
    }


    /**
     * Time of the last handled re-login, in ms. It starts at 0, so the first event is always
     * handled.
     */
    private long lastStartLoginTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ReLoginEvent event) {
        // Debounce: only one re-login is handled per 5000 ms. For example, events at t=10000 and
        // t=13000 give a single logout, and an event at t=16000 is handled again. The timestamp is
        // updated even when the login screen is already on top.
        long curTime = System.currentTimeMillis();
        if (curTime - this.lastStartLoginTime > 5000) {
            // Cache clearing and the toast are skipped when the topmost activity is already the
            // login screen.
            if (!(BaseTopTopActivity.getTopActivity() instanceof LoginActivity)) {
                ExitUtils.clearCacheAndLogout(this);
                GToast.getInsance().show(event.msg);
            }
            this.lastStartLoginTime = System.currentTimeMillis();
        }
    }

    /**
     * 判断 Activity 栈中是否存在登录页面
     */
    private static boolean isHasLoginActivity() {
        // Walks the list from the last entry to the first and returns true at the first exact
        // LoginActivity class match, so subclasses don't count. An empty list gives false.
        List<Activity> sActivities = BaseTopTopActivity.getsActivities();
        int size = sActivities.size();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = sActivities.get(i);
            if (activity.getClass().equals(LoginActivity.class)) {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RequestLocationPermissionEvent event) {
        // Lets another screen ask for the inherited permission prompt. A coarse location grant
        // reported to onRequestPermissionsResult is then posted as GrantedLocationPermissionEvent.
        showPermissionPromptDialogIfNeed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(FinishGetUserProfile event) {
        // Only a successful profile fetch redraws the bar; after a failure, the layout drawn from
        // the cached profile stays.
        if(event.isSuccess){
            showBottomBarView();
        }
    }

    /**
     * Tab switches requested by other modules through the bus; each one clears the bar selection
     * and selects the target item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SwitchToScoreTabEvent event) {
        switchScoreTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SwitchToRiverPatrolTabEvent event) {
        switchRiverPatrolTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJump(NoticeJumpEvent noticeJumpEvent) {
        // The target is stored in the fields before opening, so id and toJump always hold the last
        // requested jump.
        id = noticeJumpEvent.id;
        toJump = noticeJumpEvent.toJump;
        jumpToDetail(id, toJump);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Extras are read before super.onCreate. A missing "id" reads as null and a missing
        // "toJump" as 0. The jump itself waits until setup has finished.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            toJump = getIntent().getExtras().getInt("toJump");
        }
        setNeedOnBus(true);
        // Storage, phone state and both location permissions. onRequestPermissionsResult starts
        // push once the first two are granted and posts a location event once coarse location is
        // granted.
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        Log.e("TAG", "onCreate:-----------"+App.getInstance().getToken() );
        super.onCreate(savedInstanceState);
        promptEnableLocationIfOff();


        // Registers the update check with the options set on the builder: forced updates, retry
        // allowed, and removal of old downloaded packages.
        new PgyUpdateManager.Builder()
                .setForced(true).setUserCanRetry(true).setDeleteHistroyApk(true)
                .register();

        if ("http://test-host.example:9897".equals("https://online-host.example")) {
            AppUtils.isOnlineTest = 2;
        } else if ("http://test-host.example:9897".equals("https://online-new-host.example")) {
            AppUtils.isOnlineTest = 3;
        }
        // Sets the AppUtils statics that identify this app, with app code 0 and this package name.
        AppUtils.appCode = 0;
        AppUtils.appPackageName = "com.unicom.jinhuariver";

        // With launch extras present, the requested detail screen opens on top of this one; a
        // toJump of 0 opens nothing.
        if (getIntent().getExtras() != null) {
            jumpToDetail(id, toJump);
        }
    }


    /**
     * 检测定位是否打开
     */
    private void promptEnableLocationIfOff() {
        // Any exception while checking or opening the location settings is only printed, so
        // startup goes on.
        try {

            boolean isLocationAvailable = CommonUtils.isLocationEnabled(getContext());

            if (!isLocationAvailable) {
                CommonUtils.toOpenGPS(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 跳转详情页
    private void jumpToDetail(String id, int toJump) {
        // Every detail kind receives the id under "id". For example, toJump 2 with id "15" starts
        // EventDetailActivity with the extra id="15". Values other than 1, 2 or 3 build the intent
        // but never start it.
        Intent in = new Intent();
        Bundle bb = new Bundle();
        bb.putString("id", id);
        in.putExtras(bb);
        if (toJump == 1) {
            in.setClass(context, NoticeDetailActivity.class);
            startActivity(in);
        } else if (toJump == 2) {
            in.setClass(context, EventDetailActivity.class);
            startActivity(in);
        } else if (toJump == 3) {
            in.setClass(context, FourChaosDetailActivity.class);
            startActivity(in);
        }
    }

    public void getDailyVisit() {
        // Records a daily visit, and the reply comes back to this activity as its
        // GWResponseListener.
        ApiManager.getDailyVisit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task badge is fetched again on every resume, but only for layout values 1 and 3, the
        // same values that open on the chief home.
        if (bottomBar.presentBottomUI == 1 || bottomBar.presentBottomUI == 3) {
            getTaskRedPoint();
        }
    }

    private void getTaskRedPoint() {
        // Requests the pending task count; successResult draws it when the reply's method is the
        // subscript path.
        ApiManager.getTaskRedpoint(this);
    }

    @Override
    public void onBottomBarClicked(int item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Every fragment created so far is hidden first, so the one shown at the end is the only
        // visible one. Fragments stay in the manager, so their state survives tab switches.
        if (chiefHomeFragment != null) {
            transaction.hide(chiefHomeFragment);
        }
        if (onsiteRiverPatrolFragment != null) {
            transaction.hide(onsiteRiverPatrolFragment);
        }
        if (scoreTabHostFragment != null) {
            transaction.hide(scoreTabHostFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (mTaskHomeFragment != null) {
            transaction.hide(mTaskHomeFragment);
        }
        if (managerHomeFragment != null) {
            transaction.hide(managerHomeFragment);
        }

        // Each case creates its fragment on first use and adds it to the container under its TAG.
        // If the fragment already exists, the case calls refresh() on it instead.
        switch (item) {
            case 0: {
                if (chiefHomeFragment == null) {
                    chiefHomeFragment = ChiefHomeFragment.newInstance();
                    transaction.add(R.id.container, chiefHomeFragment, ChiefHomeFragment.TAG);
                } else {
                    chiefHomeFragment.refresh();
                }
                fragment = chiefHomeFragment;
                break;
            }
            case 1: {
                if (onsiteRiverPatrolFragment == null) {
                    onsiteRiverPatrolFragment = OnsiteRiverPatrolFragment.newInstance();
                    transaction.add(R.id.container, onsiteRiverPatrolFragment, OnsiteRiverPatrolFragment.TAG);
                } else {
                    onsiteRiverPatrolFragment.refresh();
                }
                fragment = onsiteRiverPatrolFragment;
                break;
            }
            case 3: {
                if (scoreTabHostFragment == null) {
                    scoreTabHostFragment = ScoreTabHostFragment.newInstance();
                    transaction.add(R.id.container, scoreTabHostFragment, ScoreTabHostFragment.TAG);
                } else {
                    scoreTabHostFragment.refresh();
                }
                fragment = scoreTabHostFragment;
                break;
            }
            case 4: {
                // Opening the task tab also reloads the badge count, on every visit.
                getTaskRedPoint();
                if (mTaskHomeFragment == null) {
                    mTaskHomeFragment = TaskHomeFragment.newInstance();
                    transaction.add(R.id.container, mTaskHomeFragment, TaskHomeFragment.TAG);
                } else {
                    mTaskHomeFragment.refresh();
                }
                fragment = mTaskHomeFragment;
                break;
            }
            case 6: {
                if (mineFragment == null) {
                    mineFragment = MinePageFragment.newInstance();
                    transaction.add(R.id.container, mineFragment, MinePageFragment.TAG);
                } else {
                    mineFragment.refresh();
                }
                fragment = mineFragment;
                break;
            }
            case 7: {
                if (managerHomeFragment == null) {
                    managerHomeFragment = ManagerHomeFragment.newInstance();
                    transaction.add(R.id.container, managerHomeFragment, ManagerHomeFragment.TAG);
                } else {
                    managerHomeFragment.refresh();
                }
                fragment = managerHomeFragment;
                break;
            }
            case 8: {
                // 河长版与管理版互相切换
                if (bottomBar.presentBottomUI == 4) {
                    bottomBar.showLeaderChiefUI();
                    bottomBar.mTvSwitch.setText("管理版");
                    Drawable top = getResources().getDrawable(R.mipmap.bg_manager_switch);
                    bottomBar.mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, top,null,null);
                    if (chiefHomeFragment == null) {
                        chiefHomeFragment = ChiefHomeFragment.newInstance();
                        transaction.add(R.id.container, chiefHomeFragment, ChiefHomeFragment.TAG);
                    } else {
                        chiefHomeFragment.refresh();
                    }
                    fragment = chiefHomeFragment;
                } else if (bottomBar.presentBottomUI == 3) {
                    bottomBar.showLeaderManagerUI();
                    bottomBar.mTvSwitch.setText("河长版");
                    Drawable top = getResources().getDrawable(R.mipmap.bg_chief_switch);
                    bottomBar.mTvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, top,null,null);
                    if (managerHomeFragment == null) {
                        managerHomeFragment = ManagerHomeFragment.newInstance();
                        transaction.add(R.id.container, managerHomeFragment, ManagerHomeFragment.TAG);
                    } else {
                        managerHomeFragment.refresh();
                    }
                    fragment = managerHomeFragment;
                }
                break;
            }
        }
        // commitAllowingStateLoss lets a switch that arrives after state saving still commit,
        // though the change can be lost if the state is later restored. mItemChangeEvent is
        // cleared once the switch it asked for is committed.
        if (fragment != null) {
            if (mItemChangeEvent != null) {
                transaction.show(fragment).commitAllowingStateLoss();
                mItemChangeEvent = null;
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.main_project_activity;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // The lock is tagged with this class's name and is held from here until onDestroy.
        PowerManager ppm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = ppm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();
        // 设置导航成员
        bottomBar = findViewById(R.id.bottomBar);
        // The listener and the layout must be set before initSelectedTab, because it reads
        // presentBottomUI to choose the first tab.
        bottomBar.setOnBottomBarClickListener(this);
        showBottomBarView();
        initSelectedTab();

        //首次启动，重置现场巡河进行状态
        if (savedInstanceState == null && App.isFirstIn) {
            // Runs only without saved state and while App.isFirstIn is set: the static patrol flag
            // is cleared, and isFirstIn is lowered so later creations keep the flag.
            OnsiteRiverPatrolFragment.isGoing = false;
            App.isFirstIn = false;
        }

        //======================读写权限和个推初始化===================
        boolean isHasSdCardWritePermission = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            isHasSdCardWritePermission = true;
        }
        boolean isHasPhoneStatePermission = false;
        if (ContextCompat.checkSelfPermission(this, getPackageName())
                == PackageManager.PERMISSION_GRANTED) {
            isHasPhoneStatePermission = true;
        }
        // Below Android 6 runtime permissions don't apply, so the storage result is not needed
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (isHasSdCardWritePermission)) {
            if (isHasPhoneStatePermission) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            }
        }

        PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);

        // Prompts for any missing permissions; the answers come back through
        // onRequestPermissionsResult.
        showPermissionPromptDialogIfNeed();
        //======================读写权限和个推初始化===================
        //======================个推注册===================
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetuiIntentService.class);
        //======================个推注册===================

        //======================消息守护进程===================
        this.startService(new Intent(this, ProtectedService.class));
        //======================消息守护进程===================

        PatrolApiManager.getDiffTime(this);

        //======================用户信息初始化===================
        UserCenterTool userCenterTool = UserCenterTool.getInstance(getApplicationContext());
        //取用户最新信息
        userCenterTool.getUserProfileFromNetwork();
        // Records a visit each time this activity's views are set up, after the profile refresh
        // has been requested.
        getDailyVisit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mWakeLock is still null if initView never ran.
        if (mWakeLock != null) mWakeLock.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {//存储和手机状态权限均授予后初始化个推sdk，定位权限授予后发送通知
            boolean isHasSdCardWritePermission = false;
            boolean isHasPhoneSatePermission = false;
            boolean isLocationPermissionGranted = false;
            // Permissions and results are read in pairs, and only granted entries count. A grant
            // of fine location alone doesn't set the location flag; coarse location must be
            // granted.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        isHasPhoneSatePermission = true;
                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        isHasSdCardWritePermission = true;
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        isLocationPermissionGranted = true;
                    }
                }
            }
            // Push starts here only when storage and phone state are both granted in this same
            // response; a grant of just one of them does nothing.
            if (isHasSdCardWritePermission && isHasPhoneSatePermission) {
                Log.e("yangj", "initView: 初始化个推");
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);//初始化个推
            }
            if (isLocationPermissionGranted) {
                // Posted on the default bus so that other modules can react to the new location
                // grant.
                EventBus.getDefault().post(new GrantedLocationPermissionEvent());
            }
        }
    }

    /**
     * Sends the client id as the form field "clientId" to the bind path; successResult ignores the
     * reply.
     */
    public void postClientId(String clientid) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientid);
        NetworkServiceUtil.getInstance().getApiService().commonPostForm(this, params, BaseModel.class, "apibase/getui/clientBind");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PushEvent event) {
        Log.d("yangj", "Event: " + event.getClientId());
        // Every PushEvent sends the id again; repeated ids are not filtered.
        postClientId(event.getClientId());
    }

    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While a valid patrol is in progress, the back key goes to the patrol fragment and is
            // consumed instead of leaving.
            if (OnsiteRiverPatrolFragment.isGoing && onsiteRiverPatrolFragment != null && onsiteRiverPatrolFragment.isRiverPatrolValid()) {
                onsiteRiverPatrolFragment.dealExit();
                return true;
            } else {
                long secondTime = System.currentTimeMillis();
                // Double-back exit: a second press within 2000 ms quits. Presses at t=10000 and
                // t=11500 quit, but presses at t=10000 and t=12500 just show the toast twice.
                if (secondTime - firstTime > 2000) {
                    showToast("再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                } else {
                    // The patrol flag is cleared and every tracked activity is finished, and the
                    // key is still passed on to super.
                    OnsiteRiverPatrolFragment.isGoing = false;
                    BaseTopTopActivity.finishAll();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Set by itemChange just before a simulated bar tap, and cleared once onBottomBarClicked
     * commits that switch.
     */
    private ItemChangeEvent mItemChangeEvent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemChange(ItemChangeEvent itemChangeEvent) {
        mItemChangeEvent = itemChangeEvent;
        // Clicks the bar view mapped to the requested position, so the bar runs its own click
        // handling and callback, just as for a real tap.
        bottomBar.onClick(bottomBar.tabMap.get(itemChangeEvent.fragmentPosition));
    }

    @Override
    public void successResult(Serializable result, String method, int REQCode, int httpCode) {
        // Stores the offset between device time and server time in ms (device minus server) in
        // App.diffTime and in the default preferences under "diffTime". For example, a device time
        // of 1000500 and a server time of 1000000 give 500.
        if (method.equals("apibase/user/currentTime")) {
            Long systemTime = (Long) result;
            App.diffTime = System.currentTimeMillis() - systemTime;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainProjectActivity.this).edit();
            editor.putLong("diffTime", App.diffTime);
            editor.commit();
        } else if (method.equals("apibase/getui/clientBind")) {
            // 绑定成功，无需处理
        }
        // Badge rule: 1–9 go in the small badge, 10–99 in the large badge, and 100 or more show
        // "…" in the small badge. A count of 0 or less hides both badges. For example, 42 shows
        // "42" in the large badge.
        if (method.equals("apitask/mission/app/subscript")) {
            Integer count = (Integer) result;
            if (count > 0) {
                if (count < 10) {
                    bottomBar.tvRedPointTodoSmall.setVisibility(View.VISIBLE);
                    bottomBar.tvRedPointTodoLarge.setVisibility(View.INVISIBLE);
                    bottomBar.tvRedPointTodoSmall.setText("" + count);
                } else if (count < 100) {
                    bottomBar.tvRedPointTodoLarge.setVisibility(View.VISIBLE);
                    bottomBar.tvRedPointTodoSmall.setVisibility(View.INVISIBLE);
                    bottomBar.tvRedPointTodoLarge.setText("" + count);
                } else {
                    bottomBar.tvRedPointTodoSmall.setVisibility(View.VISIBLE);
                    bottomBar.tvRedPointTodoLarge.setVisibility(View.INVISIBLE);
                    bottomBar.tvRedPointTodoSmall.setText("…");
                }
            } else {
                bottomBar.tvRedPointTodoSmall.setVisibility(View.GONE);
                bottomBar.tvRedPointTodoLarge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorResult(Serializable result, String method, int REQCode, int httpCode, String message) {
        // Only a failed task count request shows its message; other failures are silent here.
        if (method.equals("apitask/mission/app/subscript")) {
            showToast(message);
        }
    }
}
