/*
 * Provides a pull-to-refresh container that, in each constructor, creates a MyRefreshHeader,
 * installs it as the header view and registers it for the frame's refresh and position callbacks.
 */
package com.garroren.library.refreshhead.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private MyRefreshHeader header;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        // Runs after the superclass constructor, so the frame is ready for setHeaderView and
        // addPtrUIHandler; getHeader returns this same object.
        header = new MyRefreshHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public MyRefreshHeader getHeader() {
        return header;
    }

}
