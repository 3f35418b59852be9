package com.meizu.statsapp.core.remote;

/**
 * The statistics app key, as given to StatsSdk.init; requests to the statistics server are signed
 * with it.
 */
public class AppCredentials {

    public static String APP_KEY;
}
