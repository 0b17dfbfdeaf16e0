package com.garroren.library;

import android.app.Application;
import android.content.Intent;

/**
 * Delegate-style application: it wraps the host Application passed to the constructor and gets
 * the host's onCreate forwarded to it. Library code reaches the host through mApp.
 */
public class BaseApplicationLike {

    /**
     * Set in onCreate, so it is null before the delegate has been created.
     */
    public static BaseApplicationLike mApp;

    private final Application application;

    /**
     * Only the host application is kept; the remaining launch arguments of the host are accepted
     * as they come and not used here.
     */
    public BaseApplicationLike(Application application, int tinkerFlags,
                               boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                               long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onCreate() {
        mApp = this;
    }
}
