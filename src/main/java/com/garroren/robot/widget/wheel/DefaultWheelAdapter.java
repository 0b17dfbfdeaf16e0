package com.garroren.robot.widget.wheel;

import com.garroren.robot.widget.OneSelectPopWindow;

/**
 * The formatter OneSelectPopWindow starts with: its wheel shows its items' text unchanged.
 */
public class DefaultWheelAdapter implements OneSelectPopWindow.WheelFormatter {
}
