package com.meizu.minigame.sdk.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.minigame.sdk.MainActivity;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.common.messenger.MessengerService;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Launching games the way the game center does: a deep link or the launch intent reaches
 * MainActivity, a game slot activity starts in its own process and loads the game, fetching and
 * installing it first when it is not on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {
    private static final String GAME = "com.example.game.blockstack";

    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.clearRequests();
        app = RuntimeEnvironment.getApplication();
        // Android gives every app a native library folder, which the game activity hands to SoLoader
        File lib = new File(app.getCacheDir(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        // Binding reaches the app's messenger service, as on a device
        Intent bind = new Intent("saas.messenger.EVENT").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MessengerService.class),
                Robolectric.setupService(MessengerService.class).onBind(bind));
    }

    @Test
    public void deepLinkInstallsAMissingGameAndASecondLaunchUsesTheInstalledCopy() throws Exception {
        GameActivity first = launch(deepLink(GAME), 6);
        await(() -> ResourceManager.getInstance(app).isAvailable(GAME) && loaded(first));
        AppInfo appInfo = ResourceManager.getInstance(app).getItem(GAME).getAppInfo();
        assertEquals(GAME, appInfo.getPackageName());
        assertEquals(3, appInfo.getVersionCode());
        assertTrue(server.requests().contains("/download/rpk/" + GAME + ".rpk"));

        server.clearRequests();
        GameActivity second = launch(deepLink(GAME), 2);
        await(() -> loaded(second));
        assertFalse(server.requests().contains("/download/rpk/" + GAME + ".rpk"));

        // Relaunched from recents without extras, the slot's activity finds its game in the slot table
        GameActivity relaunched = Robolectric.buildActivity(GameActivity.GameActivity0.class,
                new Intent().setClassName(app, GameActivity.GameActivity0.class.getName())).setup().get();
        assertEquals(GAME, relaunched.getPackage());
        await(() -> loaded(relaunched));
    }

    @Test
    public void reusingASlotEndsTheProcessThatHeldIt() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1001, null),
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":GameActivity1", 1002, null)));
        GameLauncher.prepareGameProcess(app, 1);
        assertTrue(ShadowProcess.wasKilled(1002));
        assertFalse(ShadowProcess.wasKilled(1001));
    }

    @Test
    public void unknownGameEndsInTheLoadFailure() throws Exception {
        GameActivity activity = launch(deepLink("com.example.game.missing"), 6);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(StringIds.loading_err)));
        assertFalse(ResourceManager.getInstance(app).isAvailable("com.example.game.missing"));
        assertFalse(loaded(activity));
    }

    @Test
    public void launchIntentWithALocalPackageInstallsThatFile() throws Exception {
        String game = "com.example.game.snakerun";
        File rpk = new File(app.getCacheDir(), "local.rpk");
        try (InputStream in = new URL(server.baseUrl() + "download/rpk/" + game + ".rpk").openStream();
             OutputStream out = new FileOutputStream(rpk)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        server.clearRequests();
        Intent intent = new Intent(app.getPackageName() + ".action.LAUNCH_GAME");
        intent.putExtra("EXTRA_URL", Uri.fromFile(rpk).toString());

        GameActivity activity = launch(intent, 6);
        assertEquals(game, activity.getPackage());
        await(() -> loaded(activity));
        assertTrue(ResourceManager.getInstance(app).isAvailable(game));
        assertFalse(server.requests().contains("/download/rpk/" + game + ".rpk"));
    }

    private Intent deepLink(String pkg) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("uphap://upgame/" + pkg));
    }

    /**
     * Runs the intent through MainActivity, then creates the slot activity it started as Android
     * would: in the slot's process.
     */
    private GameActivity launch(Intent intent, int expectedStatus) {
        ShadowApplication.setProcessName(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GameActivity.GameActivity0.class.getName(), started.getComponent().getClassName());
        assertEquals(expectedStatus, started.getIntExtra(GameActivity.EXTRA_APP_STATUS, -1));
        ShadowApplication.setProcessName(app.getPackageName() + ":GameActivity0");
        return Robolectric.buildActivity(GameActivity.GameActivity0.class, started).setup().get();
    }

    /**
     * The game was handed to the engine, from the game's installed folder.
     */
    private boolean loaded(GameActivity activity) {
        return activity.isStartLoadGame() && activity.getGameAppPresenter().getGamePath()
                .startsWith(AppRecord.getCacheFile(app, activity.getPackage()).getPath());
    }

    private boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }
}
