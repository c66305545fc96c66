/*
 * Shows a caller-supplied list of reaches in a full-width popup. Tapping a row posts a
 * SelectRiverEvent with that reach on the default EventBus and closes the popup, so callers learn
 * the choice by subscribing rather than through a callback. The constructor inflates the layout,
 * builds the adapter and loads the data before sizing the list, because the height is computed
 * from the item count. popOutShadow is optional and dims the given activity until the popup is
 * dismissed.
 */
package com.unicom.fourchaosmodule.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.basetool.DeviceUtil;
import com.unicom.fourchaosmodule.R;
import com.unicom.fourchaosmodule.bean.SimpleReachModel;
import com.unicom.fourchaosmodule.bean.event.SelectRiverEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 河道选择弹窗：选中后发出SelectRiverEvent
 */
public class RiverRecyclerPopupWindow extends PopupWindow {

    private RecyclerView rvList;
    private BaseQuickAdapter<SimpleReachModel, BaseViewHolder> mAdapter;
    private ImageView ivArrow;
    private Activity activity;
    private View mMenuView;

    public RiverRecyclerPopupWindow(Activity context, List<SimpleReachModel> dataList) {
        super(context);
        this.activity = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.river_popup_list, null);
        ivArrow = mMenuView.findViewById(R.id.iv_arrow);
        rvList = mMenuView.findViewById(R.id.rv_list);
        ivArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable takes input focus and closes on a touch
        // outside it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
        // 消费mMenuView上的所有触摸事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        initRecyclerView();
        mAdapter.setNewData(dataList);
        updateRecyclerViewHeight();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<SimpleReachModel, BaseViewHolder>(R.layout.item_region) {
            @Override
            protected void convert(BaseViewHolder helper, SimpleReachModel item) {
                helper.setText(R.id.tv_region, item.getReachName());
            }
        };
        rvList.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reach is read from the adapter's current data at the tapped position, and
                // the event is posted before dismiss runs.
                EventBus.getDefault().post(new SelectRiverEvent((SimpleReachModel) adapter.getData().get(position)));
                dismiss();
            }
        });
    }

    /**
     * 根据条数重置列表高度，超过8条滚动
     */
    private void updateRecyclerViewHeight() {
        int size = mAdapter.getItemCount();
        // The height covers at most 8 rows, and any further items scroll inside it.
        size = size <= 8 ? size : 8;
        ViewGroup.LayoutParams params = rvList.getLayoutParams();
        // Rows are 45dp plus a 1dp divider between each pair: 3 items give 3×45 + 2×1 = 137dp, and
        // 12 items are capped at 8×45 + 7×1 = 367dp. Each part is converted to pixels separately.
        params.height = size * DeviceUtil.dp2px(activity, 45) + (size - 1) * DeviceUtil.dp2px(activity, 1);
        rvList.setLayoutParams(params);
    }

    /**
     * 弹窗时候 主界面变灰
     */
    public void popOutShadow(final Activity activity) {
        final WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        // Alpha 0.4 dims the whole host window behind the popup.
        lp1.alpha = 0.4f;
        activity.getWindow().setAttributes(lp1);
        // setOnDismissListener keeps only one listener, so after this call restoring full opacity
        // is the popup's only dismiss action.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Attributes are read again at dismiss time, so other window changes made in the
                // meantime are kept and only alpha is reset.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
