/*
 * Returns the given value unchanged, throwing a NullPointerException with no message when it is
 * null.
 */
package com.meizu.statsapp.core.remote.util;

/**
 * 常用的类型检测
 */

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            return value;
        }
    }
}
