/*
 * Delivers one delayed tick on the handler's looper. start() queues a single message after
 * intervalMillis, and handleMessage calls onTick unless pause() ran first. Nothing re-queues after
 * a tick, so repeating requires calling start() again, for example from onTick.
 */
package com.meizu.flyme.quickcardsdk.utils;

import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;

public class IntervalTimerHandler extends Handler {

    public interface TimerCallback {
        public void onTick();
    }

    private boolean paused = false;
    private TimerCallback callback;
    private long intervalMillis = DateUtils.SECOND_IN_MILLIS;

    private void fireCallback() {
        removeMessages(0x01);
        if (callback!= null) callback.onTick();
    }

    public IntervalTimerHandler() { }

    public void pause() {
        paused = true;
        removeMessages(0x01);
    }

    public void setIntervalMillis(long millis) {
        intervalMillis = millis;
    }

    public void setCallback(TimerCallback callback) {
        this.callback = callback;
    }

    /**
     * A negative interval is ignored. Zero fires the callback at once and still queues a
     * zero-delay message.
     */
    public void start() {
        if (intervalMillis < 0) return;
        paused = false;
        if (intervalMillis == 0) {
            fireCallback();
        }
        // Ensure we've got one event in the pipeline.
        if (!hasMessages(0x01)) {
            sendEmptyMessageDelayed(0x01, intervalMillis);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (paused) return;
        fireCallback();
    }
}
