/*
 * Holds the platform session as process-wide static state: user id, token and current device id,
 * mirrored in a private SharedPreferences file. setUser and setDeviceId call init themselves
 * before writing, so prefs is set by the time they use it. The getters and newRequest read
 * whatever was loaded or set last, and empty strings before that. Every manager builds its request
 * map from newRequest, so one setDeviceId or setUser call changes all later requests from every
 * manager.
 */
package com.minonix.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.minonix.appcommon.BaseApplication;
import com.minonix.basic.net.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台账号信息：登录得到的 userid、token 与当前设备 mcid，保存在 SharedPreferences 中，
 * 每个请求都带上这三项
 */
public class AccountUtil {

    private static final String PREFS_NAME = "minonix_sdk";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_DEVICE_ID = "devid";

    /**
     * Set by init and compared on later calls to decide whether the saved values need loading
     * again.
     */
    private static Context appContext;
    private static SharedPreferences prefs;
    private static String userId = "";
    private static String token = "";
    private static String deviceId = "";

    /**
     * 每个应用只初始化一次：读出保存的账号信息，并在应用未初始化网络请求时初始化
     */
    public static synchronized void init(Context context) {
        // The application context is kept so the stored reference is not tied to an activity; the
        // passed context is used only when it has none.
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        // Repeat calls from the same application return here, so prefs are read once and values
        // set later in memory are not reloaded over.
        if (app == appContext) {
            return;
        }
        appContext = app;
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        userId = prefs.getString(KEY_USER_ID, "");
        token = prefs.getString(KEY_TOKEN, "");
        deviceId = prefs.getString(KEY_DEVICE_ID, "");
        // HttpRequest.init runs only when this context is not the app's own BaseApplication
        // instance.
        if (BaseApplication.mApp != app) {
            HttpRequest.init(app);
        }
    }

    /**
     * 平台登录成功后保存用户 id 和 token
     */
    public static synchronized void setUser(Context context, String userId, String token) {
        init(context);
        // Null becomes an empty string, so maps built by newRequest carry "" rather than null for
        // these keys.
        AccountUtil.userId = userId == null ? "" : userId;
        AccountUtil.token = token == null ? "" : token;
        prefs.edit().putString(KEY_USER_ID, AccountUtil.userId)
                .putString(KEY_TOKEN, AccountUtil.token).apply();
    }

    public static synchronized void setDeviceId(Context context, String mcid) {
        init(context);
        deviceId = mcid == null ? "" : mcid;
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public static String getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * 新的请求参数，已带上 userid、token、mcid
     */
    public static Map<String, Object> newRequest() {
        // A fresh HashMap on every call, so callers may add their own keys without touching other
        // requests; a caller key named userid, token or mcid would replace the account value.
        Map<String, Object> req = new HashMap<String, Object>();
        req.put("userid", userId);
        req.put("token", token);
        req.put("mcid", deviceId);
        return req;
    }
}
