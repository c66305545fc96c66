/*
 * Drives the sign-in screen. It fills the account and password fields from the locally stored list
 * of saved logins, and keeps the sign-in button enabled only while both fields hold text. On click
 * it Base64-encodes both values and posts them as a form to the login path. The network layer
 * reports back through successResult or errorResult. On success, an io thread saves the account
 * and stores the returned profile and token. The main thread then opens either the password change
 * screen, when the server flags the password as the initial one, or the main screen. The email and
 * password fields carry the typed, unencoded values from attemptLogin to the success callback.
 */
package com.unicom.jinhuariver.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pgyersdk.update.PgyUpdateManager;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.commonui.widget.DropEditText;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.MainProjectActivity;
import com.unicom.jinhuariver.adapter.login.LoginRecyclerAdapter;
import com.unicom.jinhuariver.model.user.LoginData;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.usercenter.UserCenterTool;
import com.unicom.usercenter.model.UserLoginModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends BaseTopActivity implements GWResponseListener {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Id to identity READ_CONTACTS permission request.
     */
    private static final int REQUEST_READ_CONTACTS = 0;

    /**
     * Plain-text values, set by a pick from the saved list or read by attemptLogin. successResult
     * passes these, not the encoded ones, to loginSuccessProcess for saving.
     */
    private String email;
    private String password;
    // UI references.
    private DropEditText mEmailView;
    private EditText mPasswordView;
    private Button mEmailSignInButton;
    /**
     * Saved logins as read from UserCenterTool during setup. Index 0 is the entry that prefills
     * the fields.
     */
    private List<UserLoginModel> userLoginModelList;
    private TextView tvVersion;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initLoginData();

        //版本号
        initVersion();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate so the base class field already holds these four
        // permissions when its own creation steps run and when showPermissionPromptDialogIfNeed is
        // called below.
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        super.onCreate(savedInstanceState);
        // Registers an update check whose builder flags make the update forced, allow the user to
        // retry, and delete previously downloaded APK files.
        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUserCanRetry(true)
                .setDeleteHistroyApk(true)
                .register();


        showPermissionPromptDialogIfNeed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 登录设置
     */
    private void initLoginData() {

        // Set up the login form.
        mEmailView = findViewById(R.id.email);
        mPasswordView = findViewById(R.id.password);
        mEmailSignInButton = findViewById(R.id.email_sign_in_button);

        // Declared final so the two adapter listeners below can use this same instance to write
        // list edits back to local storage.
        final UserCenterTool userCenterTool = UserCenterTool.getInstance(getApplicationContext());
        userLoginModelList = userCenterTool.getUseNameAndPasswordList();

        // With at least one saved login, the first entry prefills both fields and puts each cursor
        // at the end of its text. An empty list leaves the fields blank, so the check below
        // disables the button.
        if (!userLoginModelList.isEmpty()) {
            email = userLoginModelList.get(0).userName;
            password = userLoginModelList.get(0).password;

            mEmailView.setText(email);
            mEmailView.setSelection(email.length());
            mPasswordView.setText(password);
            mPasswordView.setSelection(password.length());
        }

        BaseQuickAdapter<UserLoginModel, BaseViewHolder> adapter = new LoginRecyclerAdapter();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Moves the picked entry to the front, refreshes the adapter and saves that order.
                // For example, picking position 2 of [A, B, C] gives [C, A, B], so the most
                // recently picked account comes first in the stored list.
                List<UserLoginModel> userLoginModelList = adapter.getData();
                UserLoginModel userLoginModel = userLoginModelList.get(position);

                email = userLoginModel.userName;
                password = userLoginModel.password;

                userLoginModelList.remove(position);
                userLoginModelList.add(0, userLoginModel);
                adapter.setNewData(userLoginModelList);

                userCenterTool.saveLoginListDataToLocal(userLoginModelList);

                // Setting the text fires both text watchers, which enable the button once both
                // fields are filled. The dropdown popup is closed after that.
                mEmailView.setText(email);
                mEmailView.setSelection(email.length());
                mPasswordView.setText(password);
                mPasswordView.setSelection(password.length());
                mEmailView.mPopupWindow.dismiss();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the delete icon inside a row acts. It removes that row, hands
                // the shortened list to the dropdown and writes it back to local storage.
                if (view.getId() == R.id.iv_delete) {
                    List<UserLoginModel> userLoginModelList = adapter.getData();
                    userLoginModelList.remove(position);
                    mEmailView.setNewData(userLoginModelList);

                    userCenterTool.saveLoginListDataToLocal(userLoginModelList);
                }
            }
        });

        mEmailView.setAdapter(adapter, userLoginModelList);

        // Sets the starting button state to match the prefilled fields. The watchers below keep it
        // in step after that.
        if (TextUtils.isEmpty(mEmailView.getText()) || TextUtils.isEmpty(mPasswordView.getText())) {
            mEmailSignInButton.setEnabled(false);
        } else {
            mEmailSignInButton.setEnabled(true);
        }

        mEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks both fields, not only this one, because either field being empty must
                // disable sign-in.
                if (TextUtils.isEmpty(mEmailView.getText()) || TextUtils.isEmpty(mPasswordView.getText())) {
                    mEmailSignInButton.setEnabled(false);
                } else {
                    mEmailSignInButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-field check as the account watcher, so edits to either field update the
                // button.
                if (TextUtils.isEmpty(mEmailView.getText()) || TextUtils.isEmpty(mPasswordView.getText())) {
                    mEmailSignInButton.setEnabled(false);
                } else {
                    mEmailSignInButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection the click only shows a toast, and no request or
                // loading dialog is started.
                if (!CommonUtils.isNetworkEnable(getContext())) {
                    showToast("当前网络不可用，请检查网络配置！");
                    return;
                }

                attemptLogin();
            }
        });
    }

    /**
     * 初始化版本号
     */
    private void initVersion() {
        // Shown with a leading "v", so an app version of 1.2.0 displays as "v1.2.0".
        String version = DeviceUtil.getAppVer(this);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText("v" + version);
    }

    /**
     * Validate sign in data. if OK, login activity.
     */
    private void attemptLogin() {
        // Clears any error markers left on the fields before their text is read again.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        email = mEmailView.getText().toString();
        password = mPasswordView.getText().toString();

        // Guards again against empty input and returns before the loading dialog is shown.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showToast("用户名或密码不能为空，请重新输入！");
            return;
        }
        //Base64 编码后上传
        final String encodeEmail = Base64.encodeToString(email.getBytes(), Base64.NO_WRAP);
        final String encodePassword = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);

        // The loading dialog stays up until successResult or errorResult hides it.
        showLoadDialog();
        //应用登录接口调用
        loginApp(encodeEmail, encodePassword);
    }

    /**
     * 应用登录接口调用
     *
     * @param email
     * @param password
     */

    public void loginApp(String email, String password) {

        // Posts the already-encoded values as form fields. The reply is parsed into LoginData and
        // delivered to this activity's successResult or errorResult together with the same path
        // string.
        Map<String, String> params = new HashMap<>();
        params.put("username", email);
        params.put("password", password);

        NetworkServiceUtil.getInstance()
                .getApiService()
                .commonPostForm(this, params, LoginData.class, "corerbac/access/app/login");
    }

    /**
     * 登录成功后处理的一些操作
     *
     * @param loginData
     */
    private void loginSuccessProcess(final LoginData loginData, final String email, final String password) {

        // Saving the account, the initial-password flag, the profile and the token runs on an io
        // thread because of subscribeOn. observeOn moves the single emitted value back to the main
        // thread before any screen is started.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> subscriber) throws Exception {
                UserCenterTool userCenterTool = UserCenterTool.getInstance(getApplicationContext());
                userCenterTool.addUserNameAndPasswordList(email, password);
                userCenterTool.savePasswordOrigin(loginData.isPasswordOrigin());

                //保存获取到的用户信息到本地
                userCenterTool.saveUserProfileToLocal(loginData);
                //存储token至全局变量中
                App.getInstance().setToken(loginData.getToken());

                subscriber.onNext(true);
                subscriber.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())//返回在主线程
                .subscribeOn(Schedulers.io())//执行在io线程
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object list) throws Exception {

                        //判断是否是初始密码
                        if (loginData.isPasswordOrigin()) {
                            showIosChoiceDialog("目前密码为初始密码，请尽快修改", null, "修改密码", new DialogClickListener() {
                                @Override
                                public void onClick(View view) {
                                    super.onClick(view);
                                    //跳转修改密码界面
                                    Intent intent = new Intent(getContext(), PasswordChangeActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sourcePage", "LoginPage");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            //前往主页
                            Intent mainIntent = new Intent(LoginActivity.this, MainProjectActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }

                    }
                });

    }

    @Override
    public void successResult(Serializable result, String path, int requestCode, int responseCode) {
        // Only the login path is handled here. A reply for any other path does nothing, and the
        // loading dialog stays as it is.
        if (path.equals("corerbac/access/app/login")) { //登录接口
            hideLoadDialog();

            //转成成功后解析的bean类
            LoginData loginData = (LoginData) result;
            // Passes the plain-text fields set in attemptLogin, so the saved list holds the typed
            // values rather than the Base64 ones.
            loginSuccessProcess(loginData, email, password);
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int errorCode, String extraMsg) {
        // Any failure hides the dialog and shows the message from the network layer, leaving the
        // fields filled for another try.
        hideLoadDialog();
        showToast(extraMsg);
    }

}
