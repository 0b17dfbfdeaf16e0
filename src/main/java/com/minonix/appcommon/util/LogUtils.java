/*
 * Wraps android.util.Log in static methods that each check one switch, LOGGABLE or DEBUG, before
 * writing anything. Most methods pass the text through buildMessage, which appends the calling
 * class, method, file and line that getCaller reads from the current stack. Methods without a tag
 * argument use the shared static TAG. setTag replaces TAG and re-reads whether the new tag is
 * loggable at VERBOSE. The three-argument d is the one method that skips buildMessage and prints
 * its message exactly as given.
 */
package com.minonix.appcommon.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Logging helper class. */
@SuppressWarnings("unused")
public class LogUtils {
    /**
     * Mutable and shared by every overload that takes no tag; it defaults to the simple class
     * name.
     */
    protected static String TAG = LogUtils.class.getSimpleName();
    /**
     * Read once at class load from the system log level for TAG. setTag recomputes it, so it
     * always follows the tag currently in use.
     */
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);
    /**
     * Manual switch: when true, messages are written even if DEBUG is false; when false, output
     * depends on DEBUG alone.
     */
    public static boolean LOGGABLE = false;
    public static void setTag(String tag) {
        // Logged before TAG changes, so this line appears under the old tag, and only if logging
        // was already enabled.
        d("Changing log tag to " + tag);
        TAG = tag;
        DEBUG = Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void setLoggable(boolean loggable){
        LOGGABLE = loggable;
    }

    public static void v(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.v(TAG, buildMessage(msg));
        }
    }

    public static void v(String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.v(TAG, buildMessage(msg), t);
        }
    }

    public static void d(String tag, String msg){
        if (LOGGABLE || DEBUG) {
            Log.d(tag, buildMessage(msg));
        }
    }

    /**
     * The boolean is never read and only selects this overload, which writes msg unchanged with no
     * caller suffix.
     */
    public static void d(String tag, String msg, boolean b){
        if (LOGGABLE || DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.d(TAG, buildMessage(msg));
        }
    }

    public static void d(String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.d(TAG, buildMessage(msg), t);
        }
    }

    /**
     * Prints the whole object on one line through toString. A null jsonObject throws
     * NullPointerException, but only while logging is enabled.
     */
    public static void json(String tag, JSONObject jsonObject){
        if (LOGGABLE || DEBUG) {
            Log.d(tag, jsonObject.toString());
        }
    }

    public static void json(String tag, JSONArray jsonArray){
        if (LOGGABLE || DEBUG) {
            Log.d(tag, jsonArray.toString());
        }
    }

    public static void i(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.i(TAG, buildMessage(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.i(tag, buildMessage(msg));
        }
    }

    public static void i(String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.i(TAG, buildMessage(msg), t);
        }
    }

    public static void w(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.w(tag, buildMessage(msg));
        }
    }

    public static void w(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.w(TAG, buildMessage(msg));
        }
    }

    public static void w(String tag, String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.w(tag, buildMessage(msg), t);
        }
    }

    public static void w(String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.w(TAG, buildMessage(msg), t);
        }
    }

    /**
     * The message part is empty, so the logged text is just the caller suffix, followed by the
     * throwable's stack trace.
     */
    public static void w(Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.w(TAG, buildMessage(""), t);
        }
    }

    public static void e(String tag, String msg) {
        if (LOGGABLE || DEBUG) {
            Log.e(tag, buildMessage(msg));
        }
    }

    public static void e(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.e(TAG, buildMessage(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.e(tag, buildMessage(msg), t);
        }
    }

    public static void e(String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.e(TAG, buildMessage(msg), t);
        }
    }

    /**
     * Log.wtf uses the same switch as the other levels, so it is silent when logging is off.
     */
    public static void wtf(String msg) {
        if (LOGGABLE || DEBUG) {
            Log.wtf(TAG, buildMessage(msg));
        }
    }

    public static void wtf(String msg, Throwable t) {
        if (LOGGABLE || DEBUG) {
            Log.wtf(TAG, buildMessage(msg), t);
        }
    }

    /**
     * Appends the caller's class, method, file and line to the message.
     */
    private static String buildMessage(String msg) {
        return String.format(Locale.US, "%s[%s]", msg, getCaller());
    }

    /**
     * 获取logcat调用处栈信息
     * @return "类名.方法名(文件名:行号)"
     */
    public static String getCaller(){
        // Returned unchanged if every frame from index 2 onward belongs to LogUtils.
        String caller = "<unknown>";
        final String className = LogUtils.class.getName();
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        // Walk up the stack looking for the first caller outside of LogUtils.
        // It will be at least two frames up, so start there.
        for (int i = 2; i < trace.length; i++) {
            // LogUtils frames are skipped by exact class-name match. This passes over the public
            // wrapper, such as d, and buildMessage, and takes the first frame outside the class.
            if (!TextUtils.equals(trace[i].getClassName(), className)) {
                String clzName = trace[i].getClassName();
                // Strips the package and then any outer-class prefix: "a.b.Outer$Inner" becomes
                // "Outer$Inner" and then "Inner". With no '.' or '$', lastIndexOf gives -1, so the
                // whole name is kept.
                clzName = clzName.substring(clzName.lastIndexOf('.') + 1);
                clzName = clzName.substring(clzName.lastIndexOf('$') + 1);

                // getFileName can be null and getLineNumber negative when the frame lacks that
                // data; both are formatted as they are.
                caller = String.format("%s.%s(%s:%s)", clzName, trace[i].getMethodName()
                        , trace[i].getFileName(), trace[i].getLineNumber());
                break;
            }
        }
        return caller;
    }
}
