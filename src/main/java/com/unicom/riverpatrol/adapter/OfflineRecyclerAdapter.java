/*
 * Binds each offline track to one list row, showing its water name and its start and end times
 * joined by "-". It also registers the row's submit button, so taps on it go to the adapter's
 * child-click listener.
 */
package com.unicom.riverpatrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.TrackInfo;

public class OfflineRecyclerAdapter extends BaseQuickAdapter<TrackInfo, BaseViewHolder> {
    public OfflineRecyclerAdapter() {
        super(R.layout.item_of_offline_track_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrackInfo item) {
        // Prefixing "" turns a null water name into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_location, "" + item.getWater_name());
        helper.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());
        helper.addOnClickListener(R.id.btn_submit);
    }
}
