/*
 * Signs request parameters by flattening the map into a sorted key=value query string and hashing
 * it with HMAC-SHA256 under the given key. The result is returned as lowercase hex. Failures
 * surface as a null signature rather than as an exception.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ParamSigner {
    /**
     * Returns null when the algorithm, the UTF-8 encoding or the key is rejected; the exceptions
     * are only printed.
     */
    private static String hmacSha256(String value, String key) {
        byte[] valueBytes = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            mac.init(secret);
            valueBytes = mac.doFinal(value.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        if (valueBytes == null) {
            return null;
        }
        return toHex(valueBytes);
    }

    /**
     * Keys are sorted so that the same entries give the same string. Null values are dropped along
     * with their separator, so {b=2, a=1, c=null} gives a=1&b=2. Values are not URL-encoded.
     */
    private static String buildQueryString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : keys) {
            Object valueObj = params.get(key);
            if (first && valueObj != null) {
                first = false;
            } else if (!first && valueObj != null) {
                sb.append("&");
            }
            if (valueObj != null) {
                String value = valueObj.toString();
                sb.append(key).append("=").append(value);
            }
        }

        return sb.toString();
    }

    public static String getParamSign(Map<String, String> params, String signKey) {
        String queryString = buildQueryString(params);
        String paramSign = null;
        try {
            paramSign = hmacSha256(queryString, signKey);
        } catch (Exception exc) {
            Log.e("ParamSignUtil", "ParamSignUtil getParamSign failed!", exc);
        }

        return paramSign;
    }

    /**
     * Sign-extended bytes are shifted into 0..255 and padded to two digits, so -1 becomes ff and 5
     * becomes 05. A 32-byte HMAC gives 64 characters.
     */
    private static String toHex(byte[] bytes) {
        int len = bytes.length;
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            int val = bytes[i];
            while (val < 0) {
                val += 256;
            }
            if (val < 0x10) sb.append("0");
            sb.append(Integer.toString(val, 16));
        }

        return sb.toString();
    }
}
