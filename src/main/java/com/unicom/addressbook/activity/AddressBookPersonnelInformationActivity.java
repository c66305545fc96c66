/*
 * Shows one contact's details from the extras put by the chief list screen, and lets the user
 * dial, message or go back. initView fills the text views once. The click handler rereads the
 * phone from the same extras on each tap.
 */
package com.unicom.addressbook.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.addressbook.R;
import com.unicom.addressbook.R2;
import com.unicom.baseui.BaseTopActivity;

public class AddressBookPersonnelInformationActivity extends BaseTopActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_duty)
    TextView tvDuty;
    @BindView(R2.id.tv_role)
    TextView tvRole;
    @BindView(R2.id.tv_region)
    TextView tvRegion;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_ps)
    TextView tvPs;


    @Override
    public int getLayoutResID() {
        return R.layout.address_book_personnel_information_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("name");
        String duty = bundle.getString("duty");
        String phone = bundle.getString("phone");
        String region = bundle.getString("adminRegion");
        String role = bundle.getString("chiefRole");
        Boolean political_state = bundle.getBoolean("political_state");
        // Each field is left blank when its extra is null, empty or the literal text "null". For
        // example, a null chief role arrives as "null" and is shown as blank.
        if (!TextUtils.isEmpty(name) && !name.equals("null")) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(duty) && !duty.equals("null")) {
            tvDuty.setText(duty);
        } else {
            tvDuty.setText("");
        }

        if (!TextUtils.isEmpty(phone) && !phone.equals("null")) {
            tvPhone.setText(phone);
        } else {
            tvPhone.setText("");
        }

        if (!TextUtils.isEmpty(region) && !region.equals("null")) {
            tvRegion.setText(region);
        } else {
            tvRegion.setText("");
        }

        if (!TextUtils.isEmpty(role) && !role.equals("null")) {
            tvRole.setText(role);
        } else {
            tvRole.setText("");
        }
        // getBoolean defaults to false, so a missing flag shows the "no" answer.
        tvPs.setText(political_state ? "是" : "否");
    }

    /**
     * Both back controls simply finish. Call only pre-fills the dialer, and SMS opens a composer
     * for the same number.
     */
    @OnClick({R2.id.ib_back, R2.id.ll_call, R2.id.ll_sms, R2.id.tv_back})
    public void onViewClicked(View view) {
        Bundle bundle = getIntent().getExtras();
        String phone = bundle.getString("phone");
        Intent intent = new Intent();
        int viewId = view.getId();
        if (viewId == R.id.ib_back || viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.ll_call) {
            //通话
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else if (viewId == R.id.ll_sms) {
            //短信界面
            Uri smsToUri = Uri.parse("smsto:" + phone);
            intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            startActivity(intent);
        }

    }
}
