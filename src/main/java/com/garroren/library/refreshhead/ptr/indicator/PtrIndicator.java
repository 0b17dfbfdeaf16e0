package com.garroren.library.refreshhead.ptr.indicator;

/**
 * How far a PtrFrameLayout's content is pulled down, in pixels: the current offset and the one
 * before the last move.
 */
public class PtrIndicator {

    private int currentPos;
    private int lastPos;

    public int getCurrentPos() {
        return currentPos;
    }

    public int getLastPos() {
        return lastPos;
    }

    /**
     * The previous current position becomes the last position.
     */
    public void setCurrentPos(int pos) {
        lastPos = currentPos;
        currentPos = pos;
    }
}
