/*
 * Renders one editable row per DabblePositionModel and writes typed input back into the same
 * model. Each row has a title, a selection checkbox, name and number fields, and a nested
 * three-column image grid. Each text field's watcher is attached only while that field has focus,
 * so text set during binding does not write back. Taps inside a row's image grid go to the
 * DabbleOnLick callback, together with the row position, the tile position and the row's two
 * fields, so the caller can change the row's images or read its inputs.
 */
package com.unicom.eventmodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.eventmodule.R;
import com.unicom.eventmodule.model.DabblePositionModel;

public class DabbleAdapter extends BaseQuickAdapter<DabblePositionModel, BaseViewHolder> {

    /**
     * Receives clicks on image tiles in every row.
     */
    private DabbleOnLick dabbleOnLick;
    /**
     * Rebuilt for each bound row, so it holds only the grid adapter of the row bound last.
     */
    private AddableChildGridAdapter mAdapter;
    Activity activity;

    public DabbleAdapter(Activity activity, DabbleOnLick dabbleOnLick) {
        super(R.layout.detail_item_layout);
        this.dabbleOnLick = dabbleOnLick;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DabblePositionModel item) {

        helper.addOnClickListener(R.id.btn_item);
        // Titles containing "必传" get their last four characters coloured red. For example,
        // "照片(必传)" has 6 characters, so the span runs from 2 to 6 and covers "(必传)".
        if (item.getCategoryName().contains("必传")) {
            SpannableString text = new SpannableString(item.getCategoryName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFE02020"));
            text.setSpan(colorSpan, item.getCategoryName().length() - 4, item.getCategoryName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.text_title, text);
        } else
            helper.setText(R.id.text_title, item.getCategoryName());
        CheckBox titleCheck = helper.getView(R.id.ck_title);
        EditText textName = helper.getView(R.id.text_name);
        EditText textNum = helper.getView(R.id.text_num);
        // The checkbox mirrors the model. The child section is shown only for selected rows.
        titleCheck.setChecked(item.isSelected());
        if (item.isSelected()) {
            helper.getView(R.id.view_child_item).setVisibility(View.VISIBLE);
        } else
            helper.getView(R.id.view_child_item).setVisibility(View.GONE);
        textName.setText(item.getName());
        // A stored "0" appears as an empty field, not as the digit.
        if (!"0".equals(item.getNum()))
            textNum.setText(item.getNum());
        else
            textNum.setText("");
        // The device_view is shown only under the last row of the list.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.getView(R.id.device_view).setVisibility(View.VISIBLE);
        } else
            helper.getView(R.id.device_view).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recycle_item);

        //输入框获得焦点时才监听输入，失去焦点时移除监听
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check keeps writes limited to edits the user makes in this field.
                if (textNum.hasFocus()) {
                    // Text of 10 or more characters is not stored, so the model keeps the last
                    // value that was shorter than 10.
                    if (s.length() < 10)
                        item.setNum(textNum.getText().toString());
                }
            }
        };

        // Setting a new focus listener replaces the one from any earlier bind of this recycled
        // view, so the watcher added on focus belongs to the item bound last. Removing it on focus
        // loss stops it from firing for later programmatic text changes.
        textNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    textNum.addTextChangedListener(numWatcher);

                else
                    textNum.removeTextChangedListener(numWatcher);
            }
        });
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (textName.hasFocus()) {
                    // Both branches store the current text; an empty field stores "".
                    if (!TextUtils.isEmpty(s.toString()))
                        item.setName(s.toString());
                    else
                        item.setName("");
                }
            }
        };

        textName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    textName.addTextChangedListener(nameWatcher);

                else
                    textName.removeTextChangedListener(nameWatcher);
            }
        });


        // A fresh grid adapter is created on each bind and loaded with the row's image URLs, with
        // edit mode on so delete controls show.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(manager);
        mAdapter = new AddableChildGridAdapter(activity, true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getImgUrls());
        // The outer position is read when the tap happens, not at bind time, so it stays correct
        // after rows shift.
        mAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> {
            dabbleOnLick.onItemChildClick(adapter, view, helper.getAdapterPosition(), childPosition, textName, textNum);
        });
    }
}
