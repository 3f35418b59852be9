// Stand-in for the statistics SDK's entry point: each event is written to the log in place of the statistics server.
package com.meizu.statsapp.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.meizu.statsapp.core.remote.AppCredentials;
import com.meizu.statsapp.core.remote.event.EventFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the entry point of the usage statistics SDK: every event is built as the SDK's own
 * event object and written to the log in place of the statistics server, which is not in reach.
 */
public class StatsSdk {

    private static final String TAG = "StatsSdk";

    private static volatile StatsSdk instance;

    private final Context context;

    /**
     * Start time of each running page, in milliseconds.
     */
    private final Map<String, Long> pageStarts = new HashMap<>();

    private StatsSdk(Application application) {
        this.context = application.getApplicationContext();
    }

    /**
     * A later call replaces the earlier instance, so the last key given is the one used.
     */
    public static void init(Application application, StatsType type, String appKey) {
        instance = new StatsSdk(application);
        AppCredentials.APP_KEY = appKey;
        Log.i(TAG, "init type =" + type + " appKey =" + appKey);
    }

    /**
     * Null until init has run.
     */
    public static StatsSdk getInstance() {
        return instance;
    }

    public void onEventLib(String eventName, String pageName, Map<String, String> properties, String pkgName) {
        Log.i(TAG, "event pkg =" + pkgName + " " + EventFactory.createActionEvent(context, eventName, pageName, properties).toParams());
    }

    public synchronized void onPageStart(String pageName) {
        pageStarts.put(pageName, System.currentTimeMillis());
    }

    /**
     * Milliseconds since onPageStart of this page, 0 when it was not started.
     */
    public synchronized long getPageDuration(String pageName) {
        Long start = pageStarts.get(pageName);
        return start == null ? 0 : System.currentTimeMillis() - start;
    }

    public synchronized void onPageStop(String pageName) {
        Long start = pageStarts.remove(pageName);
        String launch = start == null ? null : String.valueOf(start);
        Log.i(TAG, "page " + EventFactory.createPageEvent(context, pageName, launch, String.valueOf(System.currentTimeMillis())).toParams());
    }
}
