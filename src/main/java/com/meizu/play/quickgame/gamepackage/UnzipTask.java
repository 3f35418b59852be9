/*
 * Extracts a zip archive into a folder on a background thread and reports the result on the main
 * thread through an UnzipListener. doInBackground runs unzip, which returns true or false.
 * onPostExecute picks onSuccess with the destination folder or onFailure. Any exception, or an
 * entry name containing a parent-directory step, ends extraction and yields false.
 */
package com.meizu.play.quickgame.gamepackage;

import android.os.AsyncTask;
import android.util.Log;

import com.meizu.play.quickgame.utils.FileUtils2;
import com.meizu.play.quickgame.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压游戏包任务
 */
public class UnzipTask extends AsyncTask {
    /**
     * 源文件地址
     */
    private String zipPath;
    /**
     * 解压路径
     */
    private String destDir;
    private UnzipListener listener;



    /**
     * execute may be called only once per instance, as with any AsyncTask, so every unzip needs a
     * new UnzipTask.
     */
    public UnzipTask(String zipPath, String destDir, UnzipListener listener) {
        super();
        this.zipPath = zipPath;
        this.destDir = destDir;
        this.listener = listener;
    }

    /**
     * 解压
     */
    private boolean unzip() {
        ZipInputStream inZip = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(zipPath);
            inZip = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            String entryName = "";

            while ((zipEntry = inZip.getNextEntry()) != null) {
                Log.i("Unzip: ", "=" + zipEntry);
                // A fresh 4096-byte buffer is allocated for every entry; the same size is used for
                // the output buffer.
                final int buff = 4096;
                byte[] data = new byte[buff];

                entryName = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    // folders are created along with the files they contain
                } else {
                    // refuse entries that would escape the destination directory
                    if (entryName.contains("../") || entryName.contains("..\\")) {
                        inZip.close();
                        return false;
                    }
                    // The entry name is appended directly to destDir, so destDir must end with a
                    // separator. For example, "/data/g/" + "res/a.png" gives "/data/g/res/a.png",
                    // but "/data/g" + "res/a.png" gives "/data/gres/a.png".
                    File file = new File(destDir + entryName);
                    File parentDir = new File(file.getParent());
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    // FileOutputStream below would create the file anyway; an existing file is
                    // truncated and overwritten.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // get the output stream of the file
                    FileOutputStream out = new FileOutputStream(file);
                    int len;
                    BufferedOutputStream bos = new BufferedOutputStream(out, buff);
                    try {
                        // read returns -1 at the end of the current entry, not the whole archive,
                        // so this loop copies exactly one file.
                        while ((len = inZip.read(data, 0, buff)) != -1) {
                            // write (len) byte from buffer at the position 0
                            bos.write(data, 0, len);
                        }
                        bos.flush();
                    } finally {
                        // Closes the file stream even when a read or write throws; the exception
                        // then reaches the outer catch and the method returns false.
                        bos.close();
                    }
                }
            }
            inZip.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils2.closeQuietly(inZip);
            return false;
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The boolean result is boxed to a Boolean, which onPostExecute casts back.
        return unzip();
    }

    @Override
    protected void onPostExecute(Object result) {
        Utils.log("UnzipAsyncTask", "Unzip: result =" + result);
        if ((Boolean) result) {
            // Reports destDir as the game path, that is, the folder the entries were written into.
            listener.onSuccess(destDir);
        } else {
            listener.onFailure();
        }
        super.onPostExecute(result);
    }

    /**
     * An abstract class rather than an interface, so an implementation must extend it, as
     * UnzipListenerAdapter does.
     */
    public static abstract class UnzipListener {

        public abstract void onFailure();

        public abstract void onSuccess(String gamePath);

    }
}
