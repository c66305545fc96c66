/*
 * Loads image URLs into ImageViews with Glide, either plainly through a shared instance or
 * statically with one resource shown while loading and on error.
 */
package com.unicom.baseui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * The instance is created eagerly when the class loads, and getInstance always returns it.
     */
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 加载图片
     */
    public void intoDefault(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片，加载中和失败时显示默认图
     */
    public static void into(Context context, String url, ImageView imageView, int defaultResId) {
        Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).into(imageView);
    }
}
