/*
 * Mutable holder for application details filled through setters after default construction. Every
 * field starts null or false until set. setTag returns this instance typed as BaseEvent, so a
 * chain starting with setTag needs a cast before it can reach the other setters, which return void
 * anyway.
 */
package com.meizu.play.quickgame.event;

public class AppInfoEvent extends BaseEvent {

    private String appId;
    private String appName;
    private String icon;
    private String version;
    private String path;
    /**
     * sign is stored exactly as given; nothing here checks or computes it.
     */
    private String sign;
    private boolean debug;

    @Override
    public BaseEvent setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDebug() {
        return debug;
    }


}
