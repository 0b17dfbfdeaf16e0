package com.garroren.robot.utils;

import com.google.gson.Gson;

/**
 * JSON to bean and back, with one shared Gson (Gson is thread-safe).
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Text that is not valid JSON for the class throws JsonSyntaxException; null or empty text
     * gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
