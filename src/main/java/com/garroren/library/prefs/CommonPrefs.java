/*
 * Holds one SharedPreferences file for the app, reached through a lazily created singleton. It
 * offers an int read plus an int write and a key removal that commit synchronously and log any
 * exception instead of throwing it.
 */
package com.garroren.library.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.garroren.library.BaseApplicationLike;

public class CommonPrefs {
    private SharedPreferences prefs;

    private CommonPrefs() {
        // Runs on the first getInstance call, so BaseApplicationLike.mApp must be set by then.
        prefs = BaseApplicationLike.mApp.getApplication().getSharedPreferences("common_file",
                Context.MODE_PRIVATE);
    }

    public static CommonPrefs getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM builds instance only when this class is first loaded, once and
     * thread-safely.
     */
    private static class InstanceHolder {
        private static final CommonPrefs instance = new CommonPrefs();
    }

    public int getInt(String key) {
        // A missing key reads as 0, so an absent key and a stored 0 cannot be told apart.
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // commit() writes to disk before returning, on the calling thread; its boolean result
            // is not checked.
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }

    public void remove(String key) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception e) {
            Log.e("", e.getMessage());
        }
    }
}
