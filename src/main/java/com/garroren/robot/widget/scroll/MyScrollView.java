/*
 * ScrollView whose height is capped at one third of the screen height, so it shrinks to short
 * content but scrolls anything taller.
 */
package com.garroren.robot.widget.scroll;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

/**
 * 自定滚动布局
 */

public class MyScrollView extends ScrollView {
    private Context context;

    public MyScrollView(Context context) {
        super(context);
        setContext(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Display display;
            // Needs the context to be an Activity; otherwise the cast throws, the exception is
            // caught and the parent's height spec is used unchanged.
            display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // AT_MOST sets a ceiling, not a fixed size: on a 1920-pixel-tall display the view is
            // at most 640 pixels high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels / 3, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
