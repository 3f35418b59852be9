/*
 * Holds a CacheCleanTask and a fresh, empty, string-keyed HashMap; no method here reads or writes
 * either field.
 */
package com.meizu.minigame.sdk.loader.cache;

import com.meizu.minigame.sdk.loader.CacheCleanTask;

import java.util.HashMap;
import java.util.Map;

public class ResourceCache implements Cacheable {
    private Map<String, Object> cache;
    private CacheCleanTask resource;

    public ResourceCache(CacheCleanTask resource) {
        this.resource = resource;
        this.cache = new HashMap();
    }
}
