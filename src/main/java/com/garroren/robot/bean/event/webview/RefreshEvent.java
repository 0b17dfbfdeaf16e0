/*
 * Empty event class with no data; only its type is carried.
 */
package com.garroren.robot.bean.event.webview;

public class RefreshEvent {
}
