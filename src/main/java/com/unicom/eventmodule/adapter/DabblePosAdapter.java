/*
 * Shows one reported location per row, with its name, linked reach, reporting user and creation
 * time. Taps on the exchange-info and problem-report labels reach the host as child clicks of this
 * adapter.
 */
package com.unicom.eventmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.DabblePositionResp;

public class DabblePosAdapter extends BaseQuickAdapter<DabblePositionResp.DataBean.DabblePlaceListBean, BaseViewHolder> {

    public DabblePosAdapter() {
        super(R.layout.dabble_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DabblePositionResp.DataBean.DabblePlaceListBean item) {

        // Registered again on every bind so that recycled views forward these two taps.
        helper.addOnClickListener(R.id.text_exchange_info);
        helper.addOnClickListener(R.id.text_up_problem);
        helper.setText(R.id.text_dabble_position, item.getName());
        helper.setText(R.id.text_contact_river, item.getReachName());
        helper.setText(R.id.text_up_name, item.getUserName());
        helper.setText(R.id.text_up_date, item.getCreateTime());
    }
}
