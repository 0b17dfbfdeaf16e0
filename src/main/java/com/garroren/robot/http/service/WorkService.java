/*
 * Started service that stays subscribed to EventBus while it runs and logs each WeiChatEvent it
 * receives. It registers in onCreate and unregisters in onDestroy, so events posted while the
 * service is not alive never reach it.
 */
package com.garroren.robot.http.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.garroren.robot.bean.event.WeiChatEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        Log.d("MyService", "onCreate() executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MyService", "onStartCommand() executed");
        // Keeps the default start mode that Service returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d("MyService", "onDestroy() executed");
    }

    /**
     * Up to API 21 a WeChat share success is posted as this event (WXEntryActivity); later
     * versions schedule WorkJobService instead. EventBus.register needs a subscriber method.
     */
    @Subscribe
    public void onEvent(WeiChatEvent event) {
        Log.d("MyService", "onEvent() share succeeded");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MyService", "onBind");
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

}
