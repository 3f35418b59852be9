/*
 * Single-method check that accepts or rejects a string value.
 */
package com.meizu.minigame.sdk.manager;

public interface Validator {
    boolean isValid(String value);
}
