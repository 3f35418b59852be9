/*
 * Process-wide registry that stores Distribution instances by schema in a static concurrent map.
 * Registering a schema again replaces its earlier entry, and a null key or value throws
 * NullPointerException.
 */
package com.meizu.minigame.sdk.resource.loader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.meizu.minigame.sdk.platform.distribution.Distribution;

public class DistributionRegistry {
    private static ConcurrentMap<String, Distribution> distributions = new ConcurrentHashMap<>();
    private static ConcurrentMap<String, Set<String>> tagMap = new ConcurrentHashMap<>();

    public static void register(String schema, Distribution distribution) {
        distributions.put(schema, distribution);
    }

}
