/*
 * Renders one handling log entry per row: who handled it and how, when, the content and the next
 * handler. The next-handler row is hidden for closing entries. When the entry has pictures, the
 * comma-separated picture string decides how many of three picture labels appear. Taps on the
 * picture labels reach the host as child clicks, so it can open the matching picture.
 */
package com.unicom.eventmodule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.HandleInfoBean;

import java.util.Arrays;
import java.util.List;

public class EventLogRecyclerAdapter extends BaseQuickAdapter<HandleInfoBean, BaseViewHolder> {

    /**
     * Overwritten on each bind, so these hold only the values from the row bound last.
     */
    private List<String> handlePicsList;
    private String handlePics;

    public EventLogRecyclerAdapter() {
        super(R.layout.event_recycler_item_log_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandleInfoBean item) {
        // In this adapter's helper, passing true to setGone makes the view visible and false hides
        // it.
        helper.setGone(R.id.tv_title, true);
        helper.setText(R.id.tv_title, item.getHandle_man() + "(" + item.getHandle_type() + ")");
        helper.setText(R.id.tv_time, item.getHandle_time());
        helper.setText(R.id.tv_info, item.getContent());
        // A null next handler clears the text so a recycled view does not show an old name.
        if (item.getNext_man() != null) {
            helper.setText(R.id.tv_next_man, item.getNext_man());
        } else {
            helper.setText(R.id.tv_next_man, "");
        }
        // Entries of type "结案" hide the next-handler row; a null type keeps it shown.
        if (item.getHandle_type() != null && item.getHandle_type().equals("结案")) {
            helper.setGone(R.id.ll_next_man, false);
        } else {
            helper.setGone(R.id.ll_next_man, true);
        }

        if (TextUtils.isEmpty(item.getPic())) {
            helper.setGone(R.id.ll_picture, false);
        } else {
            helper.setGone(R.id.ll_picture, true);
            handlePics = item.getPic();
            // The label count follows the pieces of the split. "a" gives 1 and "a,b" gives 2. Any
            // count of 3 or more shows all three labels. A trailing comma, as in "a,", still
            // yields one piece because split drops trailing empty strings.
            handlePicsList = Arrays.asList(handlePics.split(","));
            if (handlePicsList.size() == 1) {
                helper.setGone(R.id.tv_picture_one, true);
                helper.setGone(R.id.tv_picture_two, false);
                helper.setGone(R.id.tv_picture_three, false);
            } else if (handlePicsList.size() == 2) {
                helper.setGone(R.id.tv_picture_one, true);
                helper.setGone(R.id.tv_picture_two, true);
                helper.setGone(R.id.tv_picture_three, false);
            } else {
                helper.setGone(R.id.tv_picture_one, true);
                helper.setGone(R.id.tv_picture_two, true);
                helper.setGone(R.id.tv_picture_three, true);
            }
        }
        helper.addOnClickListener(R.id.tv_picture_one);
        helper.addOnClickListener(R.id.tv_picture_two);
        helper.addOnClickListener(R.id.tv_picture_three);

    }
}
