/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties.get(String)
 * through reflection; the serial-number helper reads one fixed key.
 */
package com.garroren.library.util;

import java.lang.reflect.Method;

public class SystemPropertyUtils {
    public static String getSerialNumber() {
        return getSystemProperty("ro.boot.serialno");
    }

    static Method getPropertyGetter = null;


    static String getSystemProperty(String propName) {
        String line;
        try {
            // The class and method are looked up again on every call; the Method is also stored in
            // the static field.
            Class<?> sp = Class.forName("android.os.SystemProperties");
            getPropertyGetter = sp.getMethod("get", String.class);
            line = (String) getPropertyGetter.invoke(null, propName);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in lookup or invocation gives null, while a successful call that yields
            // null gives an empty string.
            return null;
        }
        if (line != null) {
            return line;
        } else {
            return "";
        }
    }
}
