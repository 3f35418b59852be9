/*
 * Copies an incoming rpk stream into a temporary file in the cache directory, then moves it to the
 * app's archive location and wraps it as a LocalPackage. The stream passes through a
 * ProgressInputStream and a TeeInputStream, which writes each byte to the temp file as it is read.
 * Any IOException deletes the temp file and is rethrown as ResourceException code 101.
 */
package com.meizu.minigame.sdk.resource.loader;

import android.content.Context;

import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.LocalPackage;
import com.meizu.minigame.sdk.manager.ResourceException;
import com.meizu.minigame.sdk.manager.ResourceTask;
import com.meizu.minigame.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class RpkLoader {
    public static ResourceTask loadPackage(Context context, String appId, int versionCode,
                                           long size, InputStream inputStream,
                                           boolean persistent, Gate gate) throws ResourceException {
        ProgressInputStream progressInput = null;
        TeeInputStream teeInput = null;
        File tempFile = null;
        ZipInputStream packageInput = null;

        try {
            // An appId shorter than three characters makes createTempFile throw
            // IllegalArgumentException, which this catch does not handle.
            tempFile = File.createTempFile(appId, "rpk", context.getCacheDir());
            progressInput = new ProgressInputStream(inputStream);
            teeInput = new TeeInputStream(progressInput, tempFile);
            packageInput = new ZipInputStream(new BufferedInputStream(teeInput));

            teeInput.drain();

            // Closing the tee flushes and closes the temp file output before the rename.
            FileUtils.closeQuietly(teeInput, packageInput, progressInput);

            File rpkFile = AppRecord.getArchiveFile(context, appId);
            if (!tempFile.renameTo(rpkFile)) {
                throw new IOException("Fail to move " + tempFile + " to " + rpkFile);
            }
            return new LocalPackage(context, appId, rpkFile, persistent);

        } catch (IOException e) {
            FileUtils.closeQuietly(teeInput, packageInput, progressInput);
            if (tempFile != null) {
                tempFile.delete();
            }
            throw new ResourceException(101,
                    "Fail to read stream",
                    e);
        }
    }

}
