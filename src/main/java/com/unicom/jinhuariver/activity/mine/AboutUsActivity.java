/*
 * Shows the app's about screen: once the base class has set up the layout, it binds the views and
 * fills the version label from the installed app version. The update button is routed through a
 * click handler.
 */
package com.unicom.jinhuariver.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseToolbarActivity;
import com.unicom.jinhuariver.R;

public class AboutUsActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @Override
    protected int getLayoutResID() {
        return R.layout.about_us_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the inflated views, so it runs after super.onCreate, where the layout from
        // getLayoutResID is set up.
        ButterKnife.bind(this);

        initUi();

    }

    private void initUi(){
        String versionName = DeviceUtil.getAppVer(this);
        // The version name is appended to a fixed prefix; for example, a version name of 1.2.0 is
        // shown as 智慧巡河V1.2.0.
        tvVersion.setText("智慧巡河V" + versionName);

    }


    @Override
    public String getNewTitle() {
        return "关于我们";
    }

    @OnClick({R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:

                break;
            default:
                break;
        }

    }

}
