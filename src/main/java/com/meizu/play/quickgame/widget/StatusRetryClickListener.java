/*
 * Calls refreshUI on the owning GameLoadingStatusView, but only while its status is 5; clicks in
 * any other status are ignored.
 */
package com.meizu.play.quickgame.widget;

import android.view.View;

class StatusRetryClickListener implements View.OnClickListener {
    final GameLoadingStatusView owner;

    StatusRetryClickListener(GameLoadingStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getStatus() == 5) {
            owner.refreshUI();
        }
    }
}
