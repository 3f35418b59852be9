/*
 * Unchecked exception that HashUtil throws to wrap any failure while hashing.
 */
package com.meizu.minigame.sdk.util.exception;

public class HashException extends RuntimeException {
    public HashException(Throwable cause) {
        super(cause);
    }
}
