package com.unicom.commonui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseRecyclerGridAndListActivity;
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

/**
 * 图片宫格(rvGridList) + 列表(rvList，如录音)的页面；列表的adapter和数据由子类提供
 */
public abstract class ImgRecyclerGridAndListActivity extends BaseRecyclerGridAndListActivity {

    protected final int REQUEST_ADD_IMG = 1;

    protected ArrayList<String> imgUris = new ArrayList<>();

    protected ArrayList<RecordAudioBean> audioList = new ArrayList<>();

    protected FileUploadUtil fileUploadUtil;

    /**
     * 是否可编辑图片，默认只展示
     */
    public boolean isEditable() {
        return false;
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
    protected void onCreate(Bundle savedInstanceState) {
        if (isEditable()) { //如果是可以编辑，则就显示添加图片按钮放在imgUris末尾。
            imgUris.add(null);
            fileUploadUtil = new FileUploadUtil();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getGridAdapter() {
        return new ImgRecyclerGridAdapter(this, isEditable());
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
            } else if (!isEditable()) { // 仅在不可编辑时打开大图浏览
                Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                Bundle bb = new Bundle();
                bb.putString("img_urls", TextUtils.join(",", imgUris));
                bb.putInt("position", position);
                intent.putExtras(bb);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.fl_delete) {
            if (isEditable()) {
                imgUris.remove(position);
                int lastPosition = imgUris.size() - 1;
                if ((lastPosition < 0 || imgUris.get(lastPosition) != null) && imgUris.size() < ImgRecyclerGridActivity.MAX_IMG_COUNT) {
                    imgUris.add(null);
                }
                getCurGridAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView rvList, RecyclerView rvGridList) {
        super.initRecyclerView(rvList, rvGridList);

        setGridWidthByDelay(rvGridList);
    }

    private int retrySetGridWidthCount = 1;

    /**
     * 宫格的宽确定后再设置每格的宽，未确定时延迟重试
     */
    private void setGridWidthByDelay(final RecyclerView recyclerView) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int recyclerViewW = recyclerView.getWidth();
                if (recyclerViewW > 0) {
                    ((ImgRecyclerGridAdapter) recyclerView.getAdapter()).setGridWidth(recyclerViewW, getGridSpacingDp(), getSpanCount());
                } else if (retrySetGridWidthCount < ImgRecyclerGridActivity.RETRY_SET_GRID_WIDTH_COUNT) {
                    retrySetGridWidthCount++;
                    setGridWidthByDelay(recyclerView);
                }
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_IMG && data != null) {
            final String filePath = data.getStringExtra("photo_path");
            if (!TextUtils.isEmpty(filePath)) {
                imgUris.add(imgUris.size() - 1, filePath);
                int lastPosition = imgUris.size() - 1;
                if (imgUris.get(lastPosition) == null && imgUris.size() > ImgRecyclerGridActivity.MAX_IMG_COUNT) {
                    imgUris.remove(lastPosition);
                }
                getCurGridAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 上传图片，包含压缩过程；传完后FileUploadUtil发出UploadPicAndAudioEvent
     */
    public void uploadImgs() {
        List<String> imageUrls = new ArrayList<>();
        for (String img : imgUris) {
            if (img != null) {
                imageUrls.add(img);
            }
        }

        fileUploadUtil.reset();

        final String localImgPath = Environment.getExternalStorageDirectory() + "/unicom";
        File filelocalImgPath = new File(localImgPath);
        if (!filelocalImgPath.exists()) {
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
                        fileUploadUtil.upLoadImg(ImgRecyclerGridAndListActivity.this, file, imgUris, audioList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getApplicationContext(), "压缩图片出现异常：" + e.toString());
                        hideLoadDialog();
                    }
                }).launch();
    }
}
