/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.garroren.robot.bean.minonix.device.item;

public class Devs {
}
