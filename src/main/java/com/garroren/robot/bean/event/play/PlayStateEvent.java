package com.garroren.robot.bean.event.play;

/**
 * Command for the local player service: 20 play url, 21 pause, 22 stop, 23 pause, 24 resume,
 * 100 error. url is null for the commands that take none.
 */
public class PlayStateEvent {

    private int state;
    private String url;

    public PlayStateEvent(int state) {
        this.state = state;
    }

    public PlayStateEvent(int state, String url) {
        this.state = state;
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
