package com.meizu.statsapp.core.remote.log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value bag of one statistics event, in the order the keys were put.
 */
public class EventParams {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, long value) {
        values.put(key, value);
    }

    public void put(String key, Map<String, String> value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
