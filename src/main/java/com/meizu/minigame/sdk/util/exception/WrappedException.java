/*
 * Unchecked exception that carries another throwable as its cause.
 */
package com.meizu.minigame.sdk.util.exception;

public class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
