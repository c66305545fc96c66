/*
 * Turns each search-history string into a tag view for a FlowLayout. The list goes to the
 * TagAdapter base class, which calls getView once per entry.
 */
package com.unicom.jinhuariver.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unicom.jinhuariver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索历史标签适配器
 */
public class SearchHistoryAdapter extends TagAdapter<String> {

    private Context mContext;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new TextView is inflated for every tag, with no reuse. attachToRoot is false, so the
        // FlowLayout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_history_tag_item, parent, false);
        tv.setText(s);
        return tv;
    }
}
