package com.meizu.minigame.sdk.app;

import com.meizu.minigame.sdk.utils.PinyinParser;

import java.io.File;
import java.util.Comparator;

public class AppInfo {
    private String name;
    private String iconPath;
    private String path;
    private File file;
    /**
     * Uppercase first letter of the name's spelling, computed once in the constructor and never
     * changed afterwards.
     */
    private String initial;
    private int status;
    private String signature;
    private int versionCode;
    private String sizeText;

    /**
     * Copies the runtime model's fields, so the model passed in must be non-null.
     */
    public AppInfo(com.meizu.minigame.sdk.runtime.model.AppInfo appInfo, int status) {
        this(appInfo.getName(), appInfo.getIconPath(),
                appInfo.getPath(), appInfo.getVersionCode(), status, appInfo.getSignature());
    }

    public AppInfo(String name, String iconPath, String path, int versionCode,
                   int status, String signature) {
        this.name = name;
        // The spelling returned for name must be non-empty, or substring throws.
        this.initial = PinyinParser.getInstance().getSpelling(name)
                .substring(0, 1).toUpperCase();
        this.iconPath = iconPath;
        this.path = path;
        this.versionCode = versionCode;
        this.status = status;
        this.signature = signature;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    void setFile(File file) {
        this.file = file;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return file;
    }

    public String getInitial() {
        return initial;
    }

    public int getStatus() {
        return status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Orders by initial with "#" before every other initial and "@" after every other one; for
     * example "B", "@", "#", "A" sort to "#", "A", "B", "@".
     */
    public static class InitialComparator implements Comparator<AppInfo> {
        @Override
        public int compare(AppInfo first, AppInfo second) {
            // Equal initials, "#" and "@" included, compare equal.
            if (first.initial.equals(second.initial)) {
                return 0;
            }
            // Reached only when the initials differ, so "@" on the left or "#" on the right places
            // the left entry later.
            if ("@".equals(first.initial) || "#".equals(second.initial)) {
                return 1;
            }
            if ("#".equals(first.initial) || "@".equals(second.initial)) {
                return -1;
            }
            return first.initial.compareTo(second.initial);
        }
    }
}
