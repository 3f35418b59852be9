/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package com.meizu.minigame.sdk.manager;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
