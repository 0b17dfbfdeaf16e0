package com.garroren.library.util;

import android.content.Context;

import com.garroren.library.BaseApplication;

/**
 * Gives the application context to code that has none at hand.
 */
public class ContextHolder {

    private static final ContextHolder instance = new ContextHolder();

    public static ContextHolder getInstance() {
        return instance;
    }

    /**
     * The running application; null before it has been created.
     */
    public Context getContext() {
        return BaseApplication.instance;
    }
}
