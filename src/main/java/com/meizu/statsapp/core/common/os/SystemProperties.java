/*
 * Reads platform system properties by looking up the hidden android.os.SystemProperties class
 * through reflection on every call, with get for strings and getInt for ints. Any exception, such
 * as a missing class or method or a failed invoke, returns the caller's default.
 */
package com.meizu.statsapp.core.common.os;

import java.lang.reflect.Method;

/**
 * Reads system properties through the platform's hidden android.os.SystemProperties. Any failure
 * gives the default.
 */
public class SystemProperties {

    public static String get(String key, String def) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class);
            return (Integer) method.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
