/*
 * Backs a list widget with RegionCodeBean rows, one text item per bean showing its name. The
 * constructor keeps the caller's list itself rather than a copy, so later edits to that list show
 * up once the widget redraws. getView reuses row views through a ViewHolder that is stored as each
 * view's tag.
 */
package com.unicom.jinhuariver.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.model.mine.RegionCodeBean;

import java.util.List;

/**
 * 区域列表适配器
 */
public class RegionCodeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<RegionCodeBean> mList;

    public RegionCodeListAdapter(Context context, List<RegionCodeBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows and never asks for an item.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position, not the bean, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse. The holder caches the
        // TextView so that recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.region_code_list_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Appending an empty string makes a null name display as the text null.
        holder.tvName.setText(mList.get(position).getName() + "");
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
