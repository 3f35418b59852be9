/*
 * Handles the application-wide memory callbacks that QuickCardManager.initSDK registers. Only
 * onLowMemory acts: it logs and asks the shared ImageLoaderProxy to clear its cache, while
 * configuration changes and trim levels are ignored.
 */
package com.meizu.flyme.quickcardsdk;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meizu.flyme.quickcardsdk.utils.imageloader.ImageLoaderProxy;

class MemoryCallbacks implements ComponentCallbacks2 {

    final QuickCardManager quickCardManager;

    MemoryCallbacks(QuickCardManager quickCardManager) {
        this.quickCardManager = quickCardManager;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        Log.e("QuickCardManager", " onLowMemory...reclaim memory");
        ImageLoaderProxy.getInstance().clearCache();
    }

    /**
     * Left empty, so no trim level clears the image cache; onLowMemory is the only path that does.
     */
    @Override
    public void onTrimMemory(int level) {

    }
}
