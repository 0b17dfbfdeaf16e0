/*
 * Lists the relative paths of the platform's requests, grouped by account, device, resource,
 * family chat and sound-wave network setup, and turns any of them into a full address. Callers
 * pass a path constant to getUrl, which puts the base address in front of it. The base comes from
 * a system property or, when that property is unset, the built-in default.
 */
package com.garroren.robot.bean.minonix;

/**
 * Declares no instance members, so instances carry no state.
 * The static members are the platform's request paths, relative to the platform base URL.
 */
public class Requests {

    // 平台地址，可由系统属性 robot.platform.url 指定（须以 / 结尾）
    public static final String PLATFORM_URL_PROPERTY = "robot.platform.url";
    /**
     * Used only when the system property is absent; like any value given through the property, it
     * ends in a slash.
     */
    public static final String DEFAULT_PLATFORM_URL = "http://api.platform.example/";

    // 账号
    public static final String ACCOUNT_LOGIN = "account/login";
    /**
     * None of the paths starts with a slash, because getUrl adds nothing between the base and the
     * path.
     */
    public static final String ACCOUNT_PUSH_TOKEN = "account/pushtoken";
    public static final String ACCOUNT_BABY_LIST = "account/baby/list";
    public static final String ACCOUNT_BABY_ADD = "account/baby/add";
    public static final String ACCOUNT_BABY_EDIT = "account/baby/edit";
    public static final String ACCOUNT_MEMBER_INVITE = "account/member/invite";
    public static final String ACCOUNT_MEMBER_REMARK = "account/member/remark";
    public static final String ACCOUNT_MEMBER_MANAGER = "account/member/manager";
    public static final String ACCOUNT_MEMBER_DELETE = "account/member/delete";

    // 设备
    public static final String DEVICE_LIST = "device/list";
    public static final String DEVICE_DETAIL = "device/detail";
    public static final String DEVICE_HARDWARE = "device/hardware";
    public static final String DEVICE_VERSION = "device/version";
    public static final String DEVICE_UNBIND = "device/unbind";
    public static final String DEVICE_UPGRADE = "device/upgrade";
    public static final String DEVICE_NAME = "device/name";
    public static final String DEVICE_SHUTDOWN = "device/shutdown";
    public static final String DEVICE_RESTART = "device/restart";
    public static final String DEVICE_VOLUME = "device/volume";
    public static final String DEVICE_CUSTOM = "device/custom";
    public static final String DEVICE_ALARM_SHUTDOWN = "device/alarm/shutdown";
    public static final String DEVICE_ALARM_LIST = "device/alarm/list";
    public static final String DEVICE_BIND_INFO = "device/bindinfo";

    // 资源
    public static final String RES_INDEX = "res/index";
    public static final String RES_ALBUMS = "res/albums";
    public static final String RES_SUBCATES = "res/subcates";
    public static final String RES_CUSTOM_LIST = "res/custom/list";
    public static final String RES_TRACKS = "res/tracks";
    public static final String RES_FAV_ADD = "res/fav/add";
    public static final String RES_FAV_DEL = "res/fav/del";
    public static final String RES_FAV_LIST = "res/fav/list";
    public static final String RES_CUSTOM_ADD = "res/custom/add";
    public static final String RES_HISTORY_DEL = "res/history/del";
    public static final String RES_HISTORY_CLEAR = "res/history/clear";
    public static final String RES_HISTORY_LIST = "res/history/list";
    public static final String RES_PLAY_STATE = "res/playstate";
    public static final String RES_PLAY = "res/play";
    public static final String RES_PAUSE = "res/pause";
    public static final String RES_PLAY_MODE = "res/playmode";
    public static final String RES_HOT_WORDS = "res/hotwords";
    public static final String RES_SEARCH = "res/search";

    // 家庭群聊
    public static final String CHAT_LIST = "chat/list";
    public static final String CHAT_TEXT = "chat/text";
    public static final String CHAT_VOICE = "chat/voice";
    public static final String CHAT_READ = "chat/read";
    public static final String CHAT_CLEAR = "chat/clear";

    // 声波配网
    public static final String WIFI_SOUNDWAVE = "wifi/soundwave";

    /**
     * 完整请求地址；平台地址在每次请求时读取
     */
    public static String getUrl(String path) {
        // The property is read on every call, so setting it at runtime changes every later
        // address, while addresses built earlier keep the old base. Joining is plain
        // concatenation: a base of x/ with DEVICE_LIST gives x/device/list, but a base x with no
        // trailing slash gives xdevice/list, and a null path appends the text null.
        return System.getProperty(PLATFORM_URL_PROPERTY, DEFAULT_PLATFORM_URL) + path;
    }
}
