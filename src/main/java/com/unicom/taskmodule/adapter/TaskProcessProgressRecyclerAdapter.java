/*
 * Renders each handler step of a yearly task detail into the progress row: time, a
 * "name(role)：type" line, an optional remark block and, for steps flagged as having attachments, a
 * list of clickable file names. showAttachmentView builds one blue TextView per comma-separated
 * attachment path and stores that path in the view's tag. Its click listener reads the tag back
 * and passes it to openAttachment, which picks the viewer. New views and click handling both go
 * through BaseTopTopActivity.getTopActivity(), so a top activity has to exist whenever rows bind
 * or files are tapped.
 */
package com.unicom.taskmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DeviceUtil;
import com.unicom.basetool.ToastUtils;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.baseui.ImagePagerActivity;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.TaskYearlyDetailDTO;

import java.io.File;

public class TaskProcessProgressRecyclerAdapter extends BaseQuickAdapter<TaskYearlyDetailDTO.HandleListBean, BaseViewHolder> {


    public TaskProcessProgressRecyclerAdapter() {
        super(R.layout.task_recycle_item_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskYearlyDetailDTO.HandleListBean item) {
        helper.setText(R.id.tv_time, item.getHandleTime());
        // The parts are concatenated as they are, so a null name, role or type shows up as the
        // text "null".
        helper.setText(R.id.tv_info,item.getHandleManName()+"("+item.getHandleManRole()+")："+item.getHandleTypeDesc());
        // The flag alone decides whether the file block is shown; the attachment string is split
        // only in showAttachmentView.
        if(item.isHasAttachment()){
            showAttachmentView(helper,item);
        } else {
            helper.getView(R.id.ll_file).setVisibility(View.GONE);
        }
        // The remark block appears only for a non-empty remark. Otherwise it is set to GONE, so it
        // takes up no space in the row.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setVisible(R.id.ll_remark, true);
            helper.setText(R.id.tv_remark, item.getRemark());
        } else {
            helper.getView(R.id.ll_remark).setVisibility(View.GONE);
        }
    }

    /**
     * Names come from attachmentName at the same index as the path. For example, attachment
     * "a/x.pdf,b/y.png" with attachmentName "Plan" shows "Plan", then "y.png", because the name
     * list has no second entry.
     */
    private void showAttachmentView(BaseViewHolder helper, final TaskYearlyDetailDTO.HandleListBean item) {
        helper.setVisible(R.id.ll_file, true);
        LinearLayout llFileNameList = helper.getView(R.id.ll_file_name_list);
        // a recycled holder may still hold the file names of a previous item
        llFileNameList.removeAllViews();

        Context context = BaseTopTopActivity.getTopActivity().getApplicationContext();
        String[] attachmentArr = item.getAttachment().split(",");
        int len = attachmentArr.length;
        for(int i = 0 ;i<len;i++){
            TextView tvFile = new TextView(context);

            String showFileName = "";
            if(!TextUtils.isEmpty(item.getAttachmentName())){
                String attachmentName = item.getAttachmentName();
                String[] attachmentNameArr = attachmentName.split(",");
                // The name list may be shorter than the path list, so the index is checked before
                // it is read.
                if(i <= attachmentNameArr.length-1){
                    showFileName= attachmentNameArr[i];
                }
            }

            // A missing or empty name falls back to the last segment of the path.
            if(TextUtils.isEmpty(showFileName)){
                File file = new File(attachmentArr[i]);
                showFileName=file.getName();
            }
            tvFile.setText(showFileName);
            // Each view carries its own path in its tag, so the click listener opens the
            // attachment that belongs to the view that was tapped.
            tvFile.setTag(attachmentArr[i]);
            tvFile.setTextColor(ContextCompat.getColor(context,R.color.text_blue));
            tvFile.setTextSize(15);
            tvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String attachment = (String) view.getTag();
                    openAttachment(BaseTopTopActivity.getTopActivity(),attachment);
                }
            });
            LinearLayout.LayoutParams tvFileParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A bottom margin of 6dp, converted to pixels for the device, separates consecutive
            // file names.
            int margin = DeviceUtil.dp2px(context,6);
            tvFileParams.setMargins(0,0,0,margin);
            llFileNameList.addView(tvFile,tvFileParams);
        }
    }

    /**
     * Chooses the viewer from the path suffix, and the check is case-sensitive. ".jpg", ".jpeg"
     * and ".png" open ImagePagerActivity with the path as "img_urls" at position 0. Any other path
     * goes to ACTION_VIEW only when it starts with "http".
     */
    private void openAttachment(Activity activity,String attachment) {
        if(attachment.endsWith(".jpg") || attachment.endsWith(".jpeg") || attachment.endsWith(".png")){
            Intent intent = new Intent(activity, ImagePagerActivity.class);
            Bundle bb = new Bundle();
            bb.putString("img_urls", attachment);
            bb.putInt("position", 0);
            intent.putExtras(bb);
            activity.startActivity(intent);
        }else {
            // Non-http paths that are not images show an error toast and open nothing.
            if(!attachment.startsWith("http")){
                ToastUtils.show(activity,"文件打开异常");
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url =  Uri.parse(attachment);
            intent.setData(content_url);
            activity.startActivity(intent);
        }
    }
}
