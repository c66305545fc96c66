/*
 * Receives callbacks from the Getui push SDK and passes each one on. The client id goes out as a
 * PushEvent on the default EventBus. Each pass-through message payload is broadcast to
 * PushNoticeReceiver as a string extra.
 */
package com.unicom.jinhuariver.common;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.unicom.jinhuariver.model.event.PushEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 个推消息：clientId交给主页面绑定，透传消息交给PushNoticeReceiver
 */
public class GetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PushEvent event = new PushEvent();
        event.setClientId(clientid);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Intent intent = new Intent("com.unicom.jinhuariver.PushNotice");
        // setClass makes the broadcast explicit, so it reaches only PushNoticeReceiver, whatever
        // other receivers listen for that action.
        intent.setClass(context, PushNoticeReceiver.class);
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android. The receiver reads the result under the key msg.
        intent.putExtra("msg", new String(msg.getPayload()));
        context.sendBroadcast(intent);
    }
}
