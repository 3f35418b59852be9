/*
 * Generic holder for the server envelope, filled from the parsed JSON. RequestManager2 treats code
 * 200 as success and then passes value on; for any other code it passes message instead.
 */
package com.meizu.flyme.quickcardsdk.models;

/**
 * Server answer envelope: {code, message, redirect, value}.
 */
public class BaseData<T> {

    /**
     * Stays 0 when the answer has no code, and 0 counts as a failure.
     */
    private int code;
    private String message;
    private String redirect;
    /**
     * Its concrete type comes from the TypeReference used at parse time; it stays null when the
     * answer carries none.
     */
    private T value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
