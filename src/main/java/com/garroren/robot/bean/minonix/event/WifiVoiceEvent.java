package com.garroren.robot.bean.minonix.event;

/**
 * End of the Wi-Fi sound-wave playback: state 1 played to the end, 2 failed.
 */
public class WifiVoiceEvent {

    private int state;

    public WifiVoiceEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
