/*
 * Writes log lines under a few fixed tags, all gated by one global switch. Several methods only
 * forward to debug or debugInfo, so they share the robot tag and the same switch.
 */
package com.garroren.library.util;

import android.util.Log;

/***
 * 打印LOG
 */
public class LogUtils {
    /**
     * Public and mutable: setting it false anywhere silences every method in this class.
     */
    public static boolean enabled = true;

    public static void debug(String message) {
        if (enabled) {
            Log.d("robot", message);
        }

    }

    public static void logError(String message) {
        if (enabled) {
            Log.e("robot", message);
        }
    }

    public static void debugDev(String message) {
        if (enabled) {
            Log.d("dev", message);
        }
    }

    public static void debugTooth(String message) {
        if (enabled) {
            Log.d("dev_tooth", message);
        }
    }

    public static void debugHttp(String message) {
        if (enabled) {
            Log.d("http", message);
        }
    }

    public static void debugTest(String message) {
        if (enabled) {
            Log.d("test", message);
        }
    }

    /**
     * Logs at error level under the error tag, unlike logError, which uses the robot tag.
     */
    public static void errorLog(String message) {
        if (enabled) {
            Log.e("error", message);
        }
    }

    /**
     * Forwards to debug, so output goes to the robot tag at debug level.
     */
    public static void debugLog(String message) {
        debug(message);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void debugTrace(String message) {
        debug(message);
    }

    public static void debugInfo(String message) {
        if (enabled) {
            Log.i("robot", message);
        }
    }

    /**
     * Forwards to debugInfo: info level, robot tag.
     */
    public static void info(String message) {
        debugInfo(message);
    }

    public static void w(String message) {
        if (enabled) {
            Log.w("robot", message);
        }
    }

}
