/*
 * RxJava map step that turns a downloaded ResponseBody into its raw InputStream.
 */
package com.meizu.play.quickgame.callback.download;

import io.reactivex.functions.Function;

import java.io.InputStream;

import okhttp3.ResponseBody;

class ByteStreamMapper implements Function<ResponseBody, InputStream> {
    final DownloadManager2 downloadManager;

    ByteStreamMapper(DownloadManager2 downloadManager) {
        this.downloadManager = downloadManager;
    }

    @Override
    public InputStream apply(ResponseBody responseBody) throws Exception {
        // The stream is read lazily, so the body stays open until whoever reads the stream closes
        // it.
        return responseBody.byteStream();
    }
}
