/*
 * Binds each four-irregularities list item to one row layout. It copies the content, region name,
 * creation time and status text unchanged into four text views, so the status shows as whatever
 * text the server sent.
 */
package com.unicom.fourchaosmodule.adapter.fourChaos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.fourchaosmodule.R;
import com.unicom.fourchaosmodule.bean.FourChaos.FourChaosRecyclerBean;

/**
 * 四乱列表adapter
 */
public class FourChaosRecyclerAdapter extends BaseQuickAdapter<FourChaosRecyclerBean, BaseViewHolder> {

    public FourChaosRecyclerAdapter() {
        super(R.layout.fourchaos_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FourChaosRecyclerBean item) {
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_location, item.regionName);
        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_status, item.effective);
    }
}
