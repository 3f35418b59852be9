/*
 * Streams entries from a ZipInputStream into a target directory. Each entry's canonical path is
 * checked to stay inside that directory before anything is written. Directory entries are created
 * with mkdirs, and file entries go through extractEntry and writeFile to FileUtils.saveToFile.
 * When a callback is set, it is notified once per written file. closeStream starts true and no
 * method here changes it, so extractAll closes the stream whether it finishes or throws.
 */
package com.meizu.minigame.sdk.manager;

import android.util.Log;

import com.meizu.minigame.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    private ExtractListener callback;
    private boolean closeStream = true;

    protected ZipInputStream zipStream;

    public interface ExtractListener {
        void onExtracted(File file);
    }

    public ZipExtractor(ZipInputStream zipInputStream) {
        this.zipStream = zipInputStream;
    }

    /**
     * Buffers the file stream; FileNotFoundException propagates if the file cannot be opened, and
     * the stream stays open until extractAll closes it.
     */
    public static ZipExtractor open(File file) throws FileNotFoundException {
        return new ZipExtractor(new ZipInputStream(
                new BufferedInputStream(new FileInputStream(file))));
    }

    /**
     * Writes the entry, then reports it to the callback when one is set; a failed write throws
     * before any callback.
     */
    private void saveEntry(InputStream inputStream, File dir, String name) throws IOException {
        File file = writeFile(inputStream, dir, name);
        if (this.callback != null) {
            this.callback.onExtracted(file);
        }
    }

    /**
     * A false result from saveToFile becomes an IOException, which aborts the rest of extractAll.
     */
    protected File writeFile(InputStream inputStream, File dir, String name) throws IOException {
        File file = new File(dir, name);
        if (FileUtils.saveToFile(inputStream, file)) {
            return file;
        }
        throw new IOException("Failed to save file");
    }

    /**
     * Parent directories are created because an entry such as a/b/c.txt may arrive before, or
     * without, an a/b/ directory entry.
     */
    protected void extractEntry(ZipInputStream inputStream, File dir, String name) throws IOException {
        File parentFile = new File(dir, name).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        saveEntry(inputStream, dir, name);
    }

    public void extractAll(File dir) throws IOException, ResourceException {
        try {
            while (true) {
                ZipEntry nextEntry = this.zipStream.getNextEntry();
                if (nextEntry != null) {
                    String name = nextEntry.getName();
                    Log.d("ZipExtractor", "extract: filename=" + name);
                    // Reject entries that would land outside the target directory
                    String rootPath = dir.getCanonicalPath();
                    // Example: with dir /data/x, the name ../y resolves to /data/y and is
                    // rejected. The appended separator also stops a sibling like /data/xy from
                    // passing a bare prefix test.
                    String entryPath = new File(dir, name).getCanonicalPath();
                    if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
                        throw new IOException("Illegal zip entry: " + name);
                    }
                    // The name was validated above, so mkdirs stays inside dir.
                    if (nextEntry.isDirectory()) {
                        new File(dir, name).mkdirs();
                    } else {
                        extractEntry(this.zipStream, dir, name);
                    }
                    // Skips any unread bytes of the current entry so the next getNextEntry starts
                    // at the following header.
                    this.zipStream.closeEntry();
                } else {
                    // A null entry marks the end of the archive.
                    return;
                }
            }
        } finally {
            // Runs on both normal return and exception, so a rejected entry or a write failure
            // still releases the stream.
            if (closeStream) {
                FileUtils.closeQuietly(this.zipStream);
            }
        }
    }
}
