/*
 * Binds each region as one recycler row showing its name followed by its total in parentheses.
 */
package com.unicom.addressbook.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.addressbook.R;
import com.unicom.region.model.RegionResp;

/**
 * ContactRecycleAdapter
 */
public class AddressBookRegionRecyclerAdapter extends BaseQuickAdapter<RegionResp, BaseViewHolder> {

    public AddressBookRegionRecyclerAdapter() {
        super(R.layout.address_book_region_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionResp regionResp) {
        // A null or empty name is replaced with spaces so the count keeps its indent; e.g. name
        // 'X' with total 5 shows 'X  (5)'.
        if (TextUtils.isEmpty(regionResp.getName())) {
            helper.setText(R.id.tv_contact_name, "        (" + regionResp.getTotal() + ")");
        } else {
            helper.setText(R.id.tv_contact_name, regionResp.getName() + "  (" + regionResp.getTotal() + ")");
        }
    }
}
