/*
 * Makes a FrameLayout whose XML-inflated children carry AutoLayoutAttrs in their layout params,
 * read once when the params are built. The container holds one AutoLayoutInfo bound to itself and
 * calls its apply() at the start of each measure pass, except in the layout editor, before
 * FrameLayout measures the children.
 */
package com.garroren.library.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garroren.library.autolayout.utils.AutoLayoutInfo;

public class AutoFrameLayout extends FrameLayout {

    private final AutoLayoutInfo layoutInfo = new AutoLayoutInfo(this);


    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Only children inflated from XML come through here and get AutoLayoutAttrs; a child added
        // with params built another way holds the base FrameLayout type.
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!isInEditMode()) {
            // apply() runs before super.onMeasure, so whatever it does is in place for this same
            // measure pass, not the next one.
            layoutInfo.apply();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public static class LayoutParams
            extends FrameLayout.LayoutParams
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
