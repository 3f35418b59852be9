/*
 * Negative-button handler of the permission dialog: it marks the scope as denied, saves the list,
 * and then tells the game script authorization failed.
 */
package com.meizu.play.quickgame.helper;

import android.content.Context;
import android.content.DialogInterface;

final class DenyClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String scope;

    DenyClickListener(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.updatePermission(this.context, this.scope, false);
        // The context must be a Cocos2dxActivity, because denyPermission casts it.
        PermissionHelper.denyPermission(this.context);
    }
}
