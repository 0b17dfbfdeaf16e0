/*
 * Provides a pull-to-refresh container with the same wiring as PtrClassicFrameLayout, but using a
 * PtrClassicDefaultHeader. Each constructor creates it, installs it as the header view and
 * registers it as a UI handler.
 */
package com.garroren.library.refreshhead.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout_1 extends PtrFrameLayout {

    private PtrClassicDefaultHeader header;

    public PtrClassicFrameLayout_1(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        // A new header is made per frame, and getHeader returns it for further setup.
        header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public PtrClassicDefaultHeader getHeader() {
        return header;
    }

}
