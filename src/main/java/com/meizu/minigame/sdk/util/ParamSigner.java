/*
 * Signs a map of request parameters. buildQueryString turns the map into a canonical key=value
 * string, hmacSha256 computes an HMAC-SHA256 over its UTF-8 bytes keyed with the secret, and
 * bytesToHexString renders the MAC as lowercase hex. signParams returns null when the MAC cannot
 * be computed, so callers must handle a missing signature.
 */
package com.meizu.minigame.sdk.util;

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

/**
 * 签名类
 */
public class ParamSigner {

    /**
     * Checked failures are printed and turned into a null result rather than an exception.
     */
    private static String hmacSha256(String value, String key) {
        byte[] encryptByte = null;
        try {
            Mac mac;
            mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            mac.init(secretKeySpec);
            encryptByte = mac.doFinal(value.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        if (encryptByte == null) {
            return null;
        }
        return bytesToHexString(encryptByte);
    }

    /**
     * Keys are sorted in String natural order. Entries with null values are dropped without
     * leaving a stray separator, because first only turns false after an entry is written, so
     * {b=2, a=1, c=null} gives "a=1&b=2". Values are not URL-encoded.
     */
    private static String buildQueryString(Map<String, String> params) {
        boolean first = true;
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        //Build request parameter URL
        for (String key : keys) {
            //Parameters are ordered by alphabetic
            Object valueObj = params.get(key);
            if (first && null == valueObj) {
                continue;
            } else if (!first && null == valueObj) {
                continue;
            } else if (!first) {
                content.append("&");
            }
            if (null != valueObj) {
                String value = valueObj.toString();
                content.append(key);
                content.append("=");
                content.append(value);
            }
            first = false;
        }
        return content.toString();
    }

    public static String signParams(Map<String, String> requestParams, String secret) {
        String content = buildQueryString(requestParams);
        String hmac = null;
        try {
            hmac = hmacSha256(content, secret);
        } catch (Exception e) {
            Log.e("UrlUtil", "ParamSignUtil getParamSign failed!", e);
        }
        return hmac;
    }

    /**
     * Each byte is shifted into 0..255 and zero-padded to two digits, so byte 10 gives "0a" and
     * byte -1 gives "ff".
     */
    private static String bytesToHexString(byte[] src) {
        int length = src.length;
        StringBuilder stringBuilder = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            int bits = src[i];
            while (bits < 0) {
                bits += 256;
            }
            if (bits < 16) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toString(bits, 16));
        }

        return stringBuilder.toString();
    }
}
