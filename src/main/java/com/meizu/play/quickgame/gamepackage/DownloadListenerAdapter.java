/*
 * Bridges the downloader's callback interface to GamePackageManager's own listener. Start,
 * progress and failure are passed straight through. When the download completes, it tells the
 * listener and then asks the manager to unzip the package, which joins the download and unzip
 * stages.
 */
package com.meizu.play.quickgame.gamepackage;

import com.meizu.play.quickgame.callback.download.DownloadListener;
import com.meizu.play.quickgame.utils.Utils;

class DownloadListenerAdapter implements DownloadListener {
    final GamePackageManager manager;

    final GamePackageManager.DownloadListener listener;

    DownloadListenerAdapter(GamePackageManager manager, GamePackageManager.DownloadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    /**
     * Tells the listener the download finished before it starts unzipping. startUnzip runs an
     * AsyncTask, so onUnzipSuccess or onUnzipFail arrives later through UnzipListenerAdapter.
     */
    @Override
    public void onComplete() {
        Utils.log("GamePackageMananger", "onFinishDownload ");
        listener.onDownloadFinish();
        manager.startUnzip();
    }

    /**
     * On failure the unzip step is never reached, so the listener gets onFail but no unzip
     * callback.
     */
    @Override
    public void onFail(String reason) {
        listener.onFail(reason);

    }

    @Override
    public void onProgress(int progress) {
        listener.updateProgress(progress);
    }
}
