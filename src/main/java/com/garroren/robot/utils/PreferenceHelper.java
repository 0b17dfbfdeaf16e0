/*
 * Singleton wrapper over the private SharedPreferences file "robot_file". Every read and write
 * catches exceptions, logs them and falls back to a fixed value instead of rethrowing. Writes go
 * through commit, which saves synchronously; its boolean result is dropped.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.MyApplicationLike;

public class PreferenceHelper {
    private SharedPreferences preferences;

    private PreferenceHelper() {
        // Runs on the first getInstance call, so MyApplicationLike.instance must already be set by
        // then.
        preferences = MyApplicationLike.instance.getApp().getSharedPreferences("robot_file", Context
                .MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first used, which the JVM does
     * once and thread-safely.
     */
    private static class SingletonHolder {
        private static final PreferenceHelper INSTANCE = new PreferenceHelper();
    }

    public String getString(String name) {
        try {
            // A missing key gives "", while an exception, such as a value stored under another
            // type, gives null.
            return this.preferences.getString(name, "");
        } catch (Exception e) {
            Log.e("", e.getMessage());
            return null;
        }
    }

    /**
     * 返回当前key值的value，默认值是 def
     */
    public String getStringWithDefault(String key, String def) {
        try {
            return this.preferences.getString(key, def);
        } catch (Exception e) {
            Log.e("", e.getMessage());
            return null;
        }
    }

    public int getInt(String name, int value) {
        try {
            return this.preferences.getInt(name, value);
        } catch (Exception e) {
            Log.e("", e.getMessage());
            // Returns -1 on error, regardless of the default that was passed.
            return -1;
        }
    }

    public void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    public void putLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putLong(key, value);
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    public void putBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean(key, value);
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    public boolean getBoolean(String key) {
        try {
            return this.preferences.getBoolean(key, false);
        } catch (Exception e) {
            Log.e("", e.getMessage());
            return false;
        }
    }

    public void remove(String key) {
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    /**
     * 新版本第一次打开当前版本应用时将当前版本号记录下
     */
    public void setNewVersionFirstOpen(int versionCode) {
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            // Stored under NEW_VERSION_FIRST_OPEN; getNewVersionFirstOpen reads it back and gives
            // 0 when it was never set or on error.
            editor.putInt("NEW_VERSION_FIRST_OPEN", versionCode);
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    /**
     * 获取新版本第一次打开当前版本应用时的版本号
     */
    public int getNewVersionFirstOpen() {
        try {
            return this.preferences.getInt("NEW_VERSION_FIRST_OPEN", 0);
        } catch (Exception e) {
            LogUtils.errorLog("获取app 版本错误： " + e.getMessage());
        }
        return 0;
    }

}
