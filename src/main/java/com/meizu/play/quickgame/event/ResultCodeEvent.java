/*
 * Holds a result code with an optional message, null when the one-argument constructor is used;
 * note the two-argument form takes the message first.
 */
package com.meizu.play.quickgame.event;

public class ResultCodeEvent {

    private int code;
    private String message;

    public ResultCodeEvent(int code) {
        this.code = code;
    }

    public ResultCodeEvent(String message, int code) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
