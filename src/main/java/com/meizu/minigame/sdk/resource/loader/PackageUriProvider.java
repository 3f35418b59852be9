/*
 * Builds content URIs for a game's files from the host application's package name, the app id and
 * the path. GameRuntime must already hold a context.
 */
package com.meizu.minigame.sdk.resource.loader;

import android.net.Uri;

import com.meizu.minigame.sdk.runtime.provider.ProviderContract;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.runtime.GameRuntime;

public class PackageUriProvider implements AppRecord.UriFactory {

    @Override
    public Uri buildUri(String appId, String path) {

        return ProviderContract.ProviderUri.build(GameRuntime.getInstance().getContext().getPackageName(), appId, path);
    }
}
