/*
 * Callable run by InternalIpcManager on a worker thread that asks this app's internal content
 * provider whether a shortcut exists for a package name. It reads the context stored on the
 * manager, so it relies on that context being non-null, which InternalIpcManager checks before
 * creating the task.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class ShortcutQueryTask implements Callable<Boolean> {

    final InternalIpcManager manager;

    final String pkgName;

    ShortcutQueryTask(InternalIpcManager manager, String pkgName) {
        this.manager = manager;
        this.pkgName = pkgName;
    }

    @Override
    public Boolean call() throws Exception {
        // The authority is this app's package name plus ".internal", so the query goes only to a
        // provider inside the same package.
        Uri uri = Uri.parse("content://" + manager.context.getPackageName() + ".internal/");
        Bundle bundle = new Bundle();
        new ArrayList<>();
        bundle.putString("pkg", pkgName);
        // Any exception thrown by the provider call propagates out of call and reaches the waiting
        // caller as an ExecutionException.
        Bundle result = manager.context.getContentResolver().call(uri, "hasShortCutRequest", null, bundle);
        if (result != null) {
            return result.getBoolean("isInstalled", false);
        }
        return false;
    }
}
