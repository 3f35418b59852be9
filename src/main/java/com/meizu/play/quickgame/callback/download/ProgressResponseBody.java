/*
 * ResponseBody wrapper that reports read progress to a DownloadListener. Length and type come
 * straight from the wrapped body. source() wraps the wrapped body's source in a ProgressSource
 * once and caches the buffered result.
 */
package com.meizu.play.quickgame.callback.download;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {

    ResponseBody body;
    DownloadListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Because the result is cached, repeated source() calls share one stream and one byte
        // counter, so no bytes are counted twice.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }
}
