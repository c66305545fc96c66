package com.unicom.eventmodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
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

    private DabbleOnLick dabbleOnLick;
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
        if (item.getCategoryName().contains("必传")) {
            SpannableString text = new SpannableString(item.getCategoryName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFE02020"));
            text.setSpan(colorSpan, item.getCategoryName().length() - 4, item.getCategoryName().length(), 18);
            helper.setText(R.id.text_title, text);
        } else
            helper.setText(R.id.text_title, item.getCategoryName());
        CheckBox carCheck = helper.getView(R.id.ck_title);
        EditText textBulu = helper.getView(R.id.text_name);
        EditText textMob = helper.getView(R.id.text_num);
        carCheck.setChecked(item.isSelected());
        if (item.isSelected()) {
            helper.getView(R.id.view_child_item).setVisibility(View.VISIBLE);
        } else
            helper.getView(R.id.view_child_item).setVisibility(View.GONE);
        textBulu.setText(item.getName());
        if (!"0".equals(item.getNum()))
            textMob.setText(item.getNum());
        else
            textMob.setText("");
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.getView(R.id.device_view).setVisibility(View.VISIBLE);
        } else
            helper.getView(R.id.device_view).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recycle_item);

        //输入框获得焦点时才监听输入，失去焦点时移除监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textMob.hasFocus()) {
                    if (s.length() < 10)
                        item.setNum(textMob.getText().toString());
                }
            }
        };

        textMob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    textMob.addTextChangedListener(watcher);

                else
                    textMob.removeTextChangedListener(watcher);
            }
        });
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (textBulu.hasFocus()) {
                    if (!TextUtils.isEmpty(s.toString()))
                        item.setName(s.toString());
                    else
                        item.setName("");
                }
            }
        };

        textBulu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    textBulu.addTextChangedListener(watcher1);

                else
                    textBulu.removeTextChangedListener(watcher1);
            }
        });


        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(manager);
        mAdapter = new AddableChildGridAdapter(activity, true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getImgUrls());
        mAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> {
            dabbleOnLick.onItemChildClick(adapter, view, helper.getAdapterPosition(), childPosition, textBulu, textMob);
        });
    }
}
