/*
 * Wraps one SupportActivity and returns it as the Context that
 * ActivityModule_ProvideContextFactory supplies.
 */
package com.garroren.robot.di;

import android.content.Context;

import fragmentation.SupportActivity;

public class ActivityModule {

    private SupportActivity activity;

    public ActivityModule(SupportActivity activity) {
        this.activity = activity;
    }

    Context getContext() {
        return activity;
    }
}
