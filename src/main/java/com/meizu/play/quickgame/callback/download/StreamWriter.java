package com.meizu.play.quickgame.callback.download;

import e.a.d.f_2;

import java.io.InputStream;

class StreamWriter implements f_2<InputStream> {

    final DownloadManager2 downloadManager;
    final String path;
    StreamWriter(DownloadManager2 downloadManager, String path) {
        this.downloadManager = downloadManager;
        this.path = path;
    }

    @Override
    public void accept(InputStream inputStream) throws Exception {
        downloadManager.writeToFile(inputStream,path);
}
}
