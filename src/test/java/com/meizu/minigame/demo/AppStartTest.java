/*
 * Checks the app's start. The application is MyApplication, each of the eight service keys is
 * registered in ServiceRegistry, and the quick-card app id is set. HomeActivity then starts
 * GameCenterTabActivity with that id in extra_app_id and finishes itself.
 */
package com.meizu.minigame.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.ui.GameCenterTabActivity;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartRegistersServicesAndHomeOpensGameCenter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        for (String key : new String[]{"shorucut", "ApplicationProvider", "AppInfoProvider", "package_check",
                "package", "statistics", "aaf", "menu"}) {
            // The key is passed as the failure message, so a failing run names the missing
            // service.
            assertNotNull(key, ServiceRegistry.getInstance().get(key));
        }
        assertEquals("YOUR_APP_ID", QuickCardManager.getInstance().getAppId());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Read right after setup, so the game center must have been started during HomeActivity's
        // create-to-resume steps.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameCenterTabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("YOUR_APP_ID", started.getStringExtra("extra_app_id"));
        assertTrue(home.get().isFinishing());
    }
}
