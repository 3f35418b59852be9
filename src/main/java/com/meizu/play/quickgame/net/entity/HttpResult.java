/*
 * Holds an int code, a message and one payload whose type must extend DataSupportBase, all set and
 * read through plain accessors without checks.
 */
package com.meizu.play.quickgame.net.entity;

import java.io.Serializable;

public class HttpResult<T extends DataSupportBase> implements Serializable {
    private int code;
    private String message;
    private T value;

    public int getCode() {
        return this.code;
    }

    /**
     * Reads the field named value, so data and value name the same object, which is null unless it
     * has been set.
     */
    public T getData() {
        return this.value;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T value) {
        this.value = value;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String toString() {
        return "HttpResult{code=" + this.code + "message=" + this.message + ", value=" + this.value + "}";
    }
}
