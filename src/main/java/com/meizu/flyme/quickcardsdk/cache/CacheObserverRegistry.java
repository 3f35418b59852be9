/*
 * Process-wide registry, keyed by a cache key string, that passes cache update and failure events
 * to listeners. It also keeps per-key ready and fetching flags and an exposure counter. The
 * counter is loaded from BaseDataPrefs on first read and written back on every set, so it outlives
 * the process. The flags and listener lists live only in memory.
 */
package com.meizu.flyme.quickcardsdk.cache;

import android.text.TextUtils;

import com.meizu.flyme.quickcardsdk.utils.BaseDataPrefs;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheObserverRegistry {
    private Map<String, List<CacheListener>> observers;
    private Map<String, Boolean> readyFlags;
    private Map<String, Boolean> fetchingFlags;
    private Map<String, Integer> exposedCounts;

    private CacheObserverRegistry() {
        observers = new HashMap();
        readyFlags = new HashMap();
        fetchingFlags = new HashMap();
        exposedCounts = new HashMap();
    }

    private static volatile CacheObserverRegistry instance;
    public static CacheObserverRegistry getInstance() {
        if (instance == null) {
            synchronized (CacheObserverRegistry.class) {
                if (instance == null) {
                    instance = new CacheObserverRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * The first read for a key loads the value stored under key plus "exposedCount", defaulting to
     * 0, and keeps it in memory. For example, key "tab1" reads preference "tab1exposedCount".
     */
    public int getExposedCount(String key) {
        if (exposedCounts.get(key) == null) {
            int lastSessionExposedCount = BaseDataPrefs.getInstance().getInt(BaseDataPrefs.getPrefs(), key + "exposedCount", 0);
            exposedCounts.put(key, lastSessionExposedCount);
        }
        return exposedCounts.get(key);
    }

    public void setExposedCount(String key, int exposedCount) {
        this.exposedCounts.put(key, exposedCount);
        BaseDataPrefs.getInstance().putInt(BaseDataPrefs.getPrefs(), key + "exposedCount", exposedCount);
    }

    /**
     * Both flags are seeded false even when the listener is null or the key empty. Duplicate
     * registrations are kept, so the same listener would be called once per registration.
     */
    public void addObserver(String key, CacheListener listener) {
        if (readyFlags.get(key) == null) {
            readyFlags.put(key, false);
        }
        if (fetchingFlags.get(key) == null) {
            fetchingFlags.put(key, false);
        }
        if (listener != null && !TextUtils.isEmpty(key)) {
            List<CacheListener> cacheList = observers.get(key);
            if (cacheList == null) {
                cacheList = new ArrayList();
                observers.put(key, cacheList);
            }
            cacheList.add(listener);
        }
    }

    public void notifyFailure(String key, String msg, boolean isDisk) {
        List<CacheListener> cacheList = observers.get(key);
        if (cacheList != null) {
            for (CacheListener listener : cacheList) {
                listener.onFail(msg);
            }
            // After notifying, a disk event clears the ready flag and any other event clears the
            // fetching flag. A key with no listener list leaves both flags untouched.
            Map<String, Boolean> target = isDisk ? readyFlags : fetchingFlags;
            target.put(key, false);
        }
    }

    public void notifyUpdate(String key, boolean isDisk) {
        List<CacheListener> cacheList = observers.get(key);
        if (cacheList != null) {
            LogUtility.d("GameCacheObserver", "notifyUpdate---" + cacheList.size());
            for (CacheListener listener : cacheList) {
                listener.onUpdate();
            }
            Map<String, Boolean> target = isDisk ? readyFlags : fetchingFlags;
            target.put(key, false);
        }
    }


    /**
     * Removes one occurrence of the listener; the key's list and flags remain even when the list
     * becomes empty.
     */
    public void removeObserver(String key, CacheListener listener) {
        if (listener != null && !TextUtils.isEmpty(key)) {
            List<CacheListener> cacheList = observers.get(key);
            if (cacheList != null) {
                LogUtility.d("GameCacheObserver", "unRegisterObserverListener---" + cacheList.size());
                cacheList.remove(listener);
            }
        }
    }

    public void setFetching(String key, boolean enable) {
        fetchingFlags.put(key, enable);
    }

    public boolean isFetching(String key) {
        // Unknown keys report false instead of unboxing a null value.
        return fetchingFlags.get(key) == null ? false : fetchingFlags.get(key);
    }

    public void setReady(String key, boolean enable) {
        readyFlags.put(key, enable);
    }

    public interface CacheListener {
        void onUpdate();
        void onFail(String failReasons);
    }
}
