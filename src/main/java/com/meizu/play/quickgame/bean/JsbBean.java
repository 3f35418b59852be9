package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

/**
 * The engine library the server offers: its version and where to download it.
 */
public class JsbBean extends DataSupportBase {
    private int versionCode;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "JsbBean{" +
                "versionCode=" + versionCode +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
