/*
 * Binds a list of image URL strings into square tiles of one grid. Each string either shows its
 * image or, when empty, the "add" placeholder. Tile size starts at 80dp converted to pixels in the
 * constructor, and setGridWidth later recomputes it so that maxPicCount tiles and their gaps fill
 * the grid width. convert applies that size on every bind, and forwards taps on the delete control
 * and the image as child clicks.
 */
package com.unicom.eventmodule.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DeviceUtil;
import com.unicom.eventmodule.R;

/**
 * 图片列表
 */
public class AddableChildGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Side length in pixels for every tile, applied as both width and height in convert.
     */
    private int itemWidth;
    private Activity activity;
    private boolean isEditable;

    /**
     * Divides the width left after the gaps between tiles, e.g. gridWidth 1000px, 30px spacing and
     * 3 tiles gives (1000 - 2*30) / 3 = 313px. It then rebinds all rows so the new size takes
     * effect.
     */
    public void setGridWidth(final int gridWidth, int gridSpacingDp, final int maxPicCount) {
        // A width of zero leaves the current tile size unchanged.
        if (gridWidth == 0) {
            return;
        }
        // Needs a non-null activity for the dp-to-pixel conversion.
        int spacingWidthPx = DeviceUtil.dp2px(activity, gridSpacingDp);
        itemWidth = (gridWidth - (maxPicCount - 1) * spacingWidthPx) / maxPicCount;
        notifyDataSetChanged();

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public AddableChildGridAdapter(Activity activity, boolean isEditable) {
        super(R.layout.item_img_addable_child_grid);
        this.activity = activity;
        itemWidth = DeviceUtil.dp2px(activity, 80);
        this.isEditable = isEditable;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FrameLayout flDelete = helper.getView(R.id.fl_delete);

        ImageView ivImg = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        // Set on each bind, because recycled views keep whatever size they had before.
        layoutParams.height = layoutParams.width = itemWidth;
        ivImg.setLayoutParams(layoutParams);
        int padding = DeviceUtil.dp2px(activity, 2);
        ivImg.setPadding(padding, padding, padding, padding);
        RequestManager rm = Glide.with(activity);
        // A non-empty string is an image; an empty one is the "add" tile.
        if (!TextUtils.isEmpty(item)) {
            // The delete control appears only for loaded images and only when the adapter was
            // built as editable.
            if (isEditable) {
                flDelete.setVisibility(View.VISIBLE);
            } else {
                flDelete.setVisibility(View.GONE);
            }
            // If the image fails to load, the tile shows a transparent colour instead.
            rm.load(item).asBitmap()
                    .error(R.color.transparent)
                    .into(ivImg);
        } else {
            ivImg.setImageResource(R.mipmap.ib_add_img);
            flDelete.setVisibility(View.GONE);
        }

        // The "add" label is visible exactly when the item is the empty placeholder.
        helper.setVisible(R.id.tv_add, TextUtils.isEmpty(item));
        helper.addOnClickListener(R.id.fl_delete);
        helper.addOnClickListener(R.id.iv_img);
    }
}
