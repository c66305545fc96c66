/*
 * Renders one tag entry per row, showing the tagger's name, role, time and content text.
 */
package com.unicom.eventmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.DetailTagBean;

public class EventTagRecyclerAdapter extends BaseQuickAdapter<DetailTagBean, BaseViewHolder> {

    public EventTagRecyclerAdapter(){
        super(R.layout.event_recycler_item_tag);
    }
    @Override
    protected void convert(BaseViewHolder helper, DetailTagBean item) {
        helper.setText(R.id.tv_name,item.getTagManName());
        helper.setText(R.id.tv_role,item.getTagManRole());
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
