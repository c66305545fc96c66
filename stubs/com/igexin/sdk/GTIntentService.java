// Stand-in for Getui's com.igexin.sdk.GTIntentService (not served here): the Service whose callbacks a
// project subclass overrides; nothing calls them here since no push ever arrives. Written from this project's callers.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveClientId(Context context, String clientid) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }
}
