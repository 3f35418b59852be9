/*
 * Holds the description of one quick game as read from JSON: package, name, versions, icon, paths,
 * URL, orientation, design size, launch mode and flags. Gson fills the fields by reflection, so
 * each field name, or its @SerializedName key, must match the JSON key. The plain getters and
 * setters do nothing beyond reading and writing fields, except getOrientation, which supplies a
 * default. Serializable lets a whole instance be passed as one value.
 */
package com.meizu.play.quickgame.bean;

import com.google.gson.annotations.SerializedName;
import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.io.Serializable;

public class QuickGameBean extends DataSupportBase implements Serializable {

    /**
     * "package" is a Java reserved word and cannot be a field name, so the JSON key is mapped onto
     * packageName here.
     */
    @SerializedName("package")
    private String packageName;
    private String name;
    private String versionName;
    /**
     * versionCode is numeric while versionName is text, so order comparisons should use
     * versionCode.
     */
    private int versionCode;
    /**
     * minPlatformVersion is a String, but platformVersion below is an int, so comparing the two
     * needs a conversion first.
     */
    private String minPlatformVersion;
    private String icon;
    private String path;
    private String url;
    private String orientation;
    private boolean debug;
    /**
     * designWidth and designHeight stay 0 when the JSON omits them, since ints have no null.
     */
    private int designWidth;
    private int designHeight;
    private String launchMode;
    private boolean screenScale;
    private int platformVersion;

    public int getDesignHeight() {
        return designHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public String getIcon() {
        return icon;
    }

    public String getLaunchMode() {
        return launchMode;
    }

    public String getMinPlatformVersion() {
        return minPlatformVersion;
    }

    public String getName() {
        return name;
    }

    public String getOrientation() {
        // A missing orientation reads as "portrait". For example, with JSON that has no
        // "orientation" key, this returns "portrait", while toString still prints
        // orientation='null' because it reads the raw field.
        if (orientation == null) {
            return "portrait";
        }
        return orientation;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public int getPlatformVersion() {
        return platformVersion;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isScreenScale() {
        return screenScale;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDesignHeight(int designHeight) {
        this.designHeight = designHeight;
    }

    public void setDesignWidth(int designWidth) {
        this.designWidth = designWidth;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLaunchMode(String launchMode) {
        this.launchMode = launchMode;
    }

    public void setMinPlatformVersion(String minPlatformVersion) {
        this.minPlatformVersion = minPlatformVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlatformVersion(int platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setScreenScale(boolean screenScale) {
        this.screenScale = screenScale;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Lists every field for logging; screenScale is quoted like a string even though it is a
     * boolean.
     */
    @Override
    public String toString() {
        return "QuickGameBean{" +
                "packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", minPlatformVersion='" + minPlatformVersion + '\'' +
                ", icon='" + icon + '\'' +
                ", path='" + path + '\'' +
                ", orientation='" + orientation + '\'' +
                ", debug=" + debug +
                ", platformVersion=" + platformVersion +
                ", designWidth=" + designWidth +
                ", designHeight=" + designHeight +
                ", launchMode='" + launchMode + '\'' +
                ", screenScale='" + screenScale+ '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
