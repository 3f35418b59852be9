/*
 * Contract for a view whose exposure is tracked: timer control, start and exposed flags, window
 * visibility, a bounds rectangle and timer ticks.
 */
package com.meizu.flyme.quickcardsdk.widget.expose;

import android.graphics.Rect;

import com.meizu.flyme.quickcardsdk.utils.IntervalTimerHandler;

public interface Exposable extends IntervalTimerHandler.TimerCallback {
    /**
     * 是否已开始曝光
     */
    boolean isExposeStarted();

    void stopTimer();

    boolean isWindowVisible();

    void expose();

    boolean isExposed();

    void startTimer();

    Rect getRect();
}
