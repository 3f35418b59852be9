/*
 * Extends the base runtime with hooks that wire up launch clients and named services. After init
 * it adds two launcher clients and registers five services in the shared ServiceRegistry. The
 * game-process hook adds two more services, and the main-process hook registers an app listener.
 * setApplication must run before these hooks, because they read the stored Application.
 */
package com.meizu.minigame.sdk;

import android.app.Application;
import android.util.Log;

import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.app.features.menu.MenuProviderImpl;
import com.meizu.minigame.sdk.app.AppManager;
import com.meizu.minigame.sdk.app.impl.aaf.AafProviderImpl;
import com.meizu.minigame.sdk.providers.distribution.DistributionProviderImpl;
import com.meizu.minigame.sdk.providers.lifecycle.LifecycleProviderImpl;
import com.meizu.minigame.sdk.providers.statistics.StatisticsProviderImpl;
import com.meizu.minigame.sdk.shortcut.prompt.ExitShortcutPrompt;
import com.meizu.minigame.sdk.launch.DeepLinkClient;
import com.meizu.minigame.sdk.launch.LauncherManager;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.saas.SaasProviderImpl;

public class GameRuntime extends com.meizu.minigame.sdk.runtime.GameRuntime {
    /**
     * Null until setApplication is called, and both onAfterInit and onMainProcessStart read it.
     */
    private Application app;

    public void setApplication(Application app) {
        this.app = app;
    }

    @Override
    protected void onAfterInit() {
        Log.d("GameRuntime", "onAllProcessInit");
        // Launcher clients are added before the superclass init step runs, while the services
        // below are registered only after it returns.
        LauncherManager.addClient(GameActivity.getLauncherClient());
        LauncherManager.addClient(DeepLinkClient.getInstance());
        super.onAfterInit();
        ServiceRegistry registry = ServiceRegistry.getInstance();
        // context is inherited from the base runtime, whereas the statistics provider below gets
        // the Application held in app.
        registry.register("package", new DistributionProviderImpl(context));
        registry.register("statistics", new StatisticsProviderImpl(app));
        registry.register("aaf", new AafProviderImpl());
        registry.register("menu", new MenuProviderImpl());
        // Registry keys are plain strings, so a lookup must repeat this exact spelling to find the
        // service.
        registry.register("shorucut", new ExitShortcutPrompt());
    }

    @Override
    protected void onGameProcessStart() {
        super.onGameProcessStart();
        Log.d("GameRuntime", "onGameProcessInit");
        ServiceRegistry.getInstance().register("lifecycle", new LifecycleProviderImpl());
        ServiceRegistry.getInstance().register("Saas", new SaasProviderImpl());
    }

    @Override
    protected void onMainProcessStart() {
        super.onMainProcessStart();
        // Calls getApplicationContext on app, so a missing setApplication call fails here with a
        // NullPointerException.
        Log.d("GameRuntime", "onMainProcessInit mApp.getApplicationContext() =" + app.getApplicationContext());
        AppManager.registerListener();
    }
}
