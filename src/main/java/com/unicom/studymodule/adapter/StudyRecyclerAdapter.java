/*
 * Binds each StudyRecyclerBean to a studymodule_recycler_item row. Each row shows a title, a
 * publisher line built from the source and publish time, and a tag, icon and colors chosen by the
 * item's type and read state. Types 1 to 4 each have their own label and icon, plus a colored tag
 * while the item is unread. Read items use the gray icon, the gray tag and gray text, and so does
 * any other type.
 */
package com.unicom.studymodule.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.studymodule.R;
import com.unicom.studymodule.module.bean.StudyRecyclerBean;

public class StudyRecyclerAdapter extends BaseQuickAdapter<StudyRecyclerBean, BaseViewHolder> {

    /**
     * Holds the tag view of the row bound most recently; it is reassigned on each convert call.
     */
    TextView tag;

    public StudyRecyclerAdapter() {
        super(R.layout.studymodule_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyRecyclerBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        tag = helper.getView(R.id.tv_tag);
        // With no source the line shows only the time; otherwise it shows the source, one space,
        // then the time.
        if (TextUtils.isEmpty(item.getSource())) {
            helper.setText(R.id.tv_publisher, item.getPublishTime());
        } else {
            helper.setText(R.id.tv_publisher, item.getSource() + " " + item.getPublishTime());
        }
        // All five tag backgrounds are loaded on each bind; only one of them is applied below.
        Drawable dw = ContextCompat.getDrawable(mContext, R.drawable.studymodule_tag_gray);
        Drawable dwOrange = ContextCompat.getDrawable(mContext, R.drawable.studymodule_tag_orange);
        Drawable dwBlue = ContextCompat.getDrawable(mContext, R.drawable.studymodule_tag_blue);
        Drawable dwRed = ContextCompat.getDrawable(mContext, R.drawable.studymodule_tag_red);
        Drawable dwPurple = ContextCompat.getDrawable(mContext, R.drawable.studymodule_tag_purple);
        // Each type branch follows the same pattern: an unread item gets the colored icon, its own
        // tag color and a black title, and a read item gets the gray icon, the gray tag and gray
        // text.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_tag, "通知");
            if (!item.isRead()) {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_notice);
                tag.setBackground(dwOrange);
                helper.setTextColor(R.id.tv_title, Color.BLACK);
            } else {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_notice_gray);
                tag.setBackground(dw);
                setTextGray(helper);
            }
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_tag, "政策法规");
            if (!item.isRead()) {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_policy);
                tag.setBackground(dwPurple);
                helper.setTextColor(R.id.tv_title, Color.BLACK);
            } else {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_policy_gray);
                tag.setBackground(dw);
                setTextGray(helper);
            }
        } else if (item.getType() == 3) {
            helper.setText(R.id.tv_tag, "通告");
            if (!item.isRead()) {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_circular);
                tag.setBackground(dwRed);
                helper.setTextColor(R.id.tv_title, Color.BLACK);
            } else {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_circular_gray);
                tag.setBackground(dw);
                setTextGray(helper);
            }
        } else if (item.getType() == 4) {
            helper.setText(R.id.tv_tag, "新闻");
            if (!item.isRead()) {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_news);
                tag.setBackground(dwBlue);
                helper.setTextColor(R.id.tv_title, Color.BLACK);
            } else {
                helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_news_gray);
                tag.setBackground(dw);
                setTextGray(helper);
            }
        } else {
            // Any other type value, for example 0 or 5, is drawn like a read notice and gets no
            // tag text here.
            helper.setImageResource(R.id.iv_img, R.mipmap.studymodule_icon_notice_gray);
            tag.setBackground(dw);
            setTextGray(helper);
        }
    }

    /**
     * Grays both the title and the publisher line; the calls chain because setTextColor returns
     * the holder.
     */
    private void setTextGray(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_title, Color.GRAY)
                .setTextColor(R.id.tv_publisher, Color.GRAY);
    }
}
