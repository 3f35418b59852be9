package com.meizu.play.quickgame.callback.download;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

/**
 * ForwardingSource that counts the bytes passing through and turns the running total into a
 * percentage for the owner's listener.
 */
class ProgressSource extends ForwardingSource {
    long bytesRead = 0;
    final ProgressResponseBody owner;

    ProgressSource(ProgressResponseBody owner, Source delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadSub = super.read(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        bytesRead += bytesReadSub == -1 ? 0 : bytesReadSub;
        // Progress is reported only when a listener exists, data was read and the length is known
        // and positive, which also rules out division by zero. Multiplying before dividing keeps
        // precision: 1,536 of 4,096 bytes gives 153,600 / 4,096 = 37 after truncation.
        if (owner.listener != null && bytesReadSub != -1 && owner.body.contentLength() > 0) {
            owner.listener.onProgress((int) ((bytesRead * 100) / owner.body.contentLength()));
        }
        return bytesReadSub;
    }
}
