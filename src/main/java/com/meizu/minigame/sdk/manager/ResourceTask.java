/*
 * Base class for a named operation that turns a source file into a target file. Subclasses
 * implement execute and may override isReady. Static helpers build paths under two fixed
 * subdirectories of the app cache directory for scratch files.
 */
package com.meizu.minigame.sdk.manager;

import android.content.Context;

import java.io.File;

public abstract class ResourceTask {
    protected Context context;
    protected String name;
    protected boolean persistent;

    public ResourceTask(Context context, String name, boolean persistent) {
        this.name = name;
        this.context = context;
        this.persistent = persistent;
    }

    /**
     * mkdirs runs on every call and does nothing when the directory already exists.
     */
    private static File primaryTempDir(Context context) {
        File file = new File(context.getCacheDir(), "temp_resource_1");
        file.mkdirs();
        return file;
    }

    private static File secondaryTempDir(Context context) {
        File file = new File(context.getCacheDir(), "temp_resource_2");
        file.mkdirs();
        return file;
    }

    /**
     * Returns a path only; the directory is created but the file itself is not.
     */
    protected static File primaryTempFile(Context context, String name) {
        return new File(primaryTempDir(context), name);
    }

    protected static File secondaryTempFile(Context context, String name) {
        return new File(secondaryTempDir(context), name);
    }

    /**
     * Failures surface as ResourceException, whose code lets callers tell them apart.
     */
    public abstract void execute(File srcFile, File targetFile) throws ResourceException;

    /**
     * Defaults to true; subclasses may override.
     */
    public boolean isReady() {
        return true;
    }

    public boolean isPersistent() {
        return this.persistent;
    }
}
