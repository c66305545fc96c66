/*
 * Binds each river chief entry's name, phone and duty into a recycler row, and makes the row's
 * call and SMS icons clickable.
 */
package com.unicom.addressbook.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.addressbook.R;
import com.unicom.region.model.RiverChiefBean;

/**
 * ChiefRecycleAdapter
 */
public class AddressBookChiefRecycleAdapter extends BaseQuickAdapter<RiverChiefBean, BaseViewHolder> {

    public AddressBookChiefRecycleAdapter() {
        super(R.layout.address_book_chief_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverChiefBean contactInfo) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setVisibility(View.VISIBLE);
        // A null or empty value still sets a blank text, so a recycled row never keeps the text of
        // an earlier item; the same rule holds for phone and duty.
        if (TextUtils.isEmpty(contactInfo.getName())) {
            tv_name.setText("");
        } else {
            tv_name.setText("" + contactInfo.getName());
        }

        TextView tv_phone = (TextView) helper.getView(R.id.tv_phone);
        if (TextUtils.isEmpty(contactInfo.getPhone())) {
            tv_phone.setText("");
        } else {
            tv_phone.setText("" + contactInfo.getPhone());
        }

        TextView tv_duty = (TextView) helper.getView(R.id.tv_duty);
        if (TextUtils.isEmpty(contactInfo.getDuty())) {
            tv_duty.setText("");
        } else {
            tv_duty.setText("" + contactInfo.getDuty());
        }

        // Registering both icons sends their taps to the adapter's item-child click listener,
        // which can tell them apart by view id.
        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.iv_sms);
    }
}
