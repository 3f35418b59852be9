/*
 * Positive-button handler of the permission dialog: it marks the scope as allowed, saves the list,
 * and then tells the game script it was authorized.
 */
package com.meizu.play.quickgame.helper;

import android.content.Context;
import android.content.DialogInterface;

final class AllowClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String scope;

    AllowClickListener(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionHelper.updatePermission(this.context, this.scope, true);
        // The context must be a Cocos2dxActivity, because grantPermission casts it.
        PermissionHelper.grantPermission(this.context);
    }
}
