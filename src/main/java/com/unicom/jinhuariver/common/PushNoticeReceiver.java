/*
 * Handles a broadcast with a fixed action whose "msg" extra holds JSON. The JSON is parsed into a
 * notice, and its id and jump code are passed as extras to LoadingActivity, started in a new task.
 * Any parse or launch exception is caught and printed, so a bad message is dropped without
 * starting a screen. A static helper builds a system notification that opens MainProjectActivity,
 * using a counter shared across the process so each notification gets its own ID.
 */
package com.unicom.jinhuariver.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.unicom.jinhuariver.App;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.activity.LoadingActivity;
import com.unicom.jinhuariver.activity.MainProjectActivity;
import com.unicom.jinhuariver.model.notice.PushNotice;

public class PushNoticeReceiver extends BroadcastReceiver {
    /**
     * Broadcasts with any other action are ignored by onReceive.
     */
    private final String ACTION_NAME = "com.unicom.jinhuariver.PushNotice";
    /**
     * Starts at 1000 and rises by one after each notification, so the first gets 1000 and the
     * second 1001, and a new one does not replace an older one.
     */
    private static int messageNotificationID = 1000;
    private NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NAME.equals(action)) {
            String json = intent.getStringExtra("msg");
            Logger.i("TAG:" + json);
            // A missing "msg" makes fromJson return null; the failure when reading resp is then
            // caught by the generic catch.
            try {
                Gson gson = new Gson();
                PushNotice resp = gson.fromJson(json, PushNotice.class);
                int toJump = resp.getAction();
                String id = resp.getId();
                Logger.i("toJump:" + toJump + "---id:" + id);
                Intent in = new Intent();
                Bundle bb = new Bundle();
                bb.putString("id", id);
                bb.putInt("toJump", toJump);
                in.setClass(context, LoadingActivity.class);
                // A receiver context is not an activity, so the new-task flag is needed to start
                // an activity from here.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtras(bb);
                context.startActivity(in);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void simpleNotify(Context context, String title, String data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance());
        builder.setTicker("沃家总管");
        builder.setContentTitle("" + title);
        builder.setContentText("" + data);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //设置要启动的意图
        Intent intent = new Intent(App.getInstance(), MainProjectActivity.class);
        // Request code 1 with flags 0 means notifications built here share one matching pending
        // intent to the same screen.
        PendingIntent pIntent = PendingIntent.getActivity(App.getInstance(), 1, intent, 0);
        builder.setContentIntent(pIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);  //调用系统默认样式
        Notification notification = builder.build();
        // Posts under the current counter value and then increments it for the next call.
        manager.notify(messageNotificationID, notification);
        messageNotificationID++;
    }

}
