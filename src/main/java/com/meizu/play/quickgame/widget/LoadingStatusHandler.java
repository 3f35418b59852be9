/*
 * Rotates loading tips: each message shows the owner's next tip and, while tipShowing stays true,
 * posts another message to tipHandler 5000 ms later, so clearing the flag ends the loop.
 */
package com.meizu.play.quickgame.widget;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class LoadingStatusHandler extends Handler {
    final GameLoadingStatusView owner;

    LoadingStatusHandler(GameLoadingStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        this.owner.showNextTip();
        if (this.owner.tipShowing) {
            this.owner.tipHandler.sendMessageDelayed(new Message(), 5000L);
        }
    }
}
