/*
 * Sends one usage event from the game side and waits for the matching statistics log line. The
 * test binds the messenger service's action to a service built by Robolectric, initializes
 * MessengerManager as a game activity does at start, and fires the event through
 * GameStatisticsImpl. logged then scans the StatsSdk log tag for the converted event.
 */
package com.meizu.minigame.sdk.common.statistics;

import static com.meizu.minigame.sdk.TestHelper.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.meizu.minigame.sdk.common.messenger.MessengerManager;
import com.meizu.minigame.sdk.common.messenger.MessengerService;
import com.meizu.minigame.sdk.providers.statistics.GameStatisticsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * A game's usage event goes through the messenger service to the main process, where the
 * statistics SDK turns it into its action event and logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    @Test
    public void gameEventReachesTheStatisticsLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The bind intent names the messenger action and is restricted to this app's package.
        Intent bind = new Intent("saas.messenger.EVENT").setPackage(app.getPackageName());
        // Registering the service's binder for this intent comes before MessengerManager.init, so
        // the bind it makes is answered by this MessengerService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MessengerService.class),
                Robolectric.setupService(MessengerService.class).onBind(bind));
        // as the game's activity does when it starts
        MessengerManager.init(app);
        HashMap<String, String> params = new HashMap<>();
        params.put("property_target", "com.example.game.bubblepop");
        // A value containing a newline checks how line breaks are carried: the log must show it as
        // a NUL character.
        params.put("note", "two\nlines");

        new GameStatisticsImpl().onEvent("action_ad_show", params);
        assertTrue(await(StatisticsManagerTest::logged));
    }

    private static boolean logged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsSdk")) {
            // All four parts must appear in the same message: the event name, the action_x type it
            // is turned into, the target package, and the note with its newline written as \0.
            if (item.msg.contains("name=action_ad_show") && item.msg.contains("type=action_x")
                    && item.msg.contains("property_target=com.example.game.bubblepop") && item.msg.contains("two\0lines")) {
                return true;
            }
        }
        return false;
    }
}
