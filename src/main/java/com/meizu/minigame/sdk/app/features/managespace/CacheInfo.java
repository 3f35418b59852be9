/*
 * Plain holder for one app's detail state: the runtime AppInfo, the push and URL-redirect flags,
 * cache and data sizes, and an icon Uri.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.net.Uri;

import com.meizu.minigame.sdk.runtime.model.AppInfo;

public class CacheInfo {

    AppInfo app;
    boolean pushEnabled;
    boolean urlRedirectEnabled;
    long cacheSize;
    long dataSize;
    Uri iconUri;
}
