/*
 * Turns received messages into usage-statistics calls on MzUsageStatsHelper. It is a singleton,
 * and initialize must run before use, because getInstance returns null until then and never
 * creates it. Code 300 reports a named event and 301 starts timing the common rpk page. Code 302
 * closes that timing by adding the package version and the elapsed duration to the properties,
 * reporting them, and stopping the page.
 */
package com.meizu.minigame.sdk.providers.statistics;

import android.app.Application;
import android.os.Message;

import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.app.AppManager;
import com.meizu.minigame.sdk.common.messenger.MessageListener;
import com.meizu.minigame.sdk.common.statistics.MzUsageStatsHelper;
import com.meizu.minigame.sdk.runtime.GameRuntime;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsMessageReceiver implements MessageListener {

    private static volatile StatisticsMessageReceiver instance;

    private StatisticsMessageReceiver(Application app) {
        MzUsageStatsHelper.init(app);
    }

    public static StatisticsMessageReceiver getInstance() {
        return instance;
    }
    public static void initialize(Application app) {
        if (null == instance) {
            synchronized (StatisticsMessageReceiver.class) {
                if (null == instance) {
                    instance = new StatisticsMessageReceiver(app);
                }
            }
        }
    }

    private void reportEvent(String eventName, Map map) {
        // Events are sent under the SDK package name with no page.
        MzUsageStatsHelper.onEventLib(eventName, null, map, "com.meizu.minigame.sdk");
    }

    @Override
    public void onReceiveMessage(Message msg) {
        if(msg==null){
            return;
        }
        switch (msg.what) {
            case 300: {
                String eventName = msg.getData().getString("intent_extra_event_name");
                reportEvent(eventName, (HashMap) msg.getData().getSerializable("intent_extra_event_property"));
                break;
            }
            case 301: {
                MzUsageStatsHelper.onPageStart("page_rpk_common");
                break;
            }
            case 302: {
                // Code 302 needs the bundle to carry a property map that holds the target package
                // under property_target.
                HashMap<String, String> properties = (HashMap<String, String>) msg.getData().getSerializable("intent_extra_event_property");
                String packageName = properties.get("property_target");

                AppInfo appInfo = AppManager.getAppInfo(GameRuntime.getInstance().getContext(),packageName);
                // A package that AppManager does not know is reported with version 0.
                int versionCode = appInfo!=null?appInfo.getVersionCode():0;
                long elapsedTime = MzUsageStatsHelper.getPageDuration("page_rpk_common");

                properties.put("property_target_version", String.valueOf(versionCode));
                properties.put("property_use_duration", String.valueOf(elapsedTime));
                MzUsageStatsHelper.onEvent("action_rpk_use_duration", "page_rpk_common", properties);
                MzUsageStatsHelper.onPageStop("page_rpk_common");
                break;
            }
        }
    }
}
