/*
 * Shows the administrative-region address book by hosting AddressBookRegionRecyclerFragment in a
 * generic container layout. initView puts a fresh fragment instance into the content container.
 */
package com.unicom.addressbook.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.unicom.addressbook.R;
import com.unicom.addressbook.fragment.AddressBookRegionRecyclerFragment;
import com.unicom.baseui.BaseTopActivity;

/**
 * 通讯录行政区分布
 */

public class AddressBookRegionRecyclerActivity extends BaseTopActivity{

    @Override
    protected int getLayoutResID() {
        return R.layout.base_fragment_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        AddressBookRegionRecyclerFragment newContactPageFragment = AddressBookRegionRecyclerFragment.newInstance();
        transaction.replace(R.id.content, newContactPageFragment);
        // Replace discards any fragment already in the container. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, at the risk of the change not being
        // restored.
        transaction.commitAllowingStateLoss();
    }
}
