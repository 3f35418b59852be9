/*
 * Package-keyed actions for one app: toggling URL redirect and push, loading detail, deleting the
 * app and clearing its data.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import com.meizu.minigame.sdk.app.Callback2;

public interface CacheDetailView extends Callback2 {
    
    void onUrlRedirectChanged(String packageName, boolean checked);
    
    void onPushChanged(String packageName, boolean checked);
    
    void loadDetail(String packageName);

    void deleteApp(String packageName);
    
    void clearData(String packageName);
}
