package com.garroren.robot.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    /**
     * @param context  上下文
     * @param duration 播放进度
     * @param max      总进度
     * @return 返回进度条滑块位置值
     */
    public static int computeSliderPosition(Context context, double duration, double max, int
            margin) {
        // Adds a fixed 50dp offset to the played fraction of (screen width minus margin). max must
        // be nonzero. For example, at density 3 with a width of 1080, margin 100 and 30 of 60
        // played, the result is 150 + 0.5 × 780 = 540.
        return dpToPx(context, 50) + (int) ((duration / max) * (getScreenWidth(context) -
                dpToPx(context, margin)));
    }

    /**
     * @param context 上下文
     * @param dp      dp
     * @return px值
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param context 上下文
     * @return 返回手机屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService
                (Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
