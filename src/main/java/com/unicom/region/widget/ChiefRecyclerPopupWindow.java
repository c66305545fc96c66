/*
 * Shows a list of river chief records in a full-width popup and reports the tapped record to the
 * rest of the app as an EventBus SelectChiefEvent before closing. The constructor inflates the
 * layout, wires the arrow and the root view, builds the RecyclerView with its adapter, and then
 * loads the given list. setData can reload the list later and resizes it to the new count.
 * popOutShadow is optional: it dims the host activity until the popup is dismissed.
 */
package com.unicom.region.widget;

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
import com.unicom.basetool.DeviceUtil;
import com.unicom.region.R;
import com.unicom.region.adapter.ChiefRecyclerAdapter;
import com.unicom.region.model.RiverChiefBean;
import com.unicom.region.model.event.SelectChiefEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChiefRecyclerPopupWindow extends PopupWindow {

    private RecyclerView rvList;
    private ChiefRecyclerAdapter mAdapter;
    private ImageView ivArrow;
    private Activity activity;
    private View mMenuView;


    /**
     * Last row tapped. It stays null until an item is clicked, so a doneSelect reached from the
     * root click posts an event carrying null.
     */
    private RiverChiefBean selectedRiverChief;

    public ChiefRecyclerPopupWindow(Activity context, List<RiverChiefBean> dataList) {
        super(context);
        this.activity = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout attributes are not applied; the
        // popup's own width and height set below decide its size.
        mMenuView = inflater.inflate(R.layout.person_popup_list, null);
        // 设置按钮监听
        initView();
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(activity, R.color.white));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 消费mMenuView上的所有触摸事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Returning true marks every touch on the root view as handled.
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        // The adapter must exist before setData runs, since setData calls into mAdapter; swapping
        // these two calls would throw a NullPointerException.
        initRecyclerView();
        setData(dataList);
    }

    private void initView() {

        ivArrow = mMenuView.findViewById(R.id.iv_arrow);
        rvList = mMenuView.findViewById(R.id.rv_list);

        mMenuView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing from the root posts the current selection, which may still be null.
                doneSelect();
            }
        });

        ivArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The arrow only closes the popup; no event is posted.
                dismiss();
            }
        });
    }

    public void setData(List<RiverChiefBean> dataList) {
        // Replaces the whole list, then resizes the RecyclerView to fit the new item count.
        mAdapter.setNewData(dataList);
        updateRecyclerViewHeight();
    }

    private void doneSelect() {
        // Subscribers receive the chosen record before the popup closes.
        EventBus.getDefault().post(new SelectChiefEvent(selectedRiverChief));
        dismiss();
    }

    /**
     * 初始化RCV
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        mAdapter = new ChiefRecyclerAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvList);
        //设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is whatever setData put there
                // last.
                selectedRiverChief = (RiverChiefBean) adapter.getData().get(position);
                doneSelect();
            }
        });
    }


    /**
     * 根据adapter中的数据 重置RCV的高度
     */
    private void updateRecyclerViewHeight() {

        // Guards calls made before initRecyclerView has created the adapter.
        if (mAdapter == null) return;

        int totalHeight = 0;
        int size = mAdapter.getItemCount();

        // 超过8个应该滚动
        size = size <= 8 ? size : 8;

        for (int i = 0; i < size; i++) {
            totalHeight += DeviceUtil.dp2px(activity, 45);
        }

        ViewGroup.LayoutParams params = rvList.getLayoutParams();

        int lineH = DeviceUtil.dp2px(activity, 1);
        // Rows are 45dp each, plus a 1dp divider between neighbours, and the count is capped at 8
        // so longer lists scroll. For example, 3 items give 3×45 + 2×1 = 137dp, and 20 items give
        // 8×45 + 7×1 = 367dp.
        params.height = totalHeight + (size - 1) * lineH;
        rvList.setLayoutParams(params);
    }


    /**
     * 弹窗时候 主界面变灰
     */
    public void popOutShadow(final Activity activity) {
        final WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        // Dims the host window to 40% opacity; the dismiss listener below puts it back to fully
        // opaque.
        lp1.alpha = 0.4f;
        activity.getWindow().setAttributes(lp1);
        // Setting this listener replaces any dismiss listener set earlier on this popup.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
