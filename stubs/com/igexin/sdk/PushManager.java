// Stand-in for Getui's com.igexin.sdk.PushManager (not served here): records initialization and the intent
// service; no push service is reached and no push ever arrives, so there is never a client id.
// Written from this project's callers.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private Class<?> pushService;
    private Class<?> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        this.pushService = userPushService;
        this.initialized = true;
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
        this.intentService = userIntentService;
    }

    /** Always null: this stand-in never registers with a push server. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Class<?> getPushService() {
        return pushService;
    }

    public Class<?> getIntentService() {
        return intentService;
    }
}
