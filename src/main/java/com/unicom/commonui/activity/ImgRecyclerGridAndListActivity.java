/*
 * Base for detail screens that show an image grid plus a second list. The grid is filled from
 * imgUris, and tapping an image opens ImagePagerActivity at that index. After the grid
 * RecyclerView is set up, its width is checked every 500 ms until it is known, so the adapter can
 * size square cells from it.
 */
package com.unicom.commonui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerGridAndListActivity;
import com.unicom.baseui.ImagePagerActivity;
import com.unicom.commonui.R;
import com.unicom.commonui.adapter.ImgRecyclerGridAdapter;
import com.unicom.commonui.model.RecordAudioBean;

import java.util.ArrayList;

/**
 * 详情页的图片宫格(rvGridList，点击看大图) + 列表(rvList，如录音)；列表的adapter和数据由子类提供
 */
public abstract class ImgRecyclerGridAndListActivity extends BaseRecyclerGridAndListActivity {

    /**
     * Subclasses fill this before grid data is loaded; getGridData hands it over as is.
     */
    protected ArrayList<String> imgUris = new ArrayList<>();

    protected ArrayList<RecordAudioBean> audioList = new ArrayList<>();

    @Override
    public BaseQuickAdapter getGridAdapter() {
        return new ImgRecyclerGridAdapter(this, false);
    }

    @Override
    public void getGridData() {
        doSucGrid(imgUris);
    }

    @Override
    public void gridItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void gridItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_img) {  // 点击图片打开大图浏览
            Intent intent = new Intent(getContext(), ImagePagerActivity.class);
            Bundle extras = new Bundle();
            // All URLs are sent as one comma-joined string and position is the tapped index, so
            // grid order must match imgUris.
            extras.putString("img_urls", TextUtils.join(",", imgUris));
            extras.putInt("position", position);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView rvList, RecyclerView rvGridList) {
        super.initRecyclerView(rvList, rvGridList);

        setGridWidthByDelay(rvGridList);
    }

    /**
     * Counts width checks, starting at 1 and capped by
     * ImgRecyclerGridActivity.RETRY_SET_GRID_WIDTH_COUNT; the shown code only ever increments it.
     */
    private int retrySetGridWidthCount = 1;

    /**
     * 宫格的宽确定后再设置每格的宽，未确定时延迟重试
     */
    private void setGridWidthByDelay(final RecyclerView recyclerView) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int recyclerViewW = recyclerView.getWidth();
                // The width stays 0 until layout. Once it is positive, the cast expects the grid's
                // adapter to be the ImgRecyclerGridAdapter that getGridAdapter builds.
                if (recyclerViewW > 0) {
                    ((ImgRecyclerGridAdapter) recyclerView.getAdapter()).setGridWidth(recyclerViewW, getGridSpacingDp(), getSpanCount());
                } else if (retrySetGridWidthCount < ImgRecyclerGridActivity.RETRY_SET_GRID_WIDTH_COUNT) {
                    retrySetGridWidthCount++;
                    setGridWidthByDelay(recyclerView);
                }
            }
        }, 500);
    }
}
