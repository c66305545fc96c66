/*
 * Binds news items to a list row showing title, release time and optional image. Tapping a row
 * starts DynamicDetailActivity with the item's publishId. The Context given to the constructor is
 * used both for Glide and for starting the activity.
 */
package com.unicom.commonui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.commonui.R;
import com.unicom.commonui.activity.DynamicDetailActivity;
import com.unicom.commonui.model.DynamicListDTO;

/**
 * 动态列表，点击打开动态详情
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicListDTO.DynamicDTO, BaseViewHolder> {

    private Context context;

    public DynamicAdapter(Context context) {
        super(R.layout.item_dynamic_recycler);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicListDTO.DynamicDTO item) {
        helper.setText(R.id.tv_dynamic_title, item.title);
        helper.setText(R.id.tv_dynamic_time, item.releaseTime);
        ImageView ivImg = helper.getView(R.id.iv_dynamic_img);
        // Rows are recycled, so an item without an image must reset the view to transparent.
        // Otherwise a previous item's picture would remain.
        if (!TextUtils.isEmpty(item.img)) {
            Glide.with(context).load(item.img).asBitmap().error(R.color.transparent).into(ivImg);
        } else {
            ivImg.setImageResource(R.color.transparent);
        }
        // The click listener is set again on every bind, so it always captures the item currently
        // bound to this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DynamicDetailActivity.newIntent(context, item.publishId));
            }
        });
    }
}
