/*
 * Shows short, centered toasts on the application context. One Toast is reused, so a new message
 * replaces the current text instead of queuing another toast. Null or empty text is ignored.
 */
package com.minonix.appcommon.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.minonix.appcommon.BaseApplication;

public class Toaster {

    private static Toast mToast;

    public static void show(int id) {
        String msg = BaseApplication.mApp.getString(id);
        show(msg);
    }

    public static void show(CharSequence msg) {
        if (!android.text.TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    private static void showToast(CharSequence msg) {
        if (mToast != null) {
            mToast.setText(msg);
        } else {
            // Created once; gravity is set only here, and later calls keep it.
            mToast = Toast.makeText(BaseApplication.mApp, msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }

}
