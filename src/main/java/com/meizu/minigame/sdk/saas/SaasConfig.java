/*
 * Holds the host's SDK settings: app identity, ad network keys, run ABI, dialog button colors, ad
 * debug flag and an image loader. The Builder collects values, and build copies them into a new
 * config through its setters. initSaasSdk reads the result and SaasSdk keeps it. Fields left unset
 * stay null, zero or false.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.minigame.sdk.saas.Listener.SaasImageLoaderListener;

public class SaasConfig {
    /**
     * 广点通Appkey
     */
    private String gdtAppKey;
    /**
     * 百度AppKey
     */
    private String baiduAppKey;
    /**
     * 头条AppKey
     */
    private String ttAppKey;
    /**
     * onewayAppKey
     */
    private String onewayAppKey;
    /**
     * onewayToken
     */
    private String onewayToken;
    /**
     * app name
     */
    private String appName;
    /**
     * The app id is given to the card manager and the presenter during init, and it is sent as the
     * game center's app id extra.
     */
    private String appId;
    private String appKey;
    /**
     * 运行abi环境
     */
    private int abi;
    /**
     * 正流按钮的颜色值
     */
    private int positiveBtnColor;
    /**
     * 取消按钮的颜色值
     */
    private int negativeBtnColor;
    /**
     * 调试广告
     */
    private boolean debugAd;

    /**
     * 图片加载适配器
     */
    private SaasImageLoaderListener imageLoaderListener;

    /**
     * 64 and 32 pick the engine build directly; any other value, including the default 0, lets
     * GameEngineDownloader detect the runtime.
     */
    public int getAbi() {
        return abi;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getBaiduAppKey() {
        return baiduAppKey;
    }

    /**
     * Copied into the ad loader's debug mode by initSaasSdk.
     */
    public boolean isDebug() {
        return debugAd;
    }

    public String getGdtAppKey() {
        return gdtAppKey;
    }

    /**
     * When not null, initSaasSdk wraps it in an ImageLoaderAdapter for the card SDK and also keeps
     * it on the SaasSdk instance.
     */
    public SaasImageLoaderListener getImageLoaderListener() {
        return imageLoaderListener;
    }

    /**
     * The int holds a color value and stays 0 when the builder never sets it.
     */
    public int getNegativeBtnColor() {
        return negativeBtnColor;
    }

    public String getOnewayAppKey() {
        return onewayAppKey;
    }

    public String getOnewayToken() {
        return onewayToken;
    }

    public int getPositiveBtnColor() {
        return positiveBtnColor;
    }

    public String getTtAppKey() {
        return ttAppKey;
    }

    /**
     * Any int is accepted; only 64 and 32 change the download choice.
     */
    public void setAbi(int abi) {
        this.abi = abi;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBaiduAppKey(String baiduAppKey) {
        this.baiduAppKey = baiduAppKey;
    }

    public void setDebug(boolean debug) {
        debugAd = debug;
    }

    public void setGdtAppKey(String gdtAppKey) {
        this.gdtAppKey = gdtAppKey;
    }

    public void setImageLoaderListener(SaasImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
    }

    public void setNegativeBtnColor(int negativeBtnColor) {
        this.negativeBtnColor = negativeBtnColor;
    }

    public void setOnewayAppKey(String onewayAppKey) {
        this.onewayAppKey = onewayAppKey;
    }

    public void setOnewayToken(String onewayToken) {
        this.onewayToken = onewayToken;
    }

    public void setPositiveBtnColor(int positiveBtnColor) {
        this.positiveBtnColor = positiveBtnColor;
    }

    public void setTtAppKey(String ttAppKey) {
        this.ttAppKey = ttAppKey;
    }

    @Override
    public String toString() {
        // Lists the keys, app identity, abi and debug flag; button colors and the image loader are
        // left out.
        return "SaasConfig{" +
                ", gdtAppKey='" + gdtAppKey + '\'' +
                ", baiduAppKey='" + baiduAppKey + '\'' +
                ", ttAppKey='" + ttAppKey + '\'' +
                ", onewayAppKey='" + onewayAppKey + '\'' +
                ", onewayToken='" + onewayToken + '\'' +
                ", appName='" + appName + '\'' +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", abi='" + abi + '\'' +
                ", debugAd='" + debugAd + '\'' +
                '}';
    }

    /**
     * Every setter stores one value and returns the builder so calls chain. No value is checked,
     * and build can be called again to get another config with the same values.
     */
    public static class Builder {

        /**
         * Ad network keys; each stays null when not set.
         */
        private String gdtAppKey;//广点通appkey
        private String baiduAppKey;//百度AppKey
        private String ttAppKey;//头条AppKey

        private String onewayAppKey;//onewayAppKey
        private String onewayToken;//onewayToken

        /**
         * App identity; appId is the value init passes on to the card SDK.
         */
        private String appName;
        private String appId;
        private String appKey;
        private int abi;
        private int positiveBtnColor;//正流按钮的颜色值
        private int negativeBtnColor;//取消按钮的颜色值
        private boolean isInitAd;
        private boolean debugAd;
        private SaasImageLoaderListener imageLoaderListener;

        /**
         * Pass 64 or 32 to fix the engine build; leave it unset to detect it at download time.
         */
        public Builder abi(int abi) {
            this.abi = abi;
            return this;
        }

        /**
         * After init this is also the app id the game center is opened with.
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder baiduAppKey(String baiduAppKey) {
            this.baiduAppKey = baiduAppKey;
            return this;
        }

        /**
         * Each call makes a new SaasConfig, so later builder changes do not affect configs already
         * built.
         */
        public SaasConfig build() {
            SaasConfig config = new SaasConfig();
            config.setAppName(appName);
            config.setGdtAppKey(gdtAppKey);
            config.setBaiduAppKey(baiduAppKey);
            config.setTtAppKey(ttAppKey);
            config.setOnewayAppKey(onewayAppKey);
            config.setOnewayToken(onewayToken);
            config.setAppId(appId);
            config.setAppKey(appKey);
            config.setPositiveBtnColor(positiveBtnColor);
            config.setNegativeBtnColor(negativeBtnColor);
            config.setAbi(abi);
            config.setDebug(debugAd);
            config.setImageLoaderListener(imageLoaderListener);
            return config;
        }

        /**
         * Turns on the ad loader's debug mode when the config is passed to initSaasSdk.
         */
        public Builder debugAd(boolean debugAd) {
            this.debugAd = debugAd;
            return this;
        }

        public Builder gdtAppKey(String gdtAppKey) {
            this.gdtAppKey = gdtAppKey;
            return this;
        }

        /**
         * Optional; without it the card SDK gets no adapter from init.
         */
        public Builder imageLoader(SaasImageLoaderListener listener) {
            imageLoaderListener = listener;
            return this;
        }

        public Builder isInitAd(boolean isInitAd) {
            this.isInitAd = isInitAd;
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        public Builder negativeBtnColor(int negativeBtnColor) {
            this.negativeBtnColor = negativeBtnColor;
            return this;
        }

        public Builder onewayAppKey(String onewayAppKey) {
            this.onewayAppKey = onewayAppKey;
            return this;
        }

        public Builder onewayToken(String onewayToken) {
            this.onewayToken = onewayToken;
            return this;
        }

        public Builder positiveBtnColor(int positiveBtnColor) {
            this.positiveBtnColor = positiveBtnColor;
            return this;
        }

        public Builder ttAppKey(String ttAppKey) {
            this.ttAppKey = ttAppKey;
            return this;
        }

    }


}
