/*
 * Binds each handle-log entry of a judge-detail record to the shared progress row: its time, its
 * description and the file name of its first attachment. The file view is registered as a
 * clickable child, so the owner of the adapter handles taps on it through the item-child click
 * callback.
 */
package com.unicom.taskmodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.bean.TaskYearlyDetailToJudgeDTO;

import java.io.File;

public class TaskJudgeProgressRecyclerAdapter extends BaseQuickAdapter<TaskYearlyDetailToJudgeDTO.HandleLogBean, BaseViewHolder> {


    public TaskJudgeProgressRecyclerAdapter() {
        super(R.layout.task_recycle_item_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskYearlyDetailToJudgeDTO.HandleLogBean item) {
        helper.setText(R.id.tv_time, item.getHandleTime());
        // A null description is replaced with empty text, so a recycled row never shows the
        // previous entry's description.
        if (item.getHandleDesc() != null) {
            helper.setText(R.id.tv_info, item.getHandleDesc());
        } else {
            helper.setText(R.id.tv_info, "");
        }
        // Only the first path is shown, reduced to its last segment: "docs/report.pdf" shows
        // "report.pdf"; later attachments are not listed.
        if (item.getAttachments() != null && !item.getAttachments().isEmpty()) {
            File file = new File(item.getAttachments().get(0));
            helper.setVisible(R.id.tv_file, true);
            helper.setText(R.id.tv_file, file.getName());
        } else {
            helper.setVisible(R.id.tv_file, false);
        }
        // Registered whether or not the file view is visible for this entry.
        helper.addOnClickListener(R.id.tv_file);
    }
}
