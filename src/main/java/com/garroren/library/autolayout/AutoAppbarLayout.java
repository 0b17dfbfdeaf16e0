/*
 * Gives an AppBarLayout children whose layout params carry AutoLayoutAttrs. For each child
 * inflated from XML, generateLayoutParams builds the nested LayoutParams, which read those
 * attributes through AutoLayoutInfo.from. On every measure pass outside the layout editor, the
 * container's own AutoLayoutInfo has apply() called before the platform measurement runs.
 */
package com.garroren.library.autolayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

import com.garroren.library.autolayout.utils.AutoLayoutInfo;

public class AutoAppbarLayout extends AppBarLayout {
    private AutoLayoutInfo layoutInfo = new AutoLayoutInfo(this);


    public AutoAppbarLayout(Context context) {
        super(context);
    }

    public AutoAppbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // isInEditMode() is true in the layout editor preview, so apply() is skipped there and
        // runs only in a real app.
        if (!isInEditMode()) {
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
        // The inflater calls this for each child declared in XML, so those children get the
        // provider type; params made another way stay plain AppBarLayout params.
        return new LayoutParams(getContext(), attrs);
    }


    public static class LayoutParams
            extends AppBarLayout.LayoutParams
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
