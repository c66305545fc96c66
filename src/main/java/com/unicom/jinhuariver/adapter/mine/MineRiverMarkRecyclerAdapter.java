/*
 * Binds river component records into rows showing name, a combined type line and a remark. Name
 * and remark are appended to an empty string, so a null value appears as "null".
 */
package com.unicom.jinhuariver.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.ComponentBean;

public class MineRiverMarkRecyclerAdapter<T> extends BaseQuickAdapter<ComponentBean, BaseViewHolder>{

    public MineRiverMarkRecyclerAdapter() {
        super(R.layout.mine_river_mapping_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentBean item) {

        helper.setText(R.id.tv_river_component_name, item.getName()+"");
        // Type and subtype are joined with a slash, e.g. "A" and "B" become "A/B"; a null part
        // shows as "null".
        helper.setText(R.id.tv_river_component_type, item.getType()+"/"+item.getSubType());
        helper.setText(R.id.tv_remark, item.getRemark()+"");

        }
}
