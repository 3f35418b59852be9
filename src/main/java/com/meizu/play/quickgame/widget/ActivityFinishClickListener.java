package com.meizu.play.quickgame.widget;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the host activity whichever button is pressed. mActivityContext must be an Activity or the
 * cast throws.
 */
class ActivityFinishClickListener implements DialogInterface.OnClickListener {

    final GameLoadingStatusView owner;

    ActivityFinishClickListener(GameLoadingStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) this.owner.mActivityContext).finish();
    }
}
