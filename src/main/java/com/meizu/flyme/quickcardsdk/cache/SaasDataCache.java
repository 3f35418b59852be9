/*
 * Process-wide in-memory cache of content lists keyed by tab id, created lazily with
 * double-checked locking on a volatile instance field. Lists are stored and returned by reference,
 * so changing a returned list changes the cached one. A tab id that was never put returns null.
 * ConcurrentHashMap rejects null keys and values, so putContents throws on either.
 */
package com.meizu.flyme.quickcardsdk.cache;

import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SaasDataCache {


    private ConcurrentHashMap<String, HomeTabBean> homeTabs;
    private ConcurrentHashMap<String, List<QuickSaasBean.ContentBean>> contentCache;

    private SaasDataCache() {
        homeTabs = new ConcurrentHashMap();
        contentCache = new ConcurrentHashMap();
    }
    private static volatile SaasDataCache instance;

    public static SaasDataCache getInstance() {
        if (instance == null) {
            synchronized (SaasDataCache.class) {
                if (instance == null) {
                    instance = new SaasDataCache();
                }
            }
        }
        return instance;
    }

    public List<QuickSaasBean.ContentBean> getContents(String tabId) {
        return contentCache.get(tabId);
    }

    public void putContents(String tabId, List<QuickSaasBean.ContentBean> contents) {
        this.contentCache.put(tabId, contents);
    }
}
