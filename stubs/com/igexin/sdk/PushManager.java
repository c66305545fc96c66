// Stand-in for Getui's com.igexin.sdk.PushManager (not served here): no push service is reached and no push
// ever arrives, so there is never a client id. Written from this project's callers.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
    }
}
