package app.ads.impl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets the TT SDK up once per process and hands out its ad manager.
 */
public class TTAdManagerHolder {

    private static boolean initialized;

    public static TTAdConfig buildConfig(String appKey, String appName) {
        return new TTAdConfig.Builder()
                .appId(appKey)
                .appName(appName)
                .build();
    }

    /**
     * Only the first call initialises the SDK; later configs are ignored.
     */
    public static synchronized void init(Context context, TTAdConfig config) {
        if (!initialized) {
            TTAdSdk.init(context, config);
            initialized = true;
        }
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
