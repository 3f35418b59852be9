/*
 * Input stream that copies each byte it reads into an output stream, so consuming it also writes a
 * copy, for example to a file. drain reads to the end of the stream, and close shuts both sides.
 */
package com.meizu.minigame.sdk.resource.loader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends InputStream {
    private InputStream input;
    private OutputStream output;

    private boolean closed = false;

    public TeeInputStream(InputStream in, File out)  throws FileNotFoundException {
        this(in, new BufferedOutputStream(new FileOutputStream(out)));
    }

    public TeeInputStream(InputStream in, OutputStream out) {
        input = in;
        output = out;
    }

    @Override
    public int available() throws IOException {
        return input.available();
    }

    /**
     * The output is flushed only after the input is closed, and the closed flag turns repeat calls
     * into no-ops.
     */
    @Override
    public void close() throws IOException {
        if (closed) return;

        input.close();
        output.flush();
        output.close();

        closed = true;

    }

    @Override
    public int read() throws IOException {
        int b = input.read();
        if (b >= 0) output.write(b);
        return  b;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        int n = input.read(buffer, offset, len);

        // Only the n bytes actually read are written. A result of -1 at end of stream, or of 0,
        // writes nothing.
        if (n > 0) output.write(buffer, offset, n);

        return n;
    }

    public void drain() throws IOException {
        byte[] buff = new byte[4 * 1024];
        while (read(buff, 0, buff.length) >= 0)
            ;
    }
}
