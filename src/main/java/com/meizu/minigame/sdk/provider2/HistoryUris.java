package com.meizu.minigame.sdk.provider2;

import android.net.Uri;

import com.meizu.minigame.sdk.provider.MzQuickAppContentProvider;

/**
 * The history table of the runtime's provider: the games opened, newest updateTime last written.
 */
public class HistoryUris {
    public static final Uri historyUri = Uri.withAppendedPath(MzQuickAppContentProvider.authorityUri, "history");
}
