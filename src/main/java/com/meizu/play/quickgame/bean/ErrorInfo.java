package com.meizu.play.quickgame.bean;

/**
 * Error payload handed to a game's fail callback as JSON.
 */
public class ErrorInfo {
    private int errCode;
    private String errMsg;

    public ErrorInfo(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
