/*
 * Full-screen image browser. It splits the comma-separated "img_urls" extra into URLs and shows
 * one Glide-loaded ImageView per page in a ViewPager. It opens at the "position" extra. A tap on
 * any image finishes the activity. The "n/total" indicator is refreshed from onPageSelected and is
 * also set once directly for the starting page.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * 大图浏览：extras中img_urls为逗号分隔的图片地址，position为先显示的一张
 */
public class ImagePagerActivity extends BaseTopActivity {

    private String[] urls;
    private TextView tvIndicator;

    @Override
    protected int getLayoutResID() {
        return R.layout.image_pager_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String imgUrls = getIntent().getStringExtra("img_urls");
        // A missing or empty extra gives zero pages, and "a,b" gives two. String.split drops
        // trailing empty entries, so "a,b," also gives two.
        urls = imgUrls == null || imgUrls.isEmpty() ? new String[0] : imgUrls.split(",");
        tvIndicator = findViewById(R.id.tv_indicator);
        ViewPager vpImage = findViewById(R.id.vp_image);
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is created for each page, and destroyItem removes it again, so
                // the pager holds only the views it keeps alive.
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePagerActivity.this).load(urls[position]).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        vpImage.setCurrentItem(position);
        // onPageSelected does not fire when the current item stays at 0, so the indicator is set
        // directly here.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // The position is zero-based, so the first of three images shows "1/3".
        tvIndicator.setText((position + 1) + "/" + urls.length);
    }
}
