/*
 * Makes a HorizontalScrollView whose XML-inflated children carry AutoLayoutAttrs in their layout
 * params. Before each measure pass, outside the layout editor, the view's AutoLayoutInfo has
 * apply() called, and then the normal scroll-view measurement runs. The nested params extend
 * FrameLayout.LayoutParams because HorizontalScrollView is itself a FrameLayout subclass, so they
 * stay compatible with what the parent class expects.
 */
package com.garroren.library.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.garroren.library.autolayout.utils.AutoLayoutInfo;

/**
 * 自定义 横向滑动的View
 */

public class AutoHorizonView extends HorizontalScrollView {
    private final AutoLayoutInfo layoutInfo = new AutoLayoutInfo(this);
    public AutoHorizonView(Context context) {
        super(context);
    }

    public AutoHorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHorizonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public AutoHorizonView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The inflater calls this for each child in XML; the params read both the standard
        // FrameLayout attributes and the AutoLayoutAttrs from the same attribute set.
        return new AutoHorizonView.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!isInEditMode()) {
            // Skipped when isInEditMode() is true, so the layout editor preview shows plain
            // scroll-view measurement.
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
