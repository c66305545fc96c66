/*
 * Lets a signed-in user change their password. ButterKnife binds the three fields. The button
 * handler checks each field for emptiness, checks the new password against
 * PasswordUtils.PASSWORD_REGEX, and checks that the new password and the confirmation match, then
 * posts the old and new values as form fields. A successful reply shows a toast and, 1.5 seconds
 * later, clears cached data and logs out through ExitUtils; an error only shows the server
 * message. When opened from the login screen with sourcePage "LoginPage", the back arrow and back
 * text are hidden.
 */
package com.unicom.jinhuariver.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.PasswordUtils;
import com.unicom.basetool.ToastUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.utils.ExitUtils;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class PasswordChangeActivity extends BaseTopActivity implements GWResponseListener {

    @BindView(R.id.old_password)
    EditText etOldPassword;
    @BindView(R.id.new_password)
    EditText etNewPassword;
    @BindView(R.id.confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.btn_complete)
    Button btnCompelet;

    private String oldPassword;
    private String newPassword;
    private String comfirmpassword;
    /**
     * Caller tag read from the intent extras in onCreate. It stays empty when no extras or no tag
     * were given.
     */
    private String sourcePage = "";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getLayoutResID() {

        return R.layout.password_change_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改密码");

        // Hides both back controls only when the caller is the login screen, which finishes itself
        // right after starting this one.
        if (sourcePage != "" && sourcePage.equals("LoginPage")) {
            ivBack.setVisibility(View.GONE);
            tvBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle bundle;
        // Extras are read before super.onCreate, so sourcePage is already set whenever initView
        // reads it.
        if ((bundle = getIntent().getExtras()) != null) {
            sourcePage = bundle.getString("sourcePage", "");
        }

        super.onCreate(savedInstanceState);
        // Views are bound before the explicit initView call, because initView uses tvTitle and
        // both back controls.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @OnClick({R.id.btn_complete, R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_complete:
                CommonUtils.hideSoftInput(this);

                oldPassword = etOldPassword.getText().toString();
                newPassword = etNewPassword.getText().toString();
                comfirmpassword = etConfirmPassword.getText().toString();

                // Checks run in order and stop at the first failure, each with its own toast.
                // Format is checked before the match, so a badly formed new password is reported
                // even when the confirmation also differs.
                if (CommonUtils.isEmpty(oldPassword)) {
                    showToast("原密码不能为空");
                    return;
                }
                if (CommonUtils.isEmpty(newPassword)) {
                    showToast("新密码不能为空");
                    return;
                }
                if (CommonUtils.isEmpty(comfirmpassword)) {
                    showToast("确认密码不能为空");
                    return;
                }

                if (!PasswordUtils.passwordFormatCheck(newPassword, PasswordUtils.PASSWORD_REGEX)) {

                    showToast("新密码格式不正确，请重新设置");
                    return;
                }
                if (!newPassword.equals(comfirmpassword)) {
                    showToast("新密码与确认密码不一致，请重新输入");
                    return;
                }

                // Passes the new password first and the old one second, matching the parameter
                // order of changePassword.
                changePassword(newPassword, oldPassword);

                break;

            default:
                break;
        }
    }

    public void changePassword(String passwordNew, String passwordPre) {

        // The passwordNew and passwordPre keys carry the new and previous password. The reply
        // parses into BaseModel and comes back to successResult or errorResult.
        Map<String, String> params = new HashMap<>();
        params.put("passwordNew", passwordNew);
        params.put("passwordPre", passwordPre);
        NetworkServiceUtil
                .getInstance()
                .getApiService()
                .commonPostForm(this, params, BaseModel.class, "corerbac/user/updateSelfPassword");
    }

    /**
     * 登出到登录界面
     */
    public void goLoginPage() {

        //1.5s后退出登录
        Handler handler = new Handler();
        // The 1500 ms delay keeps the success toast on screen before the cache is cleared and the
        // user is logged out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //清理缓存
                ExitUtils.clearCacheAndLogout(PasswordChangeActivity.this);
            }
        }, 1500);

    }

    @Override
    public void successResult(Serializable result, String path, int requestCode, int responseCode) {

        if (path.equals("corerbac/user/updateSelfPassword")) { //修改密码
            showToast("修改密码成功,请重新登录");
            goLoginPage();
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int errorCode, String extraMsg) {
        // Appending an empty string turns a null message into the text "null" rather than passing
        // null to the toast.
        ToastUtils.show(getContext(), extraMsg + "");
    }


}
