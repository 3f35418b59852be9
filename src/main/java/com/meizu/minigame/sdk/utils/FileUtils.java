package com.meizu.minigame.sdk.utils;

import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.util.FileSizeFormatter;
import com.meizu.play.quickgame.utils.FileUtils2;

import java.io.Closeable;
import java.io.File;

/**
 * The runtime's file helpers. copyFile, saveToFile and closeQuietly(Closeable) are FileUtils2's.
 */
public class FileUtils extends FileUtils2 {

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    /**
     * True when the directory exists afterwards.
     */
    public static boolean mkdirs(File dir) {
        return ensureDirectory(dir);
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean rmRF(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                rmRF(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Bytes used by a file or a directory tree; 0 when it does not exist.
     */
    public static long getDiskUsage(File file) {
        return Math.max(0, getFileSize(file.getPath()));
    }

    public static String formatFileSize(long size) {
        return FileSizeFormatter.formatFileSize(GameRuntime.getInstance().getContext(), size);
    }
}
