package com.meizu.minigame.sdk.cache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The packages a desktop shortcut was requested for, while this process lives.
 */
public class RecordedStrings {
    private static final RecordedStrings INSTANCE = new RecordedStrings();

    private final Set<String> records = Collections.synchronizedSet(new HashSet<String>());

    public static RecordedStrings getInstance() {
        return INSTANCE;
    }

    public void record(String value) {
        records.add(value);
    }

    public boolean isRecorded(String value) {
        return records.contains(value);
    }
}
