/*
 * Activity base that sets the layout, binds ButterKnife views, optionally registers with EventBus,
 * and offers toasts, a loading dialog and several alert dialogs. It also runs a runtime-permission
 * flow. checkPermission compares the permissions array with what is granted, using saved
 * first-request flags and the system rationale hint to tell a first request, a repeat request and
 * a permanent denial apart. showPermissionPromptDialogIfNeed then shows a prompt or notice and
 * requests the missing permissions. onCreate drops saved fragment state, sets content, binds
 * views, calls initView and registers on the bus, in that order; onDestroy undoes the bus
 * registration and the binding.
 */
package com.unicom.baseui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.baseui.dialoglikeios.DialogLikeIOS;
import com.unicom.baseui.util.BaseHelper;
import com.unicom.baseui.widget.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseTopActivity extends BaseTopTopActivity {

    /**
     * Read in both onCreate and onDestroy, so set it before super.onCreate and keep it unchanged
     * afterwards to keep register and unregister paired.
     */
    private boolean mNeedOnBus;//是否接收EventBus消息

    protected static final int REQUEST_PERMISSION = 1001;

    /**
     * Checked in this order by checkPermission; missing ones are requested in the same order.
     */
    protected String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Application context assigned in onCreate; null before that.
     */
    protected Context context;
    /**
     * Null means not yet read from default shared preferences; the getters below load each flag
     * lazily.
     */
    public Boolean isFirstRequestFineLocationPermission;//精细定位权限是否第一次申请
    public Boolean isFirstRequestCoarseLocationPermission;//粗略定位权限是否第一次申请
    public Boolean isFirstRequestPermission;//是否第一次申请权限
    /**
     * Slash-separated labels of permanently denied permissions, rebuilt on every checkPermission
     * call.
     */
    private String deniedPermission="";//被拒绝的权限名称

    /**
     * @param needOnBus 是否接收EventBus订阅
     */
    protected void setNeedOnBus(boolean needOnBus) {
        mNeedOnBus = needOnBus;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * 是否第一次请求粗略定位权限
     */
    public boolean isFirstRequestCoarseLocationPermission() {
        // Loads the saved flag only once; with no saved value it defaults to true, meaning never
        // asked.
        if (isFirstRequestCoarseLocationPermission == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);//默认本地存储
            isFirstRequestCoarseLocationPermission = preferences.getBoolean("isFirstRequestCoarseLocationPermission", true);//默认是第一次申请
        }
        return isFirstRequestCoarseLocationPermission;
    }


    /**
     * 设置是否第一次请求粗略定位权限
     *
     * @param firstRequestLocationPermission (true为第一次申请，false为申请过粗略定位权限)
     */
    public void setFirstRequestCoarseLocationPermission(Boolean firstRequestLocationPermission) {
        this.isFirstRequestCoarseLocationPermission = firstRequestLocationPermission;
        // Updates the cached field and persists it with a synchronous commit, so a later activity
        // reading the preference sees the same value.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean("isFirstRequestCoarseLocationPermission", this.isFirstRequestCoarseLocationPermission);
        edit.commit();
    }


    /**
     * 是否第一次请求精细定位权限
     */
    public boolean isFirstRequestFineLocationPermission() {
        if (isFirstRequestFineLocationPermission == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);//默认本地存储
            isFirstRequestFineLocationPermission = preferences.getBoolean("isFirstRequestFineLocationPermission", true);//默认是第一次申请
        }
        return isFirstRequestFineLocationPermission;
    }


    /**
     * 设置是否第一次请求精细定位权限
     *
     * @param firstRequestFineLocationPermission (true为第一次申请，false为申请过精细定位权限)
     */
    public void setFirstRequestFineLocationPermission(Boolean firstRequestFineLocationPermission) {
        this.isFirstRequestFineLocationPermission = firstRequestFineLocationPermission;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean("isFirstRequestFineLocationPermission", this.isFirstRequestFineLocationPermission);
        edit.commit();
    }


    /**
     * 是否第一次请求权限
     */
    public boolean isFirstRequestPermission() {
        if (isFirstRequestPermission == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);//默认本地存储
            isFirstRequestPermission = preferences.getBoolean("isFirstRequestPermission", true);//默认是第一次申请
        }
        return isFirstRequestPermission;
    }

    /**
     * 设置是否第一次请求权限
     *
     * @param firstRequestPermission (true为第一次申请，false为申请过权限)
     */
    public void setFirstRequestPermission(Boolean firstRequestPermission) {
        this.isFirstRequestPermission = firstRequestPermission;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean("isFirstRequestPermission", this.isFirstRequestPermission);
        edit.commit();
    }


    private boolean isShowAlwaysDeniedPromptDialog = false;//是否弹出永久被禁止提示信息
    private boolean isNeedShowPermissionPromptDialog=false;
    /**
     * Does nothing below Android 6.0. Otherwise, if a rationale prompt is needed, it shows the
     * prompt and requests only after the user taps the button. If not, and some permissions are
     * missing, it shows the permanent-denial notice when one applies and requests at once.
     */
    public void showPermissionPromptDialogIfNeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//大于等于6.0动态申请权限
            String[] needRequestPermissionsArr = checkPermission();
            // This flag is only set for a permission that is not granted, which is also added to
            // the list, so the array is non-null in this branch.
            if (isNeedShowPermissionPromptDialog) {
                showIosAlertDialog("为了能正常使用app和巡河功能，请授予如下权限", "知道了", new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        requestPermission(needRequestPermissionsArr);
                    }
                });
            } else {
                if (needRequestPermissionsArr != null && needRequestPermissionsArr.length > 0) {//有权限需要申请
                    if (isShowAlwaysDeniedPromptDialog) {//权限被永久禁止
                        showIosAlertDialog("您永久禁止了“" + deniedPermission + "”权限，将导致app不能正常使用，请去“设置”页面打开永久禁止的权限", "知道了", new DialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                            }
                        });
                    }
                    // The request is issued right after the notice is shown, not from its click
                    // listener.
                    requestPermission(needRequestPermissionsArr);
                }
            }
        }
    }


    /**
     * 检查权限
     *
     * @return
     */
    private String[] checkPermission() {
        // Reset on every call so a previous check does not decide this one.
        isNeedShowPermissionPromptDialog = false;
        List<String> needRequestPermissions = new ArrayList<>();
        StringBuffer deniedPermissionSB = new StringBuffer();
        for (int i = 0; i < permissions.length; i++) {
            // True when the user denied this permission before without choosing not to be asked
            // again. False both before the first request and after a permanent denial, so the
            // saved first-request flag is needed to tell those two apart.
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            Log.e("wuwx", "permission=" + permissions[i] + " shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + " isFirstRequestPermission=" + isFirstRequestPermission());
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {//没有获取到权限
                // Cases for a missing permission: rationale true and asked before sets the prompt
                // flag; rationale false and asked before counts as permanently denied; on the very
                // first request neither flag is set and the permission is simply requested.
                if (shouldShowRequestPermissionRationale) {
                    if (!isFirstRequestPermission()) {//不是第一次询问
                        isNeedShowPermissionPromptDialog = true;
                    }
                } else {
                    //false:1.申请权限时用户选择防止询问并拒绝了 2.第一次申请权限(即禁止了)
                    if (!isFirstRequestPermission()) {
                        isShowAlwaysDeniedPromptDialog = true;
                        //获取被永久禁止的权限提示语
                        if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            deniedPermissionSB.append("存储");
                            deniedPermissionSB.append("/");
                        } else if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // Coarse and fine location share one label; the contains check keeps
                            // it from being appended twice when both are denied.
                            if (!deniedPermissionSB.toString().contains("位置信息/")) {
                                deniedPermissionSB.append("位置信息");
                                deniedPermissionSB.append("/");
                            }
                        } else if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                            deniedPermissionSB.append("电话");
                            deniedPermissionSB.append("/");
                        }
                    }
                }
                // Every missing permission is requested, whichever case applied above.
                needRequestPermissions.add(permissions[i]);
            }
        }
        deniedPermission = deniedPermissionSB.toString();
        // Drops the trailing slash. With storage and location denied the text is "存储/位置信息/", the
        // last slash is at index 7, and the result is "存储/位置信息". With nothing denied the index is
        // -1 and the text stays as built.
        int index = deniedPermission.lastIndexOf("/");
        if (index>0){
            deniedPermission = deniedPermission.substring(0, index);
        }
        // Returns null, not an empty array, when everything is granted.
        if (needRequestPermissions.size() == 0) {//说明权限都没有禁止
            return null;
        } else {
            //获取需要申请的权限
            String[] needRequestPermissionsArr = new String[needRequestPermissions.size()];
            for (int i = 0; i < needRequestPermissions.size(); i++) {
                needRequestPermissionsArr[i] = needRequestPermissions.get(i);
            }
            return needRequestPermissionsArr;

        }
    }


    private void requestPermission(String[] needRequestPermissionsArr) {
        ActivityCompat.requestPermissions(this, needRequestPermissionsArr, REQUEST_PERMISSION);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for every result, even other request codes, so any permission response marks that
        // permissions have been asked for.
        setFirstRequestPermission(false);
        if (requestCode == REQUEST_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                //判断接下来是否要提示定位的权限
                if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Only the coarse-location flag is updated here; the fine-location flag keeps
                    // its saved value.
                    this.setFirstRequestCoarseLocationPermission(false);
                }
                Log.e("wuwx", "响应permission=" + permission + " grantResults=" + grantResults[i]);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state under this key stops the framework from recreating old
        // fragment instances when the activity is restored, so subclasses build their fragments
        // anew.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);//不恢复系统保存的fragment状态
        }
        super.onCreate(savedInstanceState);
        // The application context, not the activity, backs getContext, showToast and defOnError.
        context = getApplicationContext();
        int layoutResID = getLayoutResID();
        // A value of 0 or less skips setContentView, leaving the subclass to set its own content.
        if (layoutResID > 0) {
            setContentView(layoutResID);
        }
        // Binding must come after setContentView so the annotated views exist; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // initView runs after binding, so subclasses can use bound views there.
        initView(savedInstanceState);
        if (mNeedOnBus) {
            EventBus.getDefault().register(this);
        }
    }


    private Unbinder unbinder;

    /**
     * 是否有layout
     */
    protected abstract int getLayoutResID();

    /**
     * 初始化view
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and onStart, handing the whole window view tree to BaseHelper once
        // the content is in place.
        if (getWindow() != null) {
            BaseHelper.initSwipeRefreshLayoutColor(getWindow().getDecorView());
        }
    }

    @Override
    protected void onDestroy() {
        if (mNeedOnBus) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the view references bound in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void defOnError(Throwable t) {
        // Appending an empty string turns a null message into the text "null" rather than passing
        // null to makeText.
        Toast.makeText(getContext(), t.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If no view has focus, getCurrentFocus returns null; the resulting exception is
            // caught and printed, so the call does nothing.
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CustomProgressDialog mdialog;

    /**
     * 自定义转圈圈dialog
     */
    public void showLoadDialog() {
        // Posted to the UI thread so background work can call it directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // One dialog is created and kept; later calls cancel it and show the same
                    // instance again, so repeated calls never stack dialogs.
                    if (mdialog == null) {
                        mdialog = CustomProgressDialog.creatDialog(BaseTopActivity.this, R.style.ImageloadingDialogStyle);
                    } else {
                        mdialog.cancel();
                    }
                    mdialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消dialog
     */
    public void hideLoadDialog() {
        // The null and showing check runs on the calling thread before the dismiss is posted.
        if (mdialog != null && mdialog.isShowing())
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mdialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }


    private DialogLikeIOS dialogLikeIOS;

    /**
     * dialog，类似ios的
     */

    public void showIosAlertDialog(String message, String negativeValue, DialogClickListener negativeListener, String positiveValue, DialogClickListener positiveListener) {
        if (dialogLikeIOS != null && dialogLikeIOS.isShowing()) {
        }
        // Each call builds a new dialog and replaces the stored reference, so hideIosDialog
        // dismisses only the latest one.
        dialogLikeIOS = new DialogLikeIOS(this, message, negativeValue, positiveValue);
        // A listener is attached to the negative button only when it has text.
        if (negativeValue != null) {
            dialogLikeIOS.setNegativeOnClickListener(negativeListener);
        }
        dialogLikeIOS.setPositiveOnClickListener(positiveListener);
        dialogLikeIOS.show();
    }

    /**
     * 适配隐藏左边按钮
     *
     * @param message
     * @param positiveValue
     * @param positiveListener
     */
    public void showIosAlertDialog(String message, String positiveValue, DialogClickListener positiveListener) {
        // Passes null for the negative text and listener, so only the positive listener is
        // attached.
        showIosAlertDialog(message, null, null, positiveValue, positiveListener);
    }


    public void hideIosDialog() {
        if (dialogLikeIOS != null) {
            dialogLikeIOS.dismiss();
        }
    }


    /**
     * dialog，判断框
     */
    public void showChoiceDialog(String title, String content, String positiveValue, DialogInterface.OnClickListener positiveListener, String nagetiveValue, DialogInterface.OnClickListener nagetiveListener) {
        AlertDialog.Builder budiler = new AlertDialog.Builder(this);
        budiler.setTitle(title);
        budiler.setMessage(content);
        budiler.setPositiveButton(positiveValue, positiveListener);
        budiler.setNegativeButton(nagetiveValue, nagetiveListener);
        budiler.create().show();
    }

    /**
     * dialog，类似ios的，左边按钮无点击回调
     */
    public void showIosChoiceDialog(String message, String negativeValue, String positiveValue, DialogClickListener positiveListener) {
        // The negative button gets no listener.
        showIosAlertDialog(message, negativeValue, null, positiveValue, positiveListener);
    }
}
