/*
 * Hashes strings with a per-thread MessageDigest and renders the digest as lowercase hex. The text
 * is encoded with the named charset, or the platform default when charset is null. Any failure,
 * such as an unknown charset, surfaces as the unchecked HashException. The ThreadLocal lets
 * threads hash at the same time without sharing one digest object.
 */
package com.meizu.minigame.sdk.util;

import com.meizu.minigame.sdk.util.exception.HashException;

import java.security.MessageDigest;

public class HashUtil {
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static ThreadLocal<MessageDigest> digestHolder = new DigestHolder();

    /**
     * Turns a byte into two hex digits: -1 becomes d=255 and gives "ff"; 26 gives d1=1 and d2=10,
     * so "1a" when reverse is true and "a1" otherwise.
     */
    private static String byteToHex(byte b, boolean reverse) {
        StringBuilder buf = new StringBuilder();
        int d = b;
        if (d < 0) {
            d = 256 + d;
        }
        int d1 = d / 16;
        int d2 = d % 16;
        return reverse ? buf.append(HEX_DIGITS[d1]).append(HEX_DIGITS[d2]).toString() : buf.append(HEX_DIGITS[d2]).append(HEX_DIGITS[d1]).toString();
    }

    public static String digest(String text) {
        return HashUtil.digestWithCharset(text, null);
    }

    public static String digestWithCharset(String message, String charset) {
        try {
            MessageDigest md = digestHolder.get();
            if (charset != null) {
                return bytesToHex(md.digest(message.getBytes(charset)));
            } else {
                return bytesToHex(md.digest(message.getBytes()));
            }
        } catch (Exception ex) {
            throw new HashException(ex);
        }
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            buf.append(byteToHex(data[i], true));
        }
        return buf.toString();
    }
}
