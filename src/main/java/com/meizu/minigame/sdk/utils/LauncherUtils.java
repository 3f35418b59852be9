package com.meizu.minigame.sdk.utils;

import android.content.Context;
import android.content.Intent;

import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.platform.distribution.DistributionProvider;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.statistics.LaunchSource;

public class LauncherUtils {
    /**
     * Tells the game activity how to start, as "APP_STATUS": 2 when the game is installed and can
     * load at once; otherwise 6, and the "package" service starts downloading the game, whose
     * install result the activity waits for.
     */
    public static void checkLaunchStatus(Context context, Intent intent) {
        String pkg = intent.getStringExtra("EXTRA_APP");
        if (ResourceManager.getInstance(context).isAvailable(pkg)) {
            intent.putExtra("APP_STATUS", 2);
        } else {
            intent.putExtra("APP_STATUS", 6);
            DistributionProvider provider = (DistributionProvider) ServiceRegistry.getInstance().get("package");
            // An empty first argument asks the provider for a first download of the package
            provider.downloadRpk(null, pkg, LaunchSource.parse(intent.getStringExtra("EXTRA_SOURCE")));
        }
    }
}
