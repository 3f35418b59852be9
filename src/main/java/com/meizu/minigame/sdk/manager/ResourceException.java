/*
 * Checked exception that pairs an int code with its message and optional cause, so a catcher can
 * branch on getCode rather than parse text.
 */
package com.meizu.minigame.sdk.manager;

public class ResourceException extends Exception {
    private int code;

    public ResourceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ResourceException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
