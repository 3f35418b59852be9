/*
 * Handles the OK button of the activity's clear-data dialog: it passes the pressed button to the
 * list fragment, which decides whether to clear, then dismisses the dialog.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.content.DialogInterface;

class ClearDataClickListener implements DialogInterface.OnClickListener {

    final ManageSpaceActivity activity;

    ClearDataClickListener(ManageSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ManageAppFragment fragment = activity.appFragment;
        // Does nothing while the activity has no list fragment.
        if (fragment != null) {
            fragment.onClearConfirmed(which);
            dialog.dismiss();
        }
    }
}
