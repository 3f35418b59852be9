/*
 * Wraps findShortcutIntent as a Callable so queryShortcutIntent can run the provider search on
 * ThreadHandler and stop waiting after 1500 ms.
 */
package com.meizu.minigame.sdk.shortcut.prompt;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

class ShortcutIntentQuery implements Callable<Intent> {
    final BaseShortcutPrompt owner;
    final Context context;
    final String pkg;
    final String scene;

    ShortcutIntentQuery(BaseShortcutPrompt owner, Context context, String pkg, String scene) {
        this.owner = owner;
        this.context = context;
        this.pkg = pkg;
        this.scene = scene;
    }

    @Override
    public Intent call() throws Exception {
        return owner.findShortcutIntent(context, pkg, scene);
    }
}
