// Stand-in for UMeng analytics (com.umeng.analytics.MobclickAgent): the served jar fails bytecode verification under Robolectric, and there is no analytics service here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Page and event tracking as the app calls it. With no analytics service, each call is only
 * logged (tag "MobclickAgent") when debug mode is on.
 */
public final class MobclickAgent {

    /** Kinds of app the service is told about; the app names the normal one. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static final String TAG = "MobclickAgent";
    private static boolean debug;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void openActivityDurationTrack(boolean on) {
        log("activity duration track " + on);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario " + type);
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onEventValue(Context context, String id, Map<String, String> values, int number) {
        log("event " + id + " " + values + " " + number);
    }

    private static void log(String line) {
        if (debug) {
            Log.d(TAG, line);
        }
    }
}
