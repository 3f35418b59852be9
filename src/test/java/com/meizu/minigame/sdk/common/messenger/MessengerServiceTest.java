package com.meizu.minigame.sdk.common.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.resource.loader.RpkLoader;
import com.meizu.minigame.sdk.saas.SaasManager;
import com.meizu.minigame.sdk.saas.SaasSdk;
import com.meizu.minigame.sdk.saas.Listener.SaasGameLifeListener;
import com.meizu.play.quickgame.JsBridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * A game in its own process reaches the host app in the main process through the messenger
 * service: the account for the game's login, and the game's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerServiceTest {
    private static final String GAME = "com.example.game.bubblepop";

    @Test
    public void gameLoginGetsTheHostAccountAndTheHostSeesTheGameLifecycle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> life = new ArrayList<>();
        SaasManager manager = SaasSdk.getSaasManager(app);
        manager.setGameLifeCircleListener(new SaasGameLifeListener() {
            public void onCreate() { life.add("create"); }
            public void onStart() { life.add("start"); }
            public void onLoaded() { life.add("loaded"); }
            public void onStop() { life.add("stop"); }
        });
        manager.syncAccount("u42", "Nick", "http://127.0.0.1/icon.png");
        Intent bind = new Intent("saas.messenger.EVENT").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MessengerService.class),
                Robolectric.setupService(MessengerService.class).onBind(bind));
        try (InputStream in = new URL(StubServer.start().baseUrl() + "download/rpk/" + GAME + ".rpk").openStream()) {
            ResourceManager.getInstance(app).runTask(GAME, RpkLoader.loadPackage(app, GAME, 7, 0, in, false, null));
        }

        // The game process starts the application again, then the game's activity
        ShadowApplication.setProcessName(app.getPackageName() + ":GameActivity0");
        app.onCreate();
        File lib = new File(app.getCacheDir(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        Intent intent = new Intent().setClassName(app, GameActivity.GameActivity0.class.getName())
                .putExtra("EXTRA_APP", GAME).putExtra(GameActivity.EXTRA_APP_STATUS, 2);
        ActivityController<GameActivity.GameActivity0> game =
                Robolectric.buildActivity(GameActivity.GameActivity0.class, intent).setup();
        JsBridge.onGameStart();
        JsBridge.login();
        await(() -> loginAnswer() != null);
        assertTrue(loginAnswer(), loginAnswer().contains("u42"));

        game.pause().stop();
        await(() -> life.size() == 4);
        assertEquals(Arrays.asList("create", "start", "loaded", "stop"), life);
    }

    private String loginAnswer() {
        for (String script : Cocos2dxJavascriptJavaBridge.scripts()) {
            if (script.startsWith("Meizu.login_success(")) {
                return script;
            }
        }
        return null;
    }

    private void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertTrue(condition.call());
    }
}
