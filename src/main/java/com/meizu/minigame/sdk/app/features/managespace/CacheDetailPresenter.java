/*
 * Adds bindDetail, which takes a CacheInfo, to ActivityCallback typed on CacheDetailView.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.app.ActivityCallback;

public interface CacheDetailPresenter extends ActivityCallback<CacheDetailView> {
    
    void bindDetail(CacheInfo cacheInfo);
}
