/*
 * Lazily created process-wide singleton that holds the Context passed to init.
 */
package com.unicom.commonui;

import android.content.Context;

public class CommonGlobal {

    private Context context;
    private static CommonGlobal INSTANCE = null;

    /**
     * The outer check skips the lock once the instance exists; the inner check keeps two racing
     * threads from each creating one.
     */
    public static CommonGlobal getInstance() {
        if (INSTANCE == null) {
            synchronized (CommonGlobal.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CommonGlobal();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
