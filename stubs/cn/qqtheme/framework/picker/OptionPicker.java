// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker (not served here): shows the options
// as a single-choice list in a real dialog; OK (or onSubmit()) hands the chosen index and text to the listener.
// Written from this project's callers (including commonui's CustomHeaderAndFooterPicker).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    protected Activity activity;
    protected final List<String> items = new ArrayList<>();
    protected int selectedIndex = 0;
    protected int offset = 3;
    protected int gravity = android.view.Gravity.CENTER;
    protected AlertDialog dialog;
    protected ListView listView;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        if (items != null) this.items.addAll(items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) { this.onOptionPickListener = listener; }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
        if (listView != null) listView.setItemChecked(selectedIndex, true);
    }

    /** Kept; the list shows all options, scrolling, whatever the offset. */
    public void setOffset(int offset) { this.offset = offset; }

    public void setGravity(int gravity) { this.gravity = gravity; }

    /** Hook for subclasses: the view above the list; null gives none. */
    protected View makeHeaderView() { return null; }

    /** Hook for subclasses: the view below the list; null gives cancel and OK buttons. */
    protected View makeFooterView() { return null; }

    public void show() {
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
            }
        });
        if (selectedIndex < items.size()) {
            listView.setItemChecked(selectedIndex, true);
            listView.setSelection(selectedIndex);
        }

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View footer = makeFooterView();
        if (footer != null) content.addView(footer);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(content);
        View header = makeHeaderView();
        if (header != null) builder.setCustomTitle(header);
        if (footer == null) {
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (d, which) -> onSubmit());
        }
        dialog = builder.create();
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    /** Hands the selected option to the listener (what OK does). */
    public void onSubmit() {
        if (onOptionPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
