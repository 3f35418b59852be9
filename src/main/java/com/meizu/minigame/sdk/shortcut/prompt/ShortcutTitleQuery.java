/*
 * Wraps findShortcutTitle as a Callable so queryShortcutTitle can run it on ThreadHandler with a
 * 1500 ms limit.
 */
package com.meizu.minigame.sdk.shortcut.prompt;

import android.content.Context;

import java.util.concurrent.Callable;

class ShortcutTitleQuery implements Callable<String> {
    final BaseShortcutPrompt owner;
    final Context context;
    final String pkg;

    ShortcutTitleQuery(BaseShortcutPrompt owner, Context context, String pkg) {
        this.owner = owner;
        this.context = context;
        this.pkg = pkg;
    }

    @Override
    public String call() throws Exception {
        return owner.findShortcutTitle(context, pkg);
    }
}
