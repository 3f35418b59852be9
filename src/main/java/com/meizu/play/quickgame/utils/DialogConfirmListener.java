/*
 * Handles the positive button of a permission dialog: it stores the permission under key as
 * granted through PermissionHelper with the DialogUtils context, and then calls the callback's
 * granted method.
 */
package com.meizu.play.quickgame.utils;

import android.content.DialogInterface;

import com.meizu.play.quickgame.helper.PermissionHelper;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final DialogUtils utils;
    final String key;
    final DialogUtils.PermissionCallback callback;

    DialogConfirmListener(DialogUtils utils, String key, DialogUtils.PermissionCallback callback) {
        this.utils = utils;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Persisting comes first, so the callback runs after the grant has been recorded.
        PermissionHelper.updatePermission(utils.mContext, key, true);
        callback.onPermissionGranted();
    }
}
