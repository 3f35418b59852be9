package com.meizu.minigame.sdk.manager;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Installs a package file that is already on the device by unpacking it into the target folder.
 * A package that is not persistent is deleted once unpacked.
 */
public class LocalPackage extends ResourceTask {
    private final File packageFile;

    public LocalPackage(Context context, String name, File packageFile, boolean persistent) {
        super(context, name, persistent);
        this.packageFile = packageFile;
    }

    /**
     * Unpacks the package file given at construction; srcFile names the same archive.
     */
    @Override
    public void execute(File srcFile, File targetFile) throws ResourceException {
        try {
            ZipExtractor.open(packageFile).extractAll(targetFile);
        } catch (IOException e) {
            throw new ResourceException(101, "Fail to unpack " + packageFile, e);
        }
        if (!isPersistent()) {
            packageFile.delete();
        }
    }
}
