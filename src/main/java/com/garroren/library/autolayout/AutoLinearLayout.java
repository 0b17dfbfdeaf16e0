/*
 * Makes a LinearLayout whose children inflated from XML hold AutoLayoutAttrs, read by
 * AutoLayoutInfo.from when their params are built. At the start of each measure pass, except in
 * the layout editor, the container calls apply() on its own AutoLayoutInfo and then lets
 * LinearLayout measure as usual. The nested params add a width/height constructor that reads no
 * attributes.
 */
package com.garroren.library.autolayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garroren.library.autolayout.utils.AutoLayoutInfo;

public class AutoLinearLayout extends LinearLayout {
    private AutoLayoutInfo layoutInfo = new AutoLayoutInfo(this);


    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument LinearLayout constructor only exists from Honeycomb on, hence the
     * target-API marker.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!isInEditMode()) {
            // Runs before super.onMeasure so its effect is present in this pass; the layout editor
            // preview skips it.
            layoutInfo.apply();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Called by the inflater for each XML child, so weights, gravity and the AutoLayoutAttrs
        // all come from one attribute set.
        return new LayoutParams(getContext(), attrs);
    }


    public static class LayoutParams
            extends LinearLayout.LayoutParams
            implements AutoLayoutInfo.AutoLayoutInfoProvider {
        private AutoLayoutAttrs layoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            this.layoutInfo = AutoLayoutInfo.from(c, attrs);
        }

        @Override
        public AutoLayoutAttrs getLayoutInfo() {
            return layoutInfo;
        }

        /**
         * Reads no attributes, so layoutInfo stays null and getLayoutInfo returns null for params
         * built this way.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }


    }
}
