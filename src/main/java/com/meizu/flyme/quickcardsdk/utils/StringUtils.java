/*
 * isBlank treats null, empty and whitespace-only strings as blank, while isEmpty accepts only null
 * and empty.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
