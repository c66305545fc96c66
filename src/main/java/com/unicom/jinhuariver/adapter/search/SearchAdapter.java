/*
 * Binds search results into rows showing a chief's name, score and difference. Score and
 * difference are turned into text by appending an empty string.
 */
package com.unicom.jinhuariver.adapter.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.search.SearchChiefBean;

public class SearchAdapter extends BaseQuickAdapter<SearchChiefBean, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.search_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchChiefBean item) {

        // The name is passed to setText directly, unlike the other two values, which are converted
        // first.
        helper.setText(R.id.tv_chiefName, item.getChiefName());

        helper.setText(R.id.tv_score, item.getScore()+"");

        helper.setText(R.id.tv_diff, item.getDiff()+"");

    }
}
