// Stand-in for TCAgent of the TalkingData analytics SDK (com.tendcloud.tenddata): no analytics service; it only logs.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Analytics entry point. There is no analytics service to report to, so init and the crash
 * switch are only logged while LOG_ON is set.
 */
public class TCAgent {

    private static final String TAG = "TCAgent";

    public static boolean LOG_ON = false;

    public static void init(Context context) {
        if (LOG_ON) {
            Log.i(TAG, "init " + context.getPackageName());
        }
    }

    public static void setReportUncaughtExceptions(boolean report) {
        if (LOG_ON) {
            Log.i(TAG, "report uncaught exceptions: " + report);
        }
    }
}
