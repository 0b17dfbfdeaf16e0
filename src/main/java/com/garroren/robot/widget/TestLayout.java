package com.garroren.robot.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.garroren.library.util.LogUtils;

/**
 * onLayout places no children, so children added here are never positioned. Each measure and
 * layout pass is only logged.
 */
public class TestLayout extends ViewGroup {
    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public TestLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogUtils.debugTest("onLayout...");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the default measurement from the specs. Children are not measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.debugTest("onMeasure...");
    }

}
