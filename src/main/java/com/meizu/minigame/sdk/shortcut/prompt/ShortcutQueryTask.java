/*
 * Computes ShortcutUtils.shouldCreateShortcut off the caller's thread, stores it in the owner's
 * result and releases the caller waiting in awaitShortcutQuery.
 */
package com.meizu.minigame.sdk.shortcut.prompt;

import android.content.Context;

import com.meizu.minigame.sdk.shortcut.ShortcutUtils;

class ShortcutQueryTask implements Runnable {
    final BaseShortcutPrompt owner;
    final Context context;
    final String pkg;
    final String scene;

    ShortcutQueryTask(BaseShortcutPrompt owner, Context context, String pkg, String scene) {
        this.owner = owner;
        this.context = context;
        this.pkg = pkg;
        this.scene = scene;
    }

    @Override
    public void run() {
        owner.result = ShortcutUtils.shouldCreateShortcut(context, pkg, scene);
        // The latch is checked under owner.lock because awaitShortcutQuery nulls it after the
        // wait; after a timeout the answer is stored but no one is released.
        synchronized (owner.lock) {
            if (owner.latch != null) {
                if (owner.latch.getCount() > 0) {
                    owner.latch.countDown();
                }
            }
        }
    }
}
