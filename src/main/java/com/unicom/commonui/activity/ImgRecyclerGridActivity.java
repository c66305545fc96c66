/*
 * Base for screens that show, add, delete and upload up to MAX_IMG_COUNT images in a grid. imgUris
 * is the single backing list. When the screen is editable, a trailing null stands for the add
 * button, and each edit keeps at most one null at the end and redraws through
 * notifyDataSetChanged. Adding goes through PicSelectActivity and onActivityResult, and viewing
 * goes through ImagePagerActivity, only when not editable. The cell width is set on a retried
 * timer once the RecyclerView has a width. uploadImgs compresses the non-null paths with Luban
 * before handing each file to FileUploadUtil.
 */
package com.unicom.commonui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseRecyclerGridActivity;
import com.unicom.baseui.ImagePagerActivity;
import com.unicom.baseui.PicSelectActivity;
import com.unicom.commonui.R;
import com.unicom.commonui.adapter.ImgRecyclerGridAdapter;
import com.unicom.commonui.model.RecordAudioBean;
import com.unicom.commonui.util.FileUploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class ImgRecyclerGridActivity extends BaseRecyclerGridActivity {

    /**
     * Counts real images only; the add cell is dropped once the list would go past this number.
     */
    public static int MAX_IMG_COUNT = 4;
    /**
     * Upper bound on timed attempts to read the grid width, made 500 ms apart.
     */
    public static int RETRY_SET_GRID_WIDTH_COUNT = 8;

    protected final int REQUEST_ADD_IMG = 1;

    /**
     * Image paths in display order; when editable, a null at the end marks the add-button cell.
     */
    protected ArrayList<String> imgUris = new ArrayList<>();

    /**
     * Passed along, together with imgUris, to each upload call.
     */
    protected ArrayList<RecordAudioBean> audioList = new ArrayList<>();

    /**
     * Only created when editable, so uploadImgs relies on isEditable returning true.
     */
    protected FileUploadUtil fileUploadUtil;

    /**
     * 是否可编辑图片
     */
    public boolean isEditable() {
        return true;
    }

    /**
     * 图片的item显示是否展示拍照按钮
     */
    public boolean isShowCamera() {
        return true;
    }

    /**
     * 图片的item显示是否展示访问相册按钮
     */
    public boolean isShowAlbum() {
        return false;
    }

    @Override
    protected int getGridSpacingDp() {
        return 10;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so the add cell and the upload helper exist before the base
        // class sets up the grid.
        if (isEditable()) { //如果是可以编辑，则就显示添加图片按钮放在imgUris末尾。

            imgUris.add(null);
            fileUploadUtil = new FileUploadUtil();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ImgRecyclerGridAdapter(this, isEditable());
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each cell holds a path string, with null for the add cell.
        final String pic = (String) adapter.getData().get(position);
        if (view.getId() == R.id.iv_img) {  // 点击图片
            if (pic == null) { //增加按钮
                if (isEditable()) {
                    Intent intent = new Intent(getContext(), PicSelectActivity.class);
                    intent.putExtra("need_resize", false);
                    intent.putExtra("isShowCamera", isShowCamera());
                    intent.putExtra("isShowAlbum", isShowAlbum());
                    startActivityForResult(intent, REQUEST_ADD_IMG);
                }
            } else { //打开具体图片
                if (!isEditable()) {
                    // 仅在不可编辑时打开大图浏览

                    StringBuffer picSB = new StringBuffer();
                    // Joins all paths with commas for the pager, e.g. [a, b, c] becomes a,b,c; the
                    // click position is used as the starting page.
                    for (int i = 0; i < imgUris.size() - 1; i++) {
                        picSB.append(imgUris.get(i));
                        picSB.append(",");
                    }
                    picSB.append(imgUris.get(imgUris.size() - 1));

                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("img_urls", picSB.toString());
                    extras.putInt("position", position);
                    intent.putExtras(extras);
                    startActivity(intent);
                }

            }
        } else if (view.getId() == R.id.fl_delete) {
            if (isEditable()) {  //编辑
                // Removing a photo from a full list (4 paths, no add cell) leaves 3 paths, so the
                // add cell is put back at the end; if the add cell is already last, nothing is
                // added.
                imgUris.remove(position);
                int lastPosition = imgUris.size() - 1;
                final String img = imgUris.get(lastPosition);
                if (img != null && imgUris.size() < MAX_IMG_COUNT) {
                    imgUris.add(null);
                }
                getCurAdapter().notifyDataSetChanged();
            }
        }
    }


    @Override
    public void getData() {
        // Hands the whole local list to the base class at once, with a page size of 100000, far
        // above MAX_IMG_COUNT.
        doSuc(imgUris, 100000);
    }

    @Override
    protected void initRecyclerView(final RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);

        // The width may still be 0 at this point, so it is read after a delay instead.
        setGridWidthByDelay(recyclerView);
    }


    /**
     * 针对recyclerview的宽未确定时的适配器
     *
     * @param recyclerView
     * @return 宽度已确定并设置时为true
     */
    private boolean setGridWidth(RecyclerView recyclerView) {
        int recyclerViewW = recyclerView.getWidth();
        Log.e("ImgGrid", "RecyclerView的宽 0=" + recyclerViewW);

        // A width of 0 means the view is not laid out yet; any failure while setting the width,
        // such as a different adapter type, is printed and still counts as done.
        if (recyclerViewW > 0) {
            try {
                ImgRecyclerGridAdapter adapter = (ImgRecyclerGridAdapter) recyclerView.getAdapter();
                adapter.setGridWidth(recyclerViewW, getGridSpacingDp(), getSpanCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Starts at 1 and goes up by one per retry, so with a limit of 8 the width is tried at most 8
     * times, first at 500 ms and last at about 4 s.
     */
    private int retrySetGridWidthCount = 1;

    /**
     * 延迟设置，针对recyclerview的宽未确定时的适配器
     *
     * @param recyclerView
     */
    private void setGridWidthByDelay(final RecyclerView recyclerView) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean result = setGridWidth(recyclerView);
                if (!result && retrySetGridWidthCount < RETRY_SET_GRID_WIDTH_COUNT) {
                    retrySetGridWidthCount++;
                    setGridWidthByDelay(recyclerView);
                }
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results of the add-image request that carry data are handled.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_IMG && data != null) {
            final String filePath = data.getStringExtra("photo_path");
            if (!TextUtils.isEmpty(filePath)) {
                // The new path goes just before the last element, the add cell, e.g. [a, null]
                // becomes [a, b, null]; with 4 paths the list [a, b, c, d, null] has length 5 > 4,
                // so the add cell is dropped.
                imgUris.add(imgUris.size() - 1, filePath);
                int lastPosition = imgUris.size() - 1;
                final String img = imgUris.get(lastPosition);
                if (img == null && imgUris.size() > MAX_IMG_COUNT) {
                    imgUris.remove(lastPosition);
                }
                getCurAdapter().notifyDataSetChanged();
            }
        }
    }


    /**
     * 上传图片，包含压缩过程
     */
    public void uploadImgs() {
        // The add-cell null is skipped, so only real paths are compressed.
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < imgUris.size(); i++) {
            if (imgUris.get(i) != null) {
                imageUrls.add(imgUris.get(i));
            }
        }

        // Clears the upload helper's state before a new batch.
        fileUploadUtil.reset();

        final String localImgPath = Environment.getExternalStorageDirectory() + "/unicom";
        File filelocalImgPath = new File(localImgPath);
        if (!filelocalImgPath.exists()) {
            // Compressed copies are written under an unicom folder on external storage.
            filelocalImgPath.mkdirs();
        }

        Luban.with(this)
                .load(imageUrls)
                .ignoreBy(500)
                .setTargetDir(localImgPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Called once per compressed file, so each file starts its own upload call
                        // with the full image and audio lists.
                        fileUploadUtil.upLoadImg(ImgRecyclerGridActivity.this, file, imgUris, audioList);
                        Log.e("ImgGrid", "压缩成功" + file.getName() + "---" + file.getPath() + "-----");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getApplicationContext(), "压缩图片出现异常：" + e.toString());
                        // On a compression error the message is shown and the loading dialog is
                        // closed.
                        hideLoadDialog();
                    }
                }).launch();
    }
}
