/*
 * Holds an int code, a message and a boolean value, read through getCode, getMessage and isValue,
 * with a toString that prints all three.
 */
package com.meizu.play.quickgame.net.entity;

import java.io.Serializable;

public class HttpResultJump implements Serializable {
    private int code;
    private String message;
    private boolean value;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isValue() {
        return this.value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Wraps code in single quotes even though it is an int, so a code of 200 prints as code='200'.
     */
    public String toString() {
        return "HttpResultJump{code='" + this.code + "', message='" + this.message + "', value=" + this.value + "}";
    }
}
