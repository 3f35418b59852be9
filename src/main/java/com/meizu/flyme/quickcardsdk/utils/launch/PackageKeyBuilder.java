/*
 * Joins the context's package name and each non-empty key with underscores: package p with keys
 * "a", null, "b" gives "p_a_b". One static builder is reused and cleared on each call.
 */
package com.meizu.flyme.quickcardsdk.utils.launch;

import android.content.Context;
import android.text.TextUtils;

public class PackageKeyBuilder {
    private static StringBuilder sharedBuilder = new StringBuilder();

    public static String buildKey(Context context, String... keys) {
        sharedBuilder.setLength(0);
        sharedBuilder.append(context.getPackageName());

        for (int i = 0; i < keys.length; i++) {
            if (!TextUtils.isEmpty(keys[i])) {
                sharedBuilder.append("_").append(keys[i]);
            }
        }

        return sharedBuilder.toString();
    }
}
