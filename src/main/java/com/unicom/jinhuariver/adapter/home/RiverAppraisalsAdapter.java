/*
 * Binds river appraisal cards whose width is set to nine tenths of the screen before the base
 * binding fills them. Each card shows the river name, health level and region, and gets a gradient
 * background picked from the health level text. onBindViewHolder sizes the row and then calls
 * super, which leads to convert filling the content.
 */
package com.unicom.jinhuariver.adapter.home;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DeviceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.riverpatrolstatistics.model.apparisal.RiverAppraisalsResp;

/**
 * Describe：河涌评价列表适配器
 */
public class RiverAppraisalsAdapter extends BaseQuickAdapter<RiverAppraisalsResp, BaseViewHolder> {

    public RiverAppraisalsAdapter() {
        super(R.layout.riverpatrolstatistic_river_appraisals_recycler_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int i) {
        helper.getLayoutPosition();
        LinearLayout pLinearLayout = helper.getView(R.id.ll_main_item);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) pLinearLayout.getLayoutParams();
        int screenW = DeviceUtil.getScreenW(mContext);
        // Multiplying before dividing keeps integer precision; a 1080 px screen gives 1080 * 9 /
        // 10 = 972 px. The shared params object is edited in place and reapplied on every bind.
        layoutParams.width = screenW * 9 / 10;
        pLinearLayout.setLayoutParams(layoutParams);


        // Called after the width change, so convert fills a row that is already sized.
        super.onBindViewHolder(helper, i);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverAppraisalsResp item) {

        LinearLayout pLinearLayout = helper.getView(R.id.ll_main_item);

        helper.setText(R.id.tv_river_name, item.getRiverName());

        helper.setText(R.id.tv_healthstatus, item.getHealthLevel());

        // Slashes between region levels are dropped, so "A/B/C" is shown as "ABC".
        String region = item.getRegion().replace("/", "");
        helper.setText(R.id.tv_location, region);

        // Without a health level the method returns before choosing a background, so the row keeps
        // whatever background it already had.
        if (item.getHealthLevel() == null) return;

        // Exact text matches pick the colour: "不健康" red, "非常健康" deep blue, "健康" blue, and any
        // other level yellow.
        if (item.getHealthLevel().equals("不健康")) {

            pLinearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_red_gradient));

        } else if (item.getHealthLevel().equals("非常健康")) {

            pLinearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_deep_blue_gradient));

        } else if (item.getHealthLevel().equals("健康")) {

            pLinearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_blue_gradient));

        } else {

            pLinearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.riverstatistic_shape_yellow_gradient));
        }
    }
}
