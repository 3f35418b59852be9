/*
 * Receives a named event together with an untyped map of event data.
 */
package com.meizu.play.quickgame.utils;

import java.util.Map;

public interface EventCallback {
    void onEvent(String event, Map data);
}
