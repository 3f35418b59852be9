/*
 * OkHttp interceptor that lets the request go on unchanged and then swaps the response's body for
 * a ProgressResponseBody holding the listener.
 */
package com.meizu.play.quickgame.callback.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body so the listener hears the download's progress.
 */
class ProgressInterceptor implements Interceptor {
    private final DownloadListener listener;

    ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // newBuilder keeps the status and headers; only the body changes.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
