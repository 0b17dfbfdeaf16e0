/*
 * Carries a code string together with its channel string.
 */
package com.garroren.robot.bean.event;

public class WeChatCodeEvent {
    public String code;
    public String channel;

    public WeChatCodeEvent(String code, String channel) {
        this.code = code;
        this.channel = channel;
    }
}
