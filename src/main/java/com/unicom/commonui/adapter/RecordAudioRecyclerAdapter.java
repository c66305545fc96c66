/*
 * Binds recordings to list rows showing length and play state. Every row's delete button is
 * registered as a child click, and the button is visible only when the adapter was created as
 * editable.
 */
package com.unicom.commonui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.commonui.R;
import com.unicom.commonui.model.RecordAudioBean;

/**
 * 录音列表：时长、播放状态，可编辑时可删除
 */
public class RecordAudioRecyclerAdapter extends BaseQuickAdapter<RecordAudioBean, BaseViewHolder> {

    private boolean isEditable;

    public RecordAudioRecyclerAdapter(boolean isEditable) {
        super(R.layout.item_record_audio_recycler);
        this.isEditable = isEditable;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordAudioBean item) {
        // The length is stored in milliseconds and divided as an integer, so 5500 ms shows as 5''.
        helper.setText(R.id.tv_audio_time, item.getTime() / 1000 + "''");
        // Only isPlay == 1 counts as playing. Any other value shows the prompt to play.
        helper.setText(R.id.tv_audio_state, item.getIsPlay() == 1 ? "播放中" : "点击播放");
        helper.getView(R.id.ib_delete).setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // addOnClickListener routes delete-button taps to the adapter's item-child click listener,
        // which the owner of the adapter handles.
        helper.addOnClickListener(R.id.ib_delete);
    }
}
