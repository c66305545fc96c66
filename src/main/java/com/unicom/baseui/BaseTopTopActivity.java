/*
 * Keeps a static list of live activities that extend this class, ordered by when each was last
 * resumed. onCreate appends, onResume moves an activity to the end, and onDestroy removes it. The
 * last entry is therefore the top activity. Every access locks the list itself.
 */
package com.unicom.baseui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的根：记录打开着的Activity
 */
public class BaseTopTopActivity extends AppCompatActivity {

    /**
     * Entries are held from creation until onDestroy, so an activity that is never destroyed stays
     * in this list.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    /**
     * 最上层(最后打开)的Activity
     */
    public static Activity getTopActivity() {
        synchronized (sActivities) {
            return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
        }
    }

    public static List<Activity> getsActivities() {
        synchronized (sActivities) {
            // Callers get a copy, so they can iterate it without holding the lock while the real
            // list changes.
            return new ArrayList<>(sActivities);
        }
    }

    /**
     * 关闭所有打开着的Activity
     */
    public static void finishAll() {
        // The loop runs over a snapshot because finish leads to onDestroy, which removes entries
        // from the live list.
        for (Activity activity : getsActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (sActivities) {
            sActivities.add(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        synchronized (sActivities) {
            // Removing before adding moves an activity already in the list to the end instead of
            // adding it twice.
            sActivities.remove(this);
            sActivities.add(this);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (sActivities) {
            sActivities.remove(this);
        }
        super.onDestroy();
    }
}
