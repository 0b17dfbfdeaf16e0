package com.garroren.library;

import com.garroren.library.util.ActivityStack;

/**
 * Application base of the library. It keeps the running instance, so library code can reach the
 * application without a Context argument; the platform's base below starts its HTTP client.
 */
public class BaseApplication extends com.minonix.appcommon.BaseApplication {

    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
