/*
 * Binds image URLs into square grid cells whose side is derived from the grid width; a null or
 * empty entry renders the add-image button instead. The side defaults to 80dp until setGridWidth
 * recalculates it and rebinds every cell.
 */
package com.unicom.commonui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DeviceUtil;
import com.unicom.commonui.R;

/**
 * 图片宫格，null为添加图片按钮
 */
public class ImgRecyclerGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int itemWidth;
    private Activity activity;
    private boolean isEditable;

    public ImgRecyclerGridAdapter(Activity activity, boolean isEditable) {
        super(R.layout.item_img_recycler_grid);
        this.activity = activity;
        itemWidth = DeviceUtil.dp2px(activity, 80);
        this.isEditable = isEditable;
    }

    /**
     * 按列表宽度、间距和列数算出每格的宽
     */
    public void setGridWidth(int gridWidth, int gridSpacingDp, int spanCount) {
        if (gridWidth == 0) {
            return;
        }
        int spacingWidthPx = DeviceUtil.dp2px(activity, gridSpacingDp);
        // Example: with the grid 1000px wide, spacing converting to 30px and 4 columns, (1000 -
        // 3*30) / 4 gives 227px after integer division.
        itemWidth = (gridWidth - (spanCount - 1) * spacingWidthPx) / spanCount;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FrameLayout flDelete = helper.getView(R.id.fl_delete);

        ImageView ivImg = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        // Width and height both take itemWidth, so the cells stay square.
        layoutParams.height = layoutParams.width = itemWidth;
        ivImg.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(item)) {
            // The delete button shows only for real images, and only when the grid is editable.
            flDelete.setVisibility(isEditable ? View.VISIBLE : View.GONE);
            Glide.with(activity).load(item).asBitmap()
                    .error(R.color.transparent)
                    .into(ivImg);
        } else {
            ivImg.setImageResource(R.mipmap.ib_add_img);
            flDelete.setVisibility(View.GONE);
        }

        helper.setVisible(R.id.tv_add, TextUtils.isEmpty(item));
        // Taps on delete and on the image both go to the adapter's child-click listener, where the
        // host tells them apart by view id.
        helper.addOnClickListener(R.id.fl_delete);
        helper.addOnClickListener(R.id.iv_img);
    }
}
