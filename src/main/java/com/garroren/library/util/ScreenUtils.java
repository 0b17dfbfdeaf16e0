/*
 * Records screen metrics in static fields and converts between dp, sp and pixels. init must run
 * once with an Activity to fill size, density, status bar height and the scale factors;
 * scaleHeight relies on the scale it sets. The conversion methods read display metrics directly
 * from resources on each call instead.
 */
package com.garroren.library.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garroren.library.BaseApplication;

public class ScreenUtils {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenDensityDpi;
    public static int statusBarHeight;
    private static float widthScale;
    private static float heightScale;

    public static final void init(Activity activity) {
        // A positive width means init has already run, so later calls, such as after a rotation,
        // keep the first values.
        if (ScreenUtils.screenWidth > 0)
            return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ScreenUtils.screenDensityDpi = displayMetrics.densityDpi;
        ScreenUtils.screenWidth = displayMetrics.widthPixels;
        ScreenUtils.screenHeight = displayMetrics.heightPixels;
        LogUtils.debug("屏幕宽度：" + ScreenUtils.screenWidth + "  屏幕高度：" + ScreenUtils.screenHeight);
        statusBarHeight = getStatusBarHeight(activity);
        // Scales against a 320x480 base: a 720x1280 screen gives widthScale 2.25 and heightScale
        // about 2.667.
        setScale(displayMetrics.widthPixels / 320f, displayMetrics.heightPixels / 480f);
        //处理字体缩放
        float mFontScale;
        DisplayMetrics metrics = displayMetrics;
        mFontScale = 1f;
        // Checks run in order and the first match wins. A 480x854 screen with scaledDensity 2.0
        // fails the first two and lands in the third branch, giving 1.5 / 2.0 = 0.75; with
        // scaledDensity 1.5 it stays 1.
        if (metrics.widthPixels <= 240 && metrics.heightPixels <= 320) {
            // 240*320
            if (metrics.scaledDensity != 0.75f) {
                mFontScale = 0.75f / metrics.scaledDensity;
            }

        } else if (metrics.widthPixels <= 320 && metrics.heightPixels <= 500) {
            // 320*480
            if (metrics.scaledDensity != 1.0f) {
                mFontScale = 1.0f / metrics.scaledDensity;
            }

        } else if (metrics.widthPixels <= 480 && metrics.heightPixels <= 900) {
            // 480*854
            if (metrics.scaledDensity != 1.5f) {
                mFontScale = 1.5f / metrics.scaledDensity;
            }

        } else if (metrics.widthPixels <= 600) {
            if (metrics.scaledDensity != 2.0f) {
                mFontScale = 2.0f / metrics.scaledDensity;
            }

        } else {
            // For wider screens the scale becomes scaledDensity itself rather than a ratio.
            mFontScale = metrics.scaledDensity;

        }
        fontScale = mFontScale;

    }


    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform dimen is absent, and then the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Height of the display in pixels, read from the context's resources.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static  int spToPx(Context context, int sp) {
        // scaledDensity includes the user's font size setting; the cast truncates, so 14sp at 2.0
        // gives 28.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        return (int) px;
    }

    private static final void setScale(float wScale, float hScale) {
        widthScale = wScale;
        heightScale = hScale;
    }


    public static final int scaleHeight(float offset) {
        // Truncates: 100 at heightScale 2.667 gives 266. heightScale is 0 until init runs, so the
        // result is then 0.
        return (int) (offset * heightScale);
    }
    private static float fontScale;
    /**
     * dp转px
     *
     * @param dipValue Dp
     * @return px
     */
    public static int dpToPx(float dipValue) {
        // Adding 0.5 before truncating rounds positive values: 3dp at density 1.5 is 4.5, plus 0.5
        // gives 5. It needs BaseApplication.instance to be set.
        return (int) (dipValue * BaseApplication.instance.getResources().getDisplayMetrics().density + 0.5);
    }
}
