/*
 * Reports a state value with an optional url and a success code. Overloaded constructors set any
 * subset of the three fields.
 */
package com.garroren.robot.bean.event.play;

public class PlayStateBackEvent {

    /**
     * succ is compared against these two values; a constructor that omits succ leaves it 0, which
     * equals BACK_FAIUL.
     */
    public static final int BACK_SUCC = 1;
    public static final int BACK_FAIUL = 0;

    private int state;
    private String url;//url 可能为null
    private int succ;

    /**
     * url stays null and succ stays 0 with this constructor.
     */
    public PlayStateBackEvent(int state) {
        this.state = state;
    }

    public PlayStateBackEvent(int state, String url) {
        this.state = state;
        this.url = url;
    }

    public PlayStateBackEvent(int state, String url, int succ) {
        this.state = state;
        this.url = url;
        this.succ = succ;
    }

    public PlayStateBackEvent(int state, int succ) {
        this.state = state;
        this.succ = succ;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public int getSucc() {
        return succ;
    }

    public void setSucc(int succ) {
        this.succ = succ;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
