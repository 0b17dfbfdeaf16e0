package com.garroren.library.refreshhead.ptr;

import com.garroren.library.refreshhead.ptr.indicator.PtrIndicator;

/**
 * Receives the pull-to-refresh states of a PtrFrameLayout (see addPtrUIHandler). status in
 * onUIPositionChange is the frame's state: 1 idle, 2 pulling (prepare), 3 refreshing,
 * 4 complete.
 */
public interface PtrUIHandler {

    /** The header is back at the top and the frame is idle again. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has started from the idle state. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                            PtrIndicator indicator);
}
