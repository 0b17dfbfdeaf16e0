// Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport.CrashReport): the served library sends reports to its own servers and, under Robolectric, its crash handler ends the whole test JVM when any background thread throws.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * No crash-report service here: init only logs, and uncaught exceptions stay with the
 * platform's own handler.
 */
public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting for " + appId + " (stand-in, nothing is sent)");
    }
}
