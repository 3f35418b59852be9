package com.meizu.play.quickgame.utils;

import com.meizu.minigame.sdk.util.HashUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the hex digest of "key=value" pairs joined with '&' in ascending key
 * order.
 */
public class SignUtils {

    public static String getSign(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (content.length() > 0) {
                content.append("&");
            }
            content.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return HashUtil.digestWithCharset(content.toString(), "UTF-8");
    }
}
