/*
 * Sends the runtime's package-removed broadcast and checks which removals delete a game's files
 * under the app's files directory. A save file is made in a directory named after the game. A
 * broadcast naming another platform must leave it in place, while one naming this app's own
 * package as the platform must delete it.
 */
package com.meizu.minigame.sdk.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {

    @Test
    public void removedGameOfThisPlatformLosesItsData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The game's data lives in a directory named after its package, inside the app's files
        // directory.
        File save = new File(app.getFilesDir(), "com.example.game.kartrace/save.dat");
        save.getParentFile().mkdirs();
        assertTrue(save.createNewFile());

        // Another platform's package is not ours to clear
        app.sendBroadcast(removed("com.example.game.kartrace", "com.example.otherplatform"));
        // Idling the main looper delivers the broadcast before the check; without it the file
        // would exist whatever the receiver does.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.exists());

        app.sendBroadcast(removed("com.example.game.kartrace", app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(save.exists());
    }

    private Intent removed(String pkg, String platform) {
        // The receiver is reached by this action with the default category; the package and the
        // platform travel as extras.
        return new Intent("org.hapjs.action.PACKAGE_REMOVED").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("org.hapjs.extra.PACKAGE", pkg).putExtra("org.hapjs.extra.PLATFORM", platform);
    }
}
