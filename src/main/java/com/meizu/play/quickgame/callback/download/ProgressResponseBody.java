package com.meizu.play.quickgame.callback.download;

import f.I;
import f.l;
import f.u;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {

    ResponseBody body;
    DownloadListener listener;
    private l bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private I wrapSource(I source) {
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
    public l source() {
        if (bufferedSource == null) {
            bufferedSource = u.a(wrapSource(body.source()));
        }
        return bufferedSource;
    }
}
