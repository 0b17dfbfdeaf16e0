// Stand-in for NewbieGuide (com.app.hubert.guide): guide overlays over an activity, shown a limited number of times.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    /**
     * Starts a guide over the activity's window.
     */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
