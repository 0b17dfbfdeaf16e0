/*
 * Keeps the Application passed in at construction and returns it as the app-wide Context.
 */
package com.garroren.robot.di;

import android.app.Application;
import android.content.Context;

/**
 * 整个App持有的一个module
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }
}
