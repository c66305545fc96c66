/*
 * Binds micro-part records into rows showing name, region, reason and measure. Each value is
 * appended to an empty string, so a null field is shown as the text "null" rather than left blank.
 */
package com.unicom.jinhuariver.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.MicroPartBean;

public class MineMicroPartRecyclerAdapter<T> extends BaseQuickAdapter<MicroPartBean, BaseViewHolder> {

    public MineMicroPartRecyclerAdapter() {
        super(R.layout.mine_micropart_recycler_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MicroPartBean item) {

        helper.setText(R.id.tv_name, item.getName()+"");

        helper.setText(R.id.tv_region_show, item.getRegionShow()+"");

        helper.setText(R.id.tv_reason, item.getReason()+"");

        helper.setText(R.id.tv_measure, item.getMeasure()+"");

    }

}
