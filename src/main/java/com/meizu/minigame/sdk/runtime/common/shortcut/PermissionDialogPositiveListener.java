/*
 * Positive-button listener for the shortcut-permission dialog: it closes the dialog, then opens
 * the shortcut settings screen with the context captured when the listener was built.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.content.Context;
import android.content.DialogInterface;

import com.meizu.minigame.sdk.shortcut.core.ShortcutCoreManager;

final class PermissionDialogPositiveListener implements DialogInterface.OnClickListener {

    final Context context;

    PermissionDialogPositiveListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ShortcutCoreManager.getInstance().openShortcutSettings(context);
    }
}
