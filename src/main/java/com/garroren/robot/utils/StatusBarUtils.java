/*
 * Colors the status bar. On Lollipop and newer it sets the bar color, darkened by
 * blendColorWithAlpha when alpha is non-zero. On Marshmallow and newer it then switches the bar to
 * dark icons.
 */
package com.garroren.robot.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.view.View;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */

public class StatusBarUtils {


    public static void setStatusBarColor2(Activity activity, @ColorInt int color) {

        setStatusBarColorWithAlpha(activity, color, 0);
    }


    public static void setStatusBarColorWithAlpha(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // The status bar color only shows while the window draws system bar backgrounds and the
        // translucent-status flag is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(color, alpha));
        }

        // Always passes true, so on API 23+ each call replaces all of the window's system UI flags
        // with the light-status-bar flag alone.
        setLightStatusBar(activity, true);

    }

    public static void setLightStatusBar(Activity activity, boolean dart) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            if (decor != null) {
                int ui = decor.getSystemUiVisibility();
                if (dart) {
                    // 只保留浅色状态栏标志
                    ui = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    // Clears only the light flag and keeps the other bits.
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }
        }
    }

    /**
     * 将颜色与alpha混合
     */
    private static int blendColorWithAlpha(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Scales each channel toward black and forces full opacity, so the input's own alpha byte
        // is dropped. For example, 0xFF8040 with alpha 128 gives a ≈ 0.498 and channels 127, 64
        // and 32, so the result is 0xFF7F4020; alpha 255 gives black.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }


}
