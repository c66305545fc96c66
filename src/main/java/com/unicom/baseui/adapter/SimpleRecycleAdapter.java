/*
 * Binds a list of SimpleModel items to rows of the simple_recycler_item layout, writing each
 * item's content and prompt into the row's two text views.
 */
package com.unicom.baseui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.baseui.R;
import com.unicom.baseui.model.SimpleModel;

import java.util.List;

public class SimpleRecycleAdapter extends BaseQuickAdapter<SimpleModel, BaseViewHolder> {

    public SimpleRecycleAdapter(List<SimpleModel> objects) {
        super(R.layout.simple_recycler_item, objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleModel item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_prompt, item.getPrompt());
    }
}
