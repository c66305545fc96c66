/*
 * Renders region responses as item_region rows and sets tv_region to each region's name;
 * inflating, recycling and holding the list are left to BaseQuickAdapter.
 */
package com.unicom.region.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.region.R;
import com.unicom.region.model.RegionResp;

/**
 * description：区域 adapter
 */

public class RegionRecyclerAdapter extends BaseQuickAdapter<RegionResp, BaseViewHolder> {

    public RegionRecyclerAdapter() {
        super(R.layout.item_region);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionResp item) {
        helper.setText(R.id.tv_region, item.getName());
    }
}
