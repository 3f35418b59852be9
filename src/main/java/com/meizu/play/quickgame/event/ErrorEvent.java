/*
 * Holds an error code and optional text; text stays null when the one-argument constructor is
 * used.
 */
package com.meizu.play.quickgame.event;

public class ErrorEvent {

    private int errorCode;
    private String text;

    public ErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorEvent(String text,int errorCode) {
        this.text = text;
        this.errorCode = errorCode;
    }
}
