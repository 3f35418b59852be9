/*
 * Static file helpers for reading, writing, copying, moving, deleting, listing and sizing. Most
 * methods catch I/O failures and return false, -1, 0 or an empty array; only readString and
 * readFileBytes propagate IOException. The delete paths write a message into the shared static
 * lastError on failure and never clear it, so it describes only the most recent failure. copyFile
 * and moveFile both stream through saveToFile, which replaces the destination and syncs it to
 * disk.
 */
package com.meizu.play.quickgame.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class FileUtils2 {
    /**
     * Set only by the deleteFile and deleteDirectory failure paths.
     */
    public static String lastError = "error";

    public static String readString(String path, String charset) throws IOException {
        // The whole file is held in memory; an unknown charset name makes Charset.forName throw an
        // unchecked exception.
        return new String(readFileBytes(path), Charset.forName(charset));
    }

    public static byte[] readFileBytes(String path) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
            // The file length is only a size hint: a zero length, as for an empty file, falls back
            // to the default buffer in readAllBytes.
            return readAllBytes(fileInputStream, (int) new File(path).length(), true);
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1. The stream is closed only when
     * closeStream is true, and close errors are ignored.
     */
    public static byte[] readAllBytes(InputStream inputStream, int bufferInitSize, boolean closeStream) throws IOException {
        try {
            ByteArrayOutputStream outputStream = (bufferInitSize > 0) ? new ByteArrayOutputStream(bufferInitSize)
                    : new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return outputStream.toByteArray();
        } finally {
            if (closeStream && inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns true for any existing path, even a regular file. mkdirs also creates missing
     * parents, while mkdir fails when the parent is absent.
     */
    public static boolean createDirectory(String path, boolean autoCreateParent) {
        boolean result = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                Utils.log("FileUtils", "mkdir dir exist");
                return true;
            }
            if (autoCreateParent) {
                result = file.mkdirs();
            } else {
                result = file.mkdir();
            }
            Utils.log("FileUtils", "mkdir, dir = " + path + " result =" + result);
        } catch (Exception e) {
            Log.e("FileUtils", "Fail to mkdirs, e");
        }
        return result;
    }

    /**
     * Same as createDirectory with autoCreateParent false, without the "exists" log.
     */
    public static boolean createSingleDirectory(String path) {
        boolean result = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
            result = file.mkdir();
            Utils.log("FileUtils", "mkdir, dir = " + path + " result =" + result);
        } catch (Exception e) {
            Log.e("FileUtils", "Fail to mkdirs, e");
        }
        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException t) {
                Log.e("FileUtils", "Fail to closeQuietly", t);
            }
        }
    }

    public static boolean ensureDirectory(File dir) {
        if (!dir.exists()) {
            // mkdirs returns false if the directory already exists, so the second exists check
            // accepts one that appeared in the meantime. An existing non-directory gives false.
            if (dir.mkdirs() || dir.exists()) {
                return true;
            }
        } else if (dir.isDirectory()) {
            return true;
        }
        return false;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * A failure to open the source is logged and gives false; saveToFile reports its own write
     * failures through its return value.
     */
    public static boolean copyFile(File srcFile, File destFile) {
        boolean result = false;
        try {
            InputStream in = new FileInputStream(srcFile);
            try {
                result = saveToFile(in, destFile);
            } finally {
                in.close();
            }
        } catch (IOException t) {
            Log.e("FileUtils", "Fail to copyFile, srcFile=" + srcFile + ", destFile=" + destFile, t);
        }
        Utils.log("FileUtils", "copyFile, result " + result);
        return result;
    }

    // Copies the source to the destination, then deletes the source only if the copy succeeded
    public static boolean moveFile(File srcFile, File destFile) {
        boolean result = false;
        try {
            InputStream in = new FileInputStream(srcFile);
            try {
                result = saveToFile(in, destFile);
            } finally {
                in.close();
            }
        } catch (IOException t) {
            Log.e("FileUtils", "Fail to copyFile, srcFile=" + srcFile + ", destFile=" + destFile, t);
        }
        if (result) {
            // The result of the delete is ignored, so a source that cannot be removed still yields
            // true.
            srcFile.delete();
        }
        return result;
    }

    /**
     * An existing destination is deleted first, and if that fails nothing is written. The input
     * stream is not closed here; the caller owns it. If flush or close throws in the finally
     * block, that exception replaces the pending true and is caught below, giving false; a failed
     * sync alone is ignored.
     */
    public static boolean saveToFile(InputStream is, File destFile) {
        try {
            if (destFile.exists()) {
                if (!destFile.delete()) {
                    return false;
                }
            }
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
                return true;
            } finally {
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();
            }
        } catch (IOException t) {
            Log.e("FileUtils", "Fail to saveToFile, destFile=" + destFile, t);
        }
        return false;
    }

    /**
     * Empty or null paths give false before the filesystem is touched; otherwise the result is
     * whatever File.renameTo reports.
     */
    public static boolean renameFile(String oldFilePath, String newFilePath) {
        if (TextUtils.isEmpty(oldFilePath)) {
            return false;
        }

        if (TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);
        return oldFile.renameTo(newFile);
    }


    /**
     * A null array returns false before any file is opened. Existing content is overwritten, and
     * no sync is done, unlike saveToFile.
     */
    public static boolean writeBytesToFile(byte[] value, File destFile) {
        FileOutputStream out = null;
        try {
            if (value == null) {
                return false;
            }
            out = new FileOutputStream(destFile);
            out.write(value);
            return true;
        } catch (FileNotFoundException t) {
            Log.e("FileUtils", "Fail to saveToFile, destFile=" + destFile, t);
        } catch (IOException t) {
            Log.e("FileUtils", "Fail to saveToFile, destFile=" + destFile, t);
        } finally {
            closeQuietly(out);
        }
        return false;
    }


    public static boolean deleteFile(String srcFilePath) {
        File file = new File(srcFilePath);
        boolean flag = false;
        // Only existing regular files are deleted; a directory path takes the "not exist" branch
        // and sets that lastError.
        if (file.exists() && !file.isDirectory()) {
            try {
                flag = file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                lastError = "rm file fail e=" + e;
            }
        } else {
            Utils.log("FileUtils", "删除失败：" + file + "不存在！");
            lastError = "rm fail！file is not exist！";
        }
        return flag;
    }

    /**
     * recursive must not be null, because unboxing a null Boolean throws NullPointerException. A
     * trailing separator is appended, which File normalizes away.
     */
    public static boolean deleteDirectory(String srcPath, Boolean recursive) {
        boolean result = false;
        String dataPath = srcPath;
        if (!dataPath.endsWith(File.separator)) {
            dataPath += File.separator;
        }
        File dataFile = new File(dataPath);
        if (dataFile.exists() && dataFile.isDirectory()) {
            if (recursive) {
                // deleteContents reports only the last delete attempt; an empty directory counts
                // as emptied.
                if (deleteContents(dataFile)) {
                    // The second, non-recursive call removes the now-empty directory itself.
                    result = deleteDirectory(dataPath, false);
                } else {
                    lastError = "rmdir_fail";
                }
            } else {
                if (dataFile.delete()) {
                    result = true;
                    Utils.log("FileUtils", "删除目录" + dataPath + "成功！");
                } else {
                    Utils.log("FileUtils", "删除目录" + dataFile + "失败！");
                    lastError = "rmdir fail";
                }
            }
        } else {
            Utils.log("FileUtils", "删除目录失败：" + dataPath + "不存在！");
            lastError = "rmdir fail！dir is not exist！";
        }
        return result;
    }

    // Returns the result of the last delete attempt; true when there was nothing to delete
    private static boolean deleteContents(File dir) {
        // listFiles returns null for a non-directory or an I/O error, and in that case the method
        // returns true.
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File file : files) {
                // Children are emptied first, and the nested success values are discarded. For a
                // plain file the recursive call finds no listing and does nothing.
                if (file.isDirectory()) {
                    deleteContents(file);
                } else {
                    if (!file.exists()) {
                        continue;
                    } else {
                        deleteContents(file);
                    }
                }
                try {
                    // Each delete overwrites success: if the first of two files fails and the
                    // second succeeds, the method returns true.
                    success = file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    /**
     * Returns each child's path, built from the directory path plus the name, in the order
     * listFiles gives. A missing path or a non-directory gives an empty array.
     */
    public static String[] listFilePaths(String dirPath) {
        String[] fileArr = new String[0];
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Utils.log("FileUtils", "readDir失败：" + dirFile + "不存在或不是目录");
            return fileArr;
        }
        File[] files = dirFile.listFiles();
        fileArr = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            String filePath = files[i].getPath();
            Utils.log("FileUtils", "filePath =" + filePath);
            fileArr[i] = filePath;
        }
        return fileArr;
    }

    /**
     * Returns -1 for a missing path and sums directories recursively. An exception leaves
     * blockSize at 0, because the assignment never completes.
     */
    public static long getFileSize(String filePath) {
        File f = new File(filePath);
        if (f.exists() == false) {
            return -1;
        }
        long blockSize = 0;
        try {
            if (f.isDirectory()) {
                blockSize = FileUtils2.getDirectorySize(f);
            } else {
                blockSize = FileUtils2.getSingleFileSize(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("获取文件大小", "获取失败!");
        }
        Utils.log("FileUtils", "获取文件大小 blockSize="+blockSize);
        return blockSize;
    }


    private static long getSingleFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                // For a freshly opened FileInputStream, available reports the bytes remaining,
                // which is the file length as an int.
                size = fis.available();
            } finally {
                closeQuietly(fis);
            }
        } else {
            // When the file is missing, an empty file is created at that path and 0 is returned.
            file.createNewFile();
            android.util.Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    private static long getDirectorySize(File f) throws Exception {
        long size = 0;
        // A null listing throws here, and getFileSize turns that into a result of 0.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + FileUtils2.getDirectorySize(flist[i]);
            } else {
                size = size + FileUtils2.getSingleFileSize(flist[i]);
            }
        }
        return size;
    }
}
