/*
 * Forwards the result of an UnzipTask to the manager's DownloadListener and logs it together with
 * the archive path.
 */
package com.meizu.play.quickgame.gamepackage;

import android.util.Log;

class UnzipListenerAdapter extends UnzipTask.UnzipListener {
    final GamePackageManager manager;

    UnzipListenerAdapter(GamePackageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure() {
        // Logs at error level with the archive path, then reports onUnzipFail; no reason is passed
        // on.
        Log.e("GamePackageMananger", "unzip" + manager.destPath + " = is failed");
        manager.listener.onUnzipFail();
    }

    @Override
    public void onSuccess(String gamePath) {
        Log.i("GamePackageMananger", "unzip" + manager.destPath + " = success");
        // gamePath here is the task's destDir, which GamePackageManager sets to its gamePath.
        manager.listener.onUnzipSuccess(gamePath);
    }
}
