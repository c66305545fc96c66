/*
 * Settings screen offering password change, the about page, cache clearing with a size readout,
 * and a confirmed logout. The cache size label is filled at creation and refreshed right after
 * clearing. Any exception while measuring or clearing is printed and leaves the label as it was.
 */
package com.unicom.jinhuariver.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unicom.basetool.CleanDataUtils;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.baseui.dialoglikeios.DialogClickListener;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.user.PasswordChangeActivity;
import com.unicom.jinhuariver.utils.ExitUtils;

public class SettingActivity extends BaseToolbarActivity {

        @BindView(R.id.tv_content)
        TextView tvContent;

    @Override
    protected int getLayoutResID() {
        return R.layout.setting_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initUi, which writes to tvContent.
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        try {
            String size= CleanDataUtils.getTotalCacheSize(getContext());
            tvContent.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_password_change, R.id.rl_clean_cache, R.id.rl_about,R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_password_change:
                startActivity(new Intent(getContext(),PasswordChangeActivity.class));
                break;
            case R.id.rl_clean_cache:
                try {
                    // If clearing throws, the size is not measured again and the old figure stays.
                    CleanDataUtils.clearAllCache(getContext());
                    String size= CleanDataUtils.getTotalCacheSize(getContext());
                    tvContent.setText(size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(getContext(),AboutUsActivity.class));
                break;
            case R.id.tv_quit:
                // The logout call sits inside the confirm listener, so it runs only after the user
                // confirms in the dialog.
                showIosChoiceDialog("确认退出应用？", "取消", "确定", new DialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        ExitUtils.clearCacheAndLogout(SettingActivity.this);
                    }
                });
                break;


        }
    }

    @Override
    public String getNewTitle() {
            return "设置";
    }
}
