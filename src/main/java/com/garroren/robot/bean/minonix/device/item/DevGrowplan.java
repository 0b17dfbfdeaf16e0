/*
 * The five private fields have no accessors, so only reflection can fill or read them.
 */
package com.garroren.robot.bean.minonix.device.item;

import java.util.ArrayList;

public class DevGrowplan {

    private String nickname;
    private String tips;
    private String age;
    private String img;
    private ArrayList<String> tags;
}
