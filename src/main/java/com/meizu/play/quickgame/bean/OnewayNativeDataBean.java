/*
 * Models an ad response as an envelope of status fields (success, errorCode, message, timeLag)
 * around one DataBean payload. DataBean holds the ad's app details, click and deep-link settings,
 * timing values and rating. It also holds a TrackingEventsBean of string lists grouped under event
 * names, and a list of ImagesBean entries. Every level is a mutable bean with plain getters and
 * setters. A caller reads the envelope first, then walks into data, trackingEvents and images, any
 * of which is null when never set.
 */
package com.meizu.play.quickgame.bean;

import com.meizu.play.quickgame.net.entity.DataSupportBase;

import java.util.List;

/**
 * ClassName:OnewayNativeDataBean
 * Description:oneway广告数据实体
 */

public class OnewayNativeDataBean extends DataSupportBase {

    /**
     * The single payload object. It is null when unset, so callers must check it before walking
     * into it.
     */
    private DataBean data;
    /**
     * errorCode, success and timeLag are primitives, so missing values read as 0 or false. A false
     * success on its own cannot tell a reported failure from a field that was never filled.
     */
    private int errorCode;
    private String message;
    private boolean success;
    private int timeLag;

    public DataBean getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTimeLag() {
        return timeLag;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeLag(int timeLag) {
        this.timeLag = timeLag;
    }

    @Override
    public String toString() {
        // data is appended through its toString. DataBean does not override toString, so the
        // output shows only its class name and hash code, not the ad fields.
        return "OnewayNativeDataBean{" +
                "data=" + data +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", timeLag=" + timeLag +
                '}';
    }

    /**
     * The ad payload. All fields are plain values or nested beans stored as set, with no
     * cross-field checks, for example between clickUrl and deeplink or between downloadType and
     * interactionType.
     */
    public static class DataBean {

        private String appIcon;
        private String appName;
        private String appStoreId;
        /**
         * autoLanding and ignoreCMacro default to false when unset. The int fields around them
         * default to 0 and are returned as stored, with no unit conversion.
         */
        private boolean autoLanding;
        private int campaignId;
        private int clickMode;
        private String clickUrl;
        private String deeplink;
        private int downloadType;
        private int expirationTime;
        private boolean ignoreCMacro;
        private int interactionType;
        /**
         * rating and ratingCount are stored independently; neither is derived from or checked
         * against the other. An unset rating reads as 0.0.
         */
        private double rating;
        private int ratingCount;
        private String sessionId;
        private int skipSeconds;
        private String title;
        /**
         * The nested bean and the images list are null until set, and images may also arrive as an
         * empty list.
         */
        private TrackingEventsBean trackingEvents;
        private List<ImagesBean> images;

        public String getAppIcon() {
            return appIcon;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppStoreId() {
            return appStoreId;
        }

        public int getCampaignId() {
            return campaignId;
        }

        public int getClickMode() {
            return clickMode;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public int getExpirationTime() {
            return expirationTime;
        }

        /**
         * Returns the held list, not a copy, so edits made through it change this bean.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public double getRating() {
            return rating;
        }

        public int getRatingCount() {
            return ratingCount;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getSkipSeconds() {
            return skipSeconds;
        }

        public String getTitle() {
            return title;
        }

        /**
         * May return null, so callers must check it before asking for any event list.
         */
        public TrackingEventsBean getTrackingEvents() {
            return trackingEvents;
        }

        public boolean isAutoLanding() {
            return autoLanding;
        }

        public boolean isIgnoreCMacro() {
            return ignoreCMacro;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppStoreId(String appStoreId) {
            this.appStoreId = appStoreId;
        }

        public void setAutoLanding(boolean autoLanding) {
            this.autoLanding = autoLanding;
        }

        public void setCampaignId(int campaignId) {
            this.campaignId = campaignId;
        }

        public void setClickMode(int clickMode) {
            this.clickMode = clickMode;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        public void setDownloadType(int downloadType) {
            this.downloadType = downloadType;
        }

        public void setExpirationTime(int expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setIgnoreCMacro(boolean ignoreCMacro) {
            this.ignoreCMacro = ignoreCMacro;
        }

        /**
         * Stores the caller's list reference as is, with no copy or filtering.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setInteractionType(int interactionType) {
            this.interactionType = interactionType;
        }

        public void setRating(double rating) {
            this.rating = rating;
        }

        public void setRatingCount(int ratingCount) {
            this.ratingCount = ratingCount;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSkipSeconds(int skipSeconds) {
            this.skipSeconds = skipSeconds;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrackingEvents(TrackingEventsBean trackingEvents) {
            this.trackingEvents = trackingEvents;
        }

        /**
         * Groups string lists under event names. Each getter returns its list reference or null,
         * and nothing here deduplicates or reorders the entries.
         */
        public static class TrackingEventsBean {
            private List<String> activeOpen;
            private List<String> apkDownloadError;
            private List<String> apkDownloadFinish;
            private List<String> apkDownloadStart;
            private List<String> click;
            private List<String> close;
            private List<String> dp;
            private List<String> dpFail;
            private List<String> packageAdded;
            private List<String> show;

            public List<String> getActiveOpen() {
                return activeOpen;
            }

            public List<String> getApkDownloadError() {
                return apkDownloadError;
            }

            public List<String> getApkDownloadFinish() {
                return apkDownloadFinish;
            }

            public List<String> getApkDownloadStart() {
                return apkDownloadStart;
            }

            public List<String> getClick() {
                return click;
            }

            public List<String> getClose() {
                return close;
            }

            public List<String> getDp() {
                return dp;
            }

            public List<String> getDpFail() {
                return dpFail;
            }

            public List<String> getPackageAdded() {
                return packageAdded;
            }

            public List<String> getShow() {
                return show;
            }

            public void setActiveOpen(List<String> activeOpen) {
                this.activeOpen = activeOpen;
            }

            public void setApkDownloadError(List<String> apkDownloadError) {
                this.apkDownloadError = apkDownloadError;
            }

            public void setApkDownloadFinish(List<String> apkDownloadFinish) {
                this.apkDownloadFinish = apkDownloadFinish;
            }

            public void setApkDownloadStart(List<String> apkDownloadStart) {
                this.apkDownloadStart = apkDownloadStart;
            }

            public void setClick(List<String> click) {
                this.click = click;
            }

            public void setClose(List<String> close) {
                this.close = close;
            }

            public void setDp(List<String> dp) {
                this.dp = dp;
            }

            public void setDpFail(List<String> dpFail) {
                this.dpFail = dpFail;
            }

            public void setPackageAdded(List<String> packageAdded) {
                this.packageAdded = packageAdded;
            }

            public void setShow(List<String> show) {
                this.show = show;
            }
        }

        /**
         * One image entry: url as a String, plus h and w as plain ints stored as given, each 0
         * when unset.
         */
        public static class ImagesBean {

            private int h;
            private String url;
            private int w;

            public int getH() {
                return h;
            }

            public String getUrl() {
                return url;
            }

            public int getW() {
                return w;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setW(int w) {
                this.w = w;
            }
        }
    }
}
