/*
 * An immutable request whose only constructor is private, so Builder is the only way to make one.
 * The builder sets just deepLink and sourceChannel. packageName, url, path and launchEntry
 * therefore stay null, and versionCode stays 0, on every request it builds.
 */
package com.meizu.flyme.quickcardsdk.models;

/**
 * A request to open a game: a deep link, or a package with its url, path, entry and version.
 * Built once through Builder and read by QuickAppLauncher.
 */
public class QuickAppRequest {

    private String deepLink;
    private String sourceChannel;
    private String packageName;
    private String url;
    private String path;
    private String launchEntry;
    /**
     * Nothing in this class assigns it, so a built request always reports 0.
     */
    private int versionCode;

    private QuickAppRequest() {
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getLaunchEntry() {
        return launchEntry;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public static class Builder {
        private String deepLink;
        private String sourceChannel;

        public Builder deepLink(String deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public Builder sourceChannel(String sourceChannel) {
            this.sourceChannel = sourceChannel;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so one builder can
         * produce several requests that don't share state.
         */
        public QuickAppRequest build() {
            QuickAppRequest request = new QuickAppRequest();
            request.deepLink = deepLink;
            request.sourceChannel = sourceChannel;
            return request;
        }
    }
}
