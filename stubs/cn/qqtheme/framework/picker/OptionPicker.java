// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker (not served here): shows the options
// as a single-choice list in a real dialog; OK (or onSubmit()) hands the chosen index and text to the listener.
// Written from this project's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    protected Activity activity;
    protected final List<String> items = new ArrayList<>();
    protected int selectedIndex = 0;
    protected int offset = 3;
    protected int gravity = Gravity.CENTER;
    protected int textSize = 16;
    protected int textColor = 0xFF0288CE;
    protected int dividerColor = 0xFFE0E0E0;
    protected boolean cycleDisable = true;
    protected CharSequence titleText;
    protected CharSequence cancelText = "取消";
    protected CharSequence submitText = "确定";
    protected View headerView;
    protected View footerView;
    protected AlertDialog dialog;
    protected ListView listView;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        if (items != null) this.items.addAll(items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) { this.onOptionPickListener = listener; }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
        if (listView != null) listView.setItemChecked(selectedIndex, true);
    }

    public void setSelectedItem(String item) { setSelectedIndex(items.indexOf(item)); }

    public int getSelectedIndex() { return selectedIndex; }

    public String getSelectedItem() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public List<String> getItems() { return items; }

    /** Kept; the list shows all options, scrolling, whatever the offset. */
    public void setOffset(int offset) { this.offset = offset; }

    public void setGravity(int gravity) { this.gravity = gravity; }

    public void setTitleText(CharSequence titleText) { this.titleText = titleText; }

    public void setCancelText(CharSequence cancelText) { this.cancelText = cancelText; }

    public void setSubmitText(CharSequence submitText) { this.submitText = submitText; }

    public void setTextSize(int textSize) { this.textSize = textSize; }

    public void setTextColor(int textColor) { this.textColor = textColor; }

    public void setTextColor(int textColorFocus, int textColorNormal) { this.textColor = textColorFocus; }

    public void setDividerColor(int dividerColor) { this.dividerColor = dividerColor; }

    public void setLineColor(int lineColor) { this.dividerColor = lineColor; }

    /** Kept; a list does not wrap round. */
    public void setCycleDisable(boolean cycleDisable) { this.cycleDisable = cycleDisable; }

    public void setHeaderView(View headerView) { this.headerView = headerView; }

    public void setFooterView(View footerView) { this.footerView = footerView; }

    /** Hook for subclasses: the view above the list; null gives the title text (if any). */
    protected View makeHeaderView() { return headerView; }

    /** Hook for subclasses: the view below the list; null gives cancel and OK buttons. */
    protected View makeFooterView() { return footerView; }

    public void show() {
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (v instanceof TextView) {
                    ((TextView) v).setTextSize(textSize);
                    ((TextView) v).setTextColor(textColor);
                }
                return v;
            }
        });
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
        else if (titleText != null) builder.setTitle(titleText);
        if (footer == null) {
            builder.setNegativeButton(cancelText, null);
            builder.setPositiveButton(submitText, (d, which) -> onSubmit());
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

    public boolean isShowing() { return dialog != null && dialog.isShowing(); }

    public Dialog getDialog() { return dialog; }

    public Activity getActivity() { return activity; }
}
