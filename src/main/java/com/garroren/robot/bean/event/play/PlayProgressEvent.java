package com.garroren.robot.bean.event.play;

/**
 * Playback progress. State 25 asks the player to seek to position percent; state 50 reports the
 * current position and the total duration in milliseconds.
 */
public class PlayProgressEvent {

    private int state;
    private int position;
    private int total;

    public PlayProgressEvent(int state, int position, int total) {
        this.state = state;
        this.position = position;
        this.total = total;
    }

    public int getState() {
        return state;
    }

    public int getPosition() {
        return position;
    }
}
