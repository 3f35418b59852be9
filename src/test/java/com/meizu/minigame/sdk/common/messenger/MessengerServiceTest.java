/*
 * Runs a game activity under Robolectric and checks that calls from the game's JavaScript bridge
 * reach the host through the messenger service. The host side is set up first through SaasManager,
 * with a lifecycle listener and a synced account. Then the game starts, the bridge's login and
 * token calls are made, and their answers are read from the scripts the bridge sends back to the
 * engine. Stopping the game must then deliver the four lifecycle events in order.
 */
package com.meizu.minigame.sdk.common.messenger;

import static com.meizu.minigame.sdk.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meizu.minigame.sdk.TestHelper;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.saas.SaasManager;
import com.meizu.minigame.sdk.saas.SaasSdk;
import com.meizu.minigame.sdk.saas.Listener.SaasGameLifeListener;
import com.meizu.play.quickgame.JsBridge;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Filled by the listener callbacks and compared as a whole once four entries have arrived.
        final List<String> life = new ArrayList<>();
        SaasManager manager = SaasSdk.getSaasManager(app);
        manager.setGameLifeCircleListener(new SaasGameLifeListener() {
            public void onCreate() { life.add("create"); }
            public void onStart() { life.add("start"); }
            public void onLoaded() { life.add("loaded"); }
            public void onStop() { life.add("stop"); }
        });
        // The account is synced before the game starts, so the login below can find it.
        manager.syncAccount("u42", "Nick", "http://127.0.0.1/icon.png");
        ActivityController<GameActivity> game = TestHelper.startGame(GAME);
        JsBridge.onGameStart();
        JsBridge.login();
        assertTrue(await(() -> answer("Meizu.login_success(") != null));
        // The script itself is the failure message, so a mismatch prints the whole answer; the
        // answer must carry the synced uid u42.
        assertTrue(answer("Meizu.login_success("), answer("Meizu.login_success(").contains("u42"));
        // A host with no account listener: the device id stands in as uid
        manager.setSaasAccountManager(null);
        // With the account manager removed, the token answer must come back with an empty
        // nickname.
        JsBridge.getToken();
        assertTrue(await(() -> answer("Meizu.getToken_success(") != null));
        assertTrue(answer("Meizu.getToken_success("), answer("Meizu.getToken_success(").contains("\"nickname\":\"\""));

        // Pause comes before stop, as the activity lifecycle requires; the stop is what completes
        // the four recorded events.
        game.pause().stop();
        assertTrue(await(() -> life.size() == 4));
        assertEquals(Arrays.asList("create", "start", "loaded", "stop"), life);
    }

    @After
    public void endGames() {
        // Game activities started by the test are ended, so the next test begins with no running
        // game.
        TestHelper.endGames();
    }

    private String answer(String start) {
        // Returns the first script with the given prefix, or null, which is what the await
        // conditions test for.
        for (String script : Cocos2dxJavascriptJavaBridge.scripts()) {
            if (script.startsWith(start)) {
                return script;
            }
        }
        return null;
    }
}
