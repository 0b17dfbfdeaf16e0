package com.garroren.library.util;

public class ClassUtils {

    /**
     * The class of this name, or null when there is none.
     */
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.errorLog("class not found: " + className);
            return null;
        }
    }
}
