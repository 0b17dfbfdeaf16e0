/*
 * Keeps app-wide state about the selected device, the current user and what is playing, in public
 * static fields that any class can read and reassign, next to two fixed preference key names. All
 * callers share one copy of each field. The shown code sets only the starting values (empty
 * strings, zero, false, an empty list), so each value lasts until other code assigns a new one.
 */
package com.garroren.robot.bean.minonix;

import com.garroren.robot.bean.minonix.device.item.DevUsers;

import java.util.ArrayList;

public class MinonixConstants {

    // SharePreference保存的键值对
    public static final String SHARE_PREFERENCE_KEY_DEVID = "devid";
    public static final String SHARE_PREFERENCE_KEY_OFFLINE = "offline";
    
    /*********************************************************************************/
    // 当前设备的mcid
    public static String curDevId = "";
    // 当前设备的昵称
    public static String curDevName = "";
    // 当前用户id
    public static String curUserId = "";
    // 当前设备的所有用户
    public static ArrayList<DevUsers> curDevUsers = new ArrayList<>();
    // 当前用户是否是设备的管理员
    public static boolean isManager = false;
    // 是否在线
    public static boolean isOnLine = false;
    // 当前设备的通话音量
    public static int devCurVoice = 0;
    // 播放的类型
    public static int playType = 0;
    // 播放id
    public static String playId = "";
    // 播放昵称
    public static String playName = "";
    // 播放专辑id, babycast播放使用
    public static String playZjId = "";
    // 播放的专辑名, babycast播放使用
    public static String playZjName = "";
    // 播放的专辑图片, babycast播放使用
    public static String playImg = "";
    public static int curDeviceCount = 0;
}
