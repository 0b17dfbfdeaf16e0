/*
 * Hosts the push SDK inside the app by forwarding each Service lifecycle callback to the
 * GTServiceManager singleton.
 */
package com.garroren.robot.http.service.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.GTServiceManager;
import com.garroren.library.util.LogUtils;

public class GetUIPushService extends Service {

    /**
     * Fully qualified name of this class written as a literal, so renaming or moving the class
     * means updating it.
     */
    public static final String SERVICE_CLASS_NAME = "com.garroren.robot.http.service.getui.GetUIPushService";


    @Override
    public void onCreate() {

        LogUtils.debug("个推 :  call -> onCreate -------");
        super.onCreate();
        GTServiceManager.getInstance().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("个推 :  call -> onStartCommand -------");
        super.onStartCommand(intent,flags,startId);
        // The SDK's return value, not the superclass's, decides how the system restarts the
        // service.
        return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.debug("个推 : onBind -------");
        // Binding is left entirely to the SDK, which supplies the IBinder.
        return GTServiceManager.getInstance().onBind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtils.debug("个推 : onDestroy -------");
        super.onDestroy();
        GTServiceManager.getInstance().onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets the SDK trim its own memory as well.
        GTServiceManager.getInstance().onLowMemory();
    }
}
