/*
 * Holds one process-wide Application in a static field; getApplication returns null until
 * setApplication has been called.
 */
package com.meizu.minigame.sdk.util;

import android.app.Application;

public class AppHolder {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        AppHolder.application = application;
    }
}
