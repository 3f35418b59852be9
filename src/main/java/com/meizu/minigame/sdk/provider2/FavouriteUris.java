package com.meizu.minigame.sdk.provider2;

import android.net.Uri;

import com.meizu.minigame.sdk.provider.MzQuickAppContentProvider;

/**
 * The favourites table of the runtime's provider.
 */
public class FavouriteUris {
    public static final Uri favouriteUri = Uri.withAppendedPath(MzQuickAppContentProvider.authorityUri, "favourite");
}
