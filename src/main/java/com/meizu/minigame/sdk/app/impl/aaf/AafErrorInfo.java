package com.meizu.minigame.sdk.app.impl.aaf;

/**
 * Plain holder for one reported error. Fields are set only through the constructor.
 */
public class AafErrorInfo {
    private int code;
    private String message;
    private Exception error;

    public AafErrorInfo() {
    }

    public AafErrorInfo(int code, String message, Exception error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }
}
