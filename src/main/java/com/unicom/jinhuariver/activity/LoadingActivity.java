/*
 * Splash screen that shows one of three random backgrounds, restores a stored time offset into
 * App.diffTime, and then decides where the user goes next. When the network is up, autoLogin
 * checks in order: no saved profile opens login; an initial password shows a dialog leading to the
 * password change page; launch extras forward to the main project screen along with a
 * NoticeJumpEvent; otherwise a link URI with an id opens event detail, and anything else opens the
 * main screen. Most of these routes wait 3000 ms on a Handler before starting the next activity
 * and finishing this one.
 */
package com.unicom.jinhuariver.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.eventmodule.activity.EventDetailActivity;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.user.LoginActivity;
import com.unicom.jinhuariver.activity.user.PasswordChangeActivity;
import com.unicom.jinhuariver.model.event.NoticeJumpEvent;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.LogUtil;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserModel;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class LoadingActivity extends BaseTopActivity implements GWResponseListener {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.rv_main)
    RelativeLayout rvMain;


    @Override
    protected int getLayoutResID() {
        return R.layout.loading_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Math.random() is in [0,1), so times 3 and truncated gives only 0, 1 or 2; for example
        // 0.7 * 3 = 2.1 becomes 2 and picks the third page.
        int backgroundIndex = (int) (Math.random() * 3);

        Drawable drawable_one = getResources().getDrawable(R.mipmap.iv_loading_page_one);// page1
        Drawable drawable_two = getResources().getDrawable(R.mipmap.iv_loading_page_two);// page2
        Drawable drawable_three = getResources().getDrawable(R.mipmap.iv_loading_three);// page3

        // Index 2 falls to the final else branch.
        if (backgroundIndex == 0) {

            rvMain.setBackground(drawable_one);

        } else if (backgroundIndex == 1) {

            rvMain.setBackground(drawable_two);

        } else {

            rvMain.setBackground(drawable_three);

        }
        LogUtil.e("ApiPath.host", "http://platform.example:9897");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; it defaults to 0 when no offset was ever stored.
        App.diffTime = PreferenceManager.getDefaultSharedPreferences(this).getLong("diffTime", 0);

        // Android requires window features to be requested before content is added, so both window
        // calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // 如果网络可用，自动登录
        if (CommonUtils.isNetworkEnable(getContext())) {
            autoLogin();
        } else {
            // When offline, no navigation is scheduled and the activity stays on the splash.
            showToast("当前网络不可用，请检查网络配置!");
        }
    }

    private void autoLogin() {
        UserCenterTool tool = UserCenterTool.getInstance(getApplicationContext());

        final UserModel userModel = tool.getUserProfile();
        // A missing profile means there is no saved login, so the password and extras checks are
        // skipped.
        if (userModel == null) {
            jumpToLoginActivity();
            return;
        }
        // 判断密码是否为初始密码
        boolean isPasswordOrigin = tool.getPasswordOrigin();
        if (isPasswordOrigin) {
            // 提示用户修改密码
            showPasswordChangeDialog();
        } else {
            // No extras means a normal launch or a link launch, which jumpToEventDetail tells
            // apart by the intent data.
            if (getIntent().getExtras() == null) {
                jumpToEventDetail();
            } else {
                final Intent intent = new Intent(LoadingActivity.this, MainProjectActivity.class);
                Bundle extras = getIntent().getExtras();
                // getString gives null and getInt gives 0 when the key is absent; both are passed
                // on as they are.
                final String id = getIntent().getExtras().getString("id");
                final int toJump = getIntent().getExtras().getInt("toJump");
                intent.putExtras(extras);
                // The Handler is created on the main thread, so the runnable runs there after 3000
                // ms. The event is posted after startActivity, so the id and toJump reach the new
                // screen both in the extras and on the bus.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                        EventBus.getDefault().post(new NoticeJumpEvent(id,toJump));
                        finish();
                    }
                }, 3000);
            }
        }


    }

    private void jumpToLoginActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoadingActivity.this, LoginActivity.class));
                finish();
            }
        }, 3000);
    }


    /**
     * Only the confirm button navigates; it tags the change page with sourcePage "LoginPage" and
     * finishes this activity so Back does not return to the splash.
     */
    private void showPasswordChangeDialog() {
        showIosChoiceDialog("您的密码为初始密码，请修改密码", null, "修改密码", new DialogClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent(getContext(), PasswordChangeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", "LoginPage");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 外部浏览器跳转详情页
     */
    private void jumpToEventDetail() {

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Intent data is set when the app is opened from a link; without it the main screen is
        // chosen.
        if (uri != null) {
            uri.toString();
            Logger.i(TAG, "url: " + uri);
            String scheme = uri.getScheme();
            Log.e(TAG, "scheme: " + scheme);
            String host = uri.getHost();
            Log.e(TAG, "host: " + host);
            int port = uri.getPort();
            Log.e(TAG, "host: " + port);
            String path = uri.getPath();
            Log.e(TAG, "path: " + path);
            uri.getPathSegments();
            String query = uri.getQuery();
            Log.e(TAG, "query: " + query);
            // Returns null when the query lacks id; a link ending in "?id=42" gives "42".
            String id = uri.getQueryParameter("id");
            Log.e(TAG, "goodsId: " + id);
            // With an id, event detail opens at once, without the 3000 ms delay the other routes
            // use.
            if (id != null) {
                Intent intent2 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent2.setClass(LoadingActivity.this, EventDetailActivity.class);
                intent2.putExtras(bundle);
                startActivity(intent2);
                finish();
            } else {
                // The first-entry flag is set before the delayed jump so the main screen sees it
                // when it starts.
                App.isFirstIn = true;
                Log.i("TAG", "自动登录---Main");
                jumpToMain();
            }
        } else {
            Log.i("TAG", "自动登录---Main");
            App.isFirstIn = true;
            jumpToMain();
        }
    }

    /**
     * 跳转到主页面
     */
    private void jumpToMain() {
        // The delay keeps the splash visible for three seconds before the main screen replaces it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoadingActivity.this, MainProjectActivity.class));
                finish();
            }
        }, 3000);
    }


    @Override
    public void successResult(Serializable resultObj, String route, int requestCode, int responseCode) {
        Log.d(TAG, "登录积分+1");
    }

    @Override
    public void errorResult(Serializable errorObj, String error, int requestCode, int responseCode, String route) {
        Log.d(TAG, "登录积分失败" + route);
    }

}
