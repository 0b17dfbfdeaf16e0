package com.garroren.robot.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.MyApplicationLike;

/**
 * Small UI helpers: toasts, keyboard, status bar, notification sound.
 */
public class UiUtils {

    private static Toast toast;

    /**
     * Shows msg through the application context. An empty message shows nothing.
     */
    public static void showToast(String msg) {
        showToast(MyApplicationLike.instance, msg);
    }

    /**
     * Shows msg as a short toast. One toast is reused, so a new message replaces the one on
     * screen instead of queueing behind it. An empty message shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Logs the largest heap this process may use.
     */
    public static void logMaxMemory() {
        LogUtils.debug("maxMemory: " + Runtime.getRuntime().maxMemory() / (1024 * 1024) + "MB");
    }

    /**
     * Plays the default notification sound once.
     */
    public static void playNotificationSound() {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(MyApplicationLike.instance, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Lets the layout draw under a transparent status bar (API 19 and up).
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Whether a touch falls outside the focused EditText v and outside filterView. Only an
     * EditText counts as focused input: for any other view (or none) the answer is false.
     */
    public static boolean isTouchOutside(View v, MotionEvent event, View filterView) {
        if (!(v instanceof EditText)) {
            return false;
        }
        if (isInside(filterView, event)) {
            return false;
        }
        return !isInside(v, event);
    }

    private static boolean isInside(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * Hides the soft keyboard opened for the window of token.
     */
    public static void hideKeyboard(Activity activity, IBinder token) {
        if (token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
