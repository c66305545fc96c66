/*
 * A started service that does no work of its own. START_STICKY asks the system to recreate it
 * after its process is killed, and returning null from onBind refuses binding.
 */
package com.unicom.jinhuariver.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 消息守护服务：保持进程以接收推送
 */
public class ProtectedService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
