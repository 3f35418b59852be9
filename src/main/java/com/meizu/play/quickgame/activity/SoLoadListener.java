/*
 * Callback pair that reports whether a native library became ready or failed, with a reason.
 */
package com.meizu.play.quickgame.activity;

public interface SoLoadListener {

    void onSoReady();

    void onSoDownloadError(String reason);
}
