/*
 * Shows river chief beans in the same item_region row that the basin and region adapters use,
 * writing only each chief's name into the tv_region text view.
 */
package com.unicom.region.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.region.R;
import com.unicom.region.model.RiverChiefBean;

/**
 * description：河长adapter
 */

public class ChiefRecyclerAdapter extends BaseQuickAdapter<RiverChiefBean, BaseViewHolder> {

    public ChiefRecyclerAdapter() {
        super(R.layout.item_region);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverChiefBean item) {
        helper.setText(R.id.tv_region, item.getName());
    }
}
