/*
 * Gives each thread its own MD5 MessageDigest on first get, so threads never share one digest's
 * state; a missing MD5 becomes IllegalStateException.
 */
package com.meizu.minigame.sdk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One MD5 digest per thread, for HashUtil.
 */
class DigestHolder extends ThreadLocal<MessageDigest> {
    @Override
    protected MessageDigest initialValue() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
