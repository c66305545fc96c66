/*
 * Binds each basin bean to the shared item_region row, showing only its name in tv_region;
 * BaseQuickAdapter holds the list and handles inflating and recycling rows.
 */
package com.unicom.region.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.region.R;
import com.unicom.region.model.BasinBean;

/**
 * description：河流流域 adapter
 */

public class BasinRecyclerAdapter extends BaseQuickAdapter<BasinBean, BaseViewHolder> {

    public BasinRecyclerAdapter() {
        super(R.layout.item_region);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasinBean item) {
        helper.setText(R.id.tv_region, item.getName());
    }

}
