package com.garroren.library.widget.textview;

import android.content.Context;

/**
 * Size conversions for the text views of this package.
 */
class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Pixels to sp at the screen's font scale, rounded to the nearest whole sp.
     */
    static int px2sp(Context context, int px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
}
