/*
 * Shows each river's monthly patrol progress as current and needed counts plus a percentage
 * progress bar.
 */
package com.unicom.riverpatrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.RiverProgressDataResp;

public class RiverProgressAdapter extends BaseQuickAdapter<RiverProgressDataResp, BaseViewHolder> {
    public RiverProgressAdapter() {
        super(R.layout.recy_item_river_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverProgressDataResp item) {
        helper.setText(R.id.tv_river_name, item.getRiverName());
        helper.setText(R.id.tv_current_count, String.valueOf(item.getCurrentCount()));
        helper.setText(R.id.tv_need_count, String.valueOf(item.getNeedCount()));
        // A need of zero or less gives an empty bar, which also avoids dividing by zero.
        if(item.getNeedCount()<=0){
            helper.setProgress(R.id.pb_river_progress, 0);
        }else {
            // Overshooting the target is capped at 100. Otherwise integer division truncates, so 2
            // of 3 gives 200 / 3 = 66.
            if(item.getCurrentCount()>item.getNeedCount()){
                helper.setProgress(R.id.pb_river_progress,100);
            }else {
                helper.setProgress(R.id.pb_river_progress, item.getCurrentCount() * 100 / item.getNeedCount());
            }
        }
    }
}
