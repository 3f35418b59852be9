/*
 * Click listener that just closes the dialog it is attached to; ShortcutHelper uses it for the
 * cancel button of the permission dialog.
 */
package com.meizu.minigame.sdk.runtime.common.shortcut;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
