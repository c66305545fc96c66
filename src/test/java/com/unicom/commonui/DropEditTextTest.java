/*
 * Checks the drop-down edit box used for saved login names. The box is laid out in a plain
 * activity, and a touch near its right edge opens a popup RecyclerView of the names given to
 * setAdapter. The test's own item listener then copies the tapped name into the box and dismisses
 * the popup.
 */
package com.unicom.commonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.unicom.commonui.widget.DropEditText;
import com.unicom.test.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class DropEditTextTest extends AppTestCase {

    @Test
    public void dropIconShowsTheSavedNamesAndTheTappedOneFillsTheBox() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DropEditText box = new DropEditText(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 600-pixel width gives the box a right edge for the touch to hit; settle lets
        // layout run so that getWidth is non-zero.
        root.addView(box, new FrameLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);

        // the login screen's use: a list of saved names; tapping one fills the box and closes the list
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                box.setText((String) adapter.getData().get(position));
                box.mPopupWindow.dismiss();
            }
        });
        box.setAdapter(adapter, Arrays.asList("zhangsan", "lisi"));
        settle();
        assertTrue(box.getWidth() > 0);

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP two pixels inside the right edge, at y 5, lands in the drop icon area; with
        // the 600-pixel width that is x 598.
        box.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.getWidth() - 2, 5, 0));
        settle();
        assertTrue(box.mPopupWindow.isShowing());
        // The popup's content view is the RecyclerView holding the two names, in the order passed
        // to setAdapter.
        RecyclerView names = (RecyclerView) box.mPopupWindow.getContentView();
        assertEquals(2, names.getAdapter().getItemCount());
        View second = names.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("lisi", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());

        // Clicking the second row runs the listener above, so the box reads lisi and the popup
        // closes.
        second.performClick();
        assertEquals("lisi", box.getText().toString());
        assertFalse(box.mPopupWindow.isShowing());
    }
}
