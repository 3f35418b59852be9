package com.meizu.play.quickgame.widget;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the host activity for any button. mActivityContext must be an Activity or the cast throws.
 */
class ActivityFinishDialogListener implements DialogInterface.OnClickListener {

    final GameLoadingStatusView owner;

    ActivityFinishDialogListener(GameLoadingStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) this.owner.mActivityContext).finish();
    }
}
