package com.minonix.appcommon.util;

import com.google.gson.Gson;

/**
 * JSON 工具
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }
}
