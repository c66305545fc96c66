/*
 * Renders one event summary per row: avatar, river, type, report time and content. It also toggles
 * an overdue label and an unread red dot. statusType is fixed at construction and decides whether
 * the red dot can appear at all.
 */
package com.unicom.eventmodule.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.baseui.util.GlideUtils;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.EventBean;

public class EventRecyclerAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {
    /**
     * The red dot can show only when this is 1.
     */
    public int statusType;
    public EventRecyclerAdapter(int status_type) {
        super(R.layout.event_recycle_item);
        statusType=status_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean item) {
        String headImgUrl = item.getHeadImgUrl();
        // Without a URL the default image is set directly; with one, the default serves as Glide's
        // fallback.
        if (!TextUtils.isEmpty(headImgUrl)) {
            GlideUtils.into(mContext, headImgUrl, (ImageView) helper.getView(R.id.iv_logo), R.mipmap.ic_default);
        } else {
            helper.setImageResource(R.id.iv_logo, R.mipmap.ic_default);
        }
        helper.setText(R.id.tv_location, item.getRiver())
                .setText(R.id.tv_name, item.getType())
                .setText(R.id.tv_time, item.getReportTime());
        // Empty or null content shows as blank text.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, "");
        } else {
            helper.setText(R.id.tv_content, item.getContent());
        }

        // The overdue label is shown only for events past their time limit.
        if (item.isOutTime()) {
            helper.setGone(R.id.tv_status, true);
        } else {
            helper.setGone(R.id.tv_status, false);
        }


        // The dot appears for rows not yet viewed, and only in the list built with statusType 1.
        if (statusType==1&&!item.isCheckstatus()) {
            helper.setGone(R.id.iv_redponit, true);
        } else {
            helper.setGone(R.id.iv_redponit, false);
        }

    }
}
