/*
 * Count-down timer bound to a GameLoadingStatusView; onTick and onFinish are both empty, so
 * running it triggers nothing on the owner.
 */
package com.meizu.play.quickgame.widget;

import android.os.CountDownTimer;

class LoadingCountDownTimer extends CountDownTimer {
    final GameLoadingStatusView owner;

    LoadingCountDownTimer(GameLoadingStatusView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
