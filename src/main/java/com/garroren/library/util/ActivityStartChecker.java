package com.garroren.library.util;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Guards against starting the same screen twice from one double tap: a start of the same target
 * within MIN_INTERVAL_MS of the previous one is refused.
 */
public class ActivityStartChecker {

    private static final long MIN_INTERVAL_MS = 500;

    private static final ActivityStartChecker instance = new ActivityStartChecker();

    private String lastTarget;
    private long lastStartTime;

    public static ActivityStartChecker getInstance() {
        return instance;
    }

    public synchronized boolean canStart(Intent intent) {
        String target = targetOf(intent);
        long now = SystemClock.elapsedRealtime();
        if (target != null && target.equals(lastTarget) && now - lastStartTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastTarget = target;
        lastStartTime = now;
        return true;
    }

    /**
     * The target component if the intent names one, otherwise its action and data.
     */
    private static String targetOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        if (component != null) {
            return component.flattenToString();
        }
        return intent.getAction() + " " + intent.getDataString();
    }
}
