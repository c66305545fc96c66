/*
 * Bottom navigation bar whose tabs are stored by page index in a SparseArray. The constructor
 * inflates the layout and makes this bar the click handler for every tab. The four show methods
 * pick the visible tabs for a role and record that role in presentBottomUI. A click is mapped back
 * to its page index and passed to the listener, and every tab except the switch also becomes the
 * only selected one.
 */
package com.unicom.jinhuariver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.jinhuariver.R;

/**
 * 主页面底部导航。各项对应MainProjectActivity中的页面序号：
 * 0河长首页 1现场巡河 3积分 4任务 6我的 7管理首页 8河长版/管理版切换
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    public interface BottomBarClickListener {
        void onBottomBarClicked(int item);
    }

    /** 1河长 2领导 3河长+领导(河长版) 4河长+领导(管理版) */
    public int presentBottomUI;
    /**
     * The same view instance as tabMap entry 8, since both come from findViewById on the same id.
     */
    public TextView mTvSwitch;
    public TextView tvRedPointTodoSmall;
    public TextView tvRedPointTodoLarge;
    /** 页面序号 -> 导航项 */
    public SparseArray<View> tabMap = new SparseArray<>();

    private BottomBarClickListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children sit inside this LinearLayout and the
        // findViewById calls below search this bar.
        LayoutInflater.from(context).inflate(R.layout.bottom_bar, this, true);
        tabMap.put(0, findViewById(R.id.tv_chief_home));
        tabMap.put(1, findViewById(R.id.tv_onsite_river_patrol));
        tabMap.put(3, findViewById(R.id.tv_score));
        tabMap.put(4, findViewById(R.id.rl_task));
        tabMap.put(6, findViewById(R.id.tv_mine));
        tabMap.put(7, findViewById(R.id.tv_manager_home));
        tabMap.put(8, findViewById(R.id.tv_switch));
        // SparseArray keeps its keys sorted, so valueAt walks the tabs in page-index order, not
        // layout order.
        for (int i = 0; i < tabMap.size(); i++) {
            tabMap.valueAt(i).setOnClickListener(this);
        }
        mTvSwitch = findViewById(R.id.tv_switch);
        tvRedPointTodoSmall = findViewById(R.id.tv_redpoint_todo_small);
        tvRedPointTodoLarge = findViewById(R.id.tv_redpoint_todo_large);
    }

    public void setOnBottomBarClickListener(BottomBarClickListener listener) {
        this.listener = listener;
    }

    public void showChiefUI() {
        // Makes pages 0, 1, 4, 3 and 6 visible. The order of the varargs does not change on-screen
        // order, because show only toggles visibility.
        show(1, 0, 1, 4, 3, 6);
    }

    public void showLeaderUI() {
        show(2, 7, 4, 6);
    }

    public void showLeaderChiefUI() {
        show(3, 0, 1, 4, 3, 6, 8);
    }

    public void showLeaderManagerUI() {
        show(4, 7, 4, 6, 8);
    }

    /**
     * Hides every tab first, then shows the listed ones, so tabs from a previous role never
     * remain. Each item must be a key put into the map in the constructor, because tabMap.get
     * returns null for any other key.
     */
    private void show(int ui, int... items) {
        presentBottomUI = ui;
        for (int i = 0; i < tabMap.size(); i++) {
            tabMap.valueAt(i).setVisibility(GONE);
        }
        for (int item : items) {
            tabMap.get(item).setVisibility(VISIBLE);
        }
    }

    public void clearItemStatus() {
        for (int i = 0; i < tabMap.size(); i++) {
            tabMap.valueAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // indexOfValue matches by reference. v is one of the stored tab views, the only views
        // given this click handler.
        int item = tabMap.keyAt(tabMap.indexOfValue(v));
        // Tab 8 switches between the chief and manager versions rather than opening a page, so
        // clicking it leaves the current selection in place.
        if (item != 8) {
            clearItemStatus();
            v.setSelected(true);
        }
        // A click before any listener is set still updates the selection but notifies no one.
        if (listener != null) {
            listener.onBottomBarClicked(item);
        }
    }
}
