/*
 * Shows short toasts from any thread by posting to the main looper, using the context held in
 * NetworkGlobal.
 */
package com.unicom.network.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.unicom.network.NetworkGlobal;

/**
 * 全局Toast，使用NetworkGlobal.context
 */
public class GToast {

    private static final GToast INSTANCE = new GToast();

    public static GToast getInsance() {
        return INSTANCE;
    }

    public void show(final String msg) {
        // Until the network layer has stored a context, the message is dropped without any error.
        if (NetworkGlobal.context == null) {
            return;
        }
        // Toasts have to be shown on the main thread, so callers on worker threads can still use
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NetworkGlobal.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
