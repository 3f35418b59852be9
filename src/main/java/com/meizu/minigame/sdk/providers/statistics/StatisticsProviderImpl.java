/*
 * Implements the statistics service by logging each call and routing events. HashMap-typed events
 * go to StatisticsManager, other Map events go to MzUsageStatsHelper, and track only logs. The
 * constructor sets up StatisticsMessageReceiver only in the main process, so elsewhere its
 * getInstance returns null.
 */
package com.meizu.minigame.sdk.providers.statistics;

import android.app.Application;
import android.util.Log;

import com.meizu.minigame.sdk.common.statistics.MzUsageStatsHelper;
import com.meizu.minigame.sdk.common.statistics.StatisticsManager;
import com.meizu.minigame.sdk.statistics.StatisticsService;
import com.meizu.minigame.sdk.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsProviderImpl implements StatisticsService {

    private boolean initialized = false;

    public StatisticsProviderImpl(Application app){
        Log.d("StatisticsProviderImpl","StatisticsProviderImpl ="+ProcessUtils.isMainProcess(app));
        if(ProcessUtils.isMainProcess(app)){
            StatisticsMessageReceiver.initialize(app);
        }
    }


    /**
     * Nothing is recorded; the arguments are only written to the log.
     */
    @Override
    public void track(String target, String subTarget, String action, Map<String, String> properties) {
        Log.i("StatisticsProviderImpl", "recordCountEvent: appPackage=" + target + ", category=" + subTarget + ", key=" + action + ", params=" + properties);
    }


    /**
     * The overload is chosen by static type: a caller holding a HashMap reaches this method, while
     * one holding a Map<String,String> reaches the next.
     */
    @Override
    public void trackEvent(String eventName, HashMap params) {
        Log.i("StatisticsProviderImpl", "recordRPKPropertyEvent: eventName = " + eventName + ", params = " + params);
        StatisticsManager.getInstance().trackEvent(eventName, params);
    }

    @Override
    public void trackEvent(String eventName, Map<String, String> params) {
        Log.i("StatisticsProviderImpl", "recordPlatformPropertyEvent: eventName = " + eventName + ", params = " + params);
        MzUsageStatsHelper.onEvent(eventName, params);
    }
}
