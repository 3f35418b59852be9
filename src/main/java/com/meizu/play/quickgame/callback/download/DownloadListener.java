/*
 * Callbacks for a download: start, completion, a failure message and percent progress.
 */
package com.meizu.play.quickgame.callback.download;

public interface DownloadListener {
    void onStart();

    void onComplete();

    void onFail(String err);

    void onProgress(int progress);
}
