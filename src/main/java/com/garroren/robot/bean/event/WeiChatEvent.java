/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.garroren.robot.bean.event;

public class WeiChatEvent {
}
