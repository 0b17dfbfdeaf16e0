package com.garroren.robot.bean.minonix;

/**
 * Declares no members, so instances carry no state.
 */
public class Requests {
}
