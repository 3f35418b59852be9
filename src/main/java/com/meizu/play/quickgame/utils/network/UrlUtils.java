package com.meizu.play.quickgame.utils.network;

/**
 * Splits a download URL into the base Retrofit is built on (up to and including the last '/')
 * and the file name after it.
 */
public class UrlUtils {

    public static String getBaseUrl(String url) {
        return url.substring(0, url.lastIndexOf("/") + 1);
    }

    public static String getLastSegment(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
