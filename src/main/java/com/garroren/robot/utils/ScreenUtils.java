/*
 * Screen measurement helpers, plus a lookup that unwraps ContextWrapper layers to find the hosting
 * BaseActivity. getNavigationBarHeight subtracts the usable display height from the full physical
 * height, which is read reflectively through Display.getRealMetrics.
 */
package com.garroren.robot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.ui.mvp.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

public class ScreenUtils {


    /**
     * Recurses through base contexts until it hits a BaseActivity or a context that is not a
     * ContextWrapper, and returns null in the second case.
     */
    public static BaseActivity getBaseActivity(Context context) {
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        else if (context instanceof ContextWrapper) {
            return getBaseActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 获取屏幕真实高度
     *
     * @param activity
     * @return 真实高度，获取失败时为0
     */
    public static int getRealScreenHeight(Activity activity) {
        int realHeight = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        Class<?> displayClass;
        try {
            // If the reflective call fails for any reason, realHeight stays 0 and the method
            // returns 0.
            displayClass = Class.forName("android.view.Display");
            Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }

    /**
     * 获取当前屏幕宽高
     *
     * @param context
     * @return int[]，[0]=宽，[1]=高
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // getWidth and getHeight report the usable area, which excludes system bars such as the
        // navigation bar.
        int l[] = new int[]{wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight()};
        return l;
    }

    /**
     * 获取虚拟按键栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int[] i=getScreenSize(context);
        LogUtils.logDebug("屏宽高：" + Arrays.toString(i));
        // The context must be an Activity or this cast throws. Example: a real height of 2340 and
        // a usable height of 2214 give 126. If getRealScreenHeight failed and returned 0, the
        // result is negative.
        int realHeigth = getRealScreenHeight((Activity) context);
        return realHeigth - i[1];
    }

}
