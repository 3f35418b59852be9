/*
 * doOnNext step of DownloadManager2.download that writes each emitted InputStream to one fixed
 * path.
 */
package com.meizu.play.quickgame.callback.download;

import io.reactivex.functions.Consumer;

import java.io.InputStream;

class StreamWriter implements Consumer<InputStream> {

    final DownloadManager2 downloadManager;
    final String path;
    StreamWriter(DownloadManager2 downloadManager, String path) {
        this.downloadManager = downloadManager;
        this.path = path;
    }

    @Override
    public void accept(InputStream inputStream) throws Exception {
        // Runs on the computation scheduler; writeToFile reports I/O errors to the listener
        // instead of throwing them.
        downloadManager.writeToFile(inputStream,path);
}
}
