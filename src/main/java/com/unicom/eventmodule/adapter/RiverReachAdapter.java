/*
 * Renders one river reach per row with its name, chief and number of reported locations. It also
 * shows a status badge that reflects whether the reach still needs checking.
 */
package com.unicom.eventmodule.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.LocationRiverList;

public class RiverReachAdapter extends BaseQuickAdapter<LocationRiverList.DataBean.ListBean, BaseViewHolder> {
    public RiverReachAdapter() {
        super(R.layout.river_reach_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, LocationRiverList.DataBean.ListBean item) {

        helper.setText(R.id.text_dabble_position, item.getName());
        helper.setText(R.id.text_contact_river, item.getChiefName());
        helper.setText(R.id.text_up_dabble_num, "上报嬉水点数量：" + item.getDabblePlaceNum());
        item.isNeedCheck();

        // The need-check flag drives all three badge properties together. True gives the unchecked
        // background, orange text and "未摸排". False gives the checked background, green text and
        // "已摸排".
        helper.setBackgroundRes(R.id.text_reach_status, item.isNeedCheck() ? R.drawable.river_uncheck : R.drawable.river_checked);
        helper.setTextColor(R.id.text_reach_status, item.isNeedCheck() ? ContextCompat.getColor(mContext, R.color.upgrade_orange) : ContextCompat.getColor(mContext, R.color.text_green));
        helper.setText(R.id.text_reach_status, item.isNeedCheck() ? "未摸排" : "已摸排");
    }


}
