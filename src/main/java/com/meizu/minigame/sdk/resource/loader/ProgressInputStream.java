/*
 * Input stream wrapper that forwards every read to the source and counts the bytes returned in
 * totalBytes. When a progress listener is set, it is notified as the count grows. Close is
 * idempotent through the closed flag, so the source is closed at most once.
 */
package com.meizu.minigame.sdk.resource.loader;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {
    private InputStream source;
    private ProgressListener listener;
    private boolean closed = false;

    private long totalBytes;
    private long lastReported;

    public ProgressInputStream(InputStream inputStream) {
        this.source = inputStream;
    }

    /**
     * Positive reads report only after at least 4096 new bytes, so reads of 1000 bytes report at
     * 5000 and not at 4000. End of stream (-1) or a zero-byte read reports the current total when
     * a listener is set.
     */
    private void reportProgress(int n) {
        if (n > 0)
            totalBytes += n;

        if (listener == null || (n > 0 && (totalBytes - lastReported < 4096))) return;

        listener.onProgress(lastReported = totalBytes);
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        if (closed) return;

        source.close();
        closed = true;
    }

    @Override
    public int read() throws IOException {
        int result = source.read();
        reportProgress(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buff, int off, int len) throws IOException {
        int result = source.read(buff, off, len);
        reportProgress(result);
        return result;
    }

    public interface ProgressListener {
        void onProgress(long loadedBytes);
    }
}
