package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.app.Callback2;

/**
 * Per-package events from the detail page's switches and its clear and delete actions.
 */
public interface CacheDetailView extends Callback2 {
    
    void onCheckedUpdated(String packageName, boolean checked);
    
    void onDataCheckedUpdated(String packageName, boolean checked);
    
    void onCacheCleared(String packageName);

    void onDataCleared(String packageName);
    
    void onItemRemoved(String packageName);
}
