package com.garroren.robot.bean.event;

/**
 * Asks IndexActivity to switch its bottom bar to the tab at position.
 */
public class SelectTabEvent {

    public int position;
}
