package com.meizu.minigame.sdk.platform.distribution;

/**
 * One game package as the platform hands it out: name, version and content hash.
 */
public class Distribution {
    private final String packageName;
    private final int versionCode;
    private final String hash;

    public Distribution(String packageName, int versionCode, String hash) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.hash = hash;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
