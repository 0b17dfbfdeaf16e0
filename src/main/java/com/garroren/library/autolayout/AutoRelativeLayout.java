/*
 * Makes a RelativeLayout whose children inflated from XML get params that also hold
 * AutoLayoutAttrs, parsed by AutoLayoutInfo.from from the same attributes as the relative rules.
 * Each measure pass, outside the layout editor, first calls apply() on the container's
 * AutoLayoutInfo and then runs RelativeLayout's own measurement.
 */
package com.garroren.library.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garroren.library.autolayout.utils.AutoLayoutInfo;

public class AutoRelativeLayout extends RelativeLayout {
    private final AutoLayoutInfo layoutInfo = new AutoLayoutInfo(this);
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoRelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for XML children, so both the relative-positioning rules and the AutoLayoutAttrs
        // come from that child's attributes.
        return new AutoRelativeLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!isInEditMode()) {
            // isInEditMode() is true only in the layout editor, which keeps apply() out of
            // previews.
            layoutInfo.apply();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    public static class LayoutParams
            extends RelativeLayout.LayoutParams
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
    }
}
