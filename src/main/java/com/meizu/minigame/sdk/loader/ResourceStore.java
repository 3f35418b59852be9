/*
 * Declares name-keyed storage operations: clearing, locating the backing file, and reporting size.
 */
package com.meizu.minigame.sdk.loader;

import android.content.Context;

import java.io.File;

public interface ResourceStore {
    void clear(Context context, String name);

    File getFile(Context context, String name);

    long getSize(Context context, String name);
}
