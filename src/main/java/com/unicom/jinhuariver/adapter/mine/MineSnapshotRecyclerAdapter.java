/*
 * Binds snapshot records into rows showing object name, tag, remark and creation time. Each value
 * is appended to an empty string, so nulls appear as "null".
 */
package com.unicom.jinhuariver.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.FreeShootInfoBean;

/**
 * 微刻记录适配器
 */
public class MineSnapshotRecyclerAdapter<T> extends BaseQuickAdapter<FreeShootInfoBean, BaseViewHolder>{

    public MineSnapshotRecyclerAdapter() {
        super(R.layout.mine_snapshot_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeShootInfoBean item) {

        helper.setText(R.id.tv_object_name, item.getObjectName()+"");
        helper.setText(R.id.tv_tag, item.getTag()+"");
        helper.setText(R.id.tv_remark, item.getRemark()+"");
        // The creation time is shown exactly as the bean returns it, with no date formatting here.
        helper.setText(R.id.tv_time, item.getCreateTime()+"");

    }

}
