/*
 * Callback used by DabbleAdapter rows; onItemChildClick carries the outer row position, the image
 * tile position and the row's two input fields.
 */
package com.unicom.eventmodule.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface DabbleOnLick {
    void onDabbleInput(int position, String name, String mob);
    void onItemChildClick(BaseQuickAdapter adapter, View view, int pre_position, int position,EditText textBulu, EditText textMob);
}
