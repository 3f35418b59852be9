/*
 * Thin static wrappers around TTAdSdk. buildConfig turns an app key and name into a TTAdConfig,
 * init hands that config to the SDK, and getInstance returns the SDK's ad manager, so init has to
 * run before the manager is used.
 */
package app.ads.impl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets the TT SDK up and hands out its ad manager.
 */
public class TTAdManagerHolder {

    public static TTAdConfig buildConfig(String appKey, String appName) {
        // The app key becomes the SDK appId; no other config option is set.
        return new TTAdConfig.Builder()
                .appId(appKey)
                .appName(appName)
                .build();
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.init(context, config);
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
