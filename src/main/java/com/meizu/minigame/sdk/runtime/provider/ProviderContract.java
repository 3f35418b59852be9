package com.meizu.minigame.sdk.runtime.provider;

import android.net.Uri;

/**
 * Uris of the runtime's content provider, whose authority is the host package plus ".internal".
 */
public class ProviderContract {
    public static class ProviderUri {
        /**
         * A game's file as the provider serves it: getQuickAppExternalFile/appId[/path].
         */
        public static Uri build(String hostPackage, String appId, String path) {
            Uri.Builder builder = new Uri.Builder().scheme("content").authority(hostPackage + ".internal")
                    .appendPath("getQuickAppExternalFile").appendPath(appId);
            if (path != null && !path.isEmpty()) {
                builder.appendEncodedPath(path);
            }
            return builder.build();
        }
    }
}
