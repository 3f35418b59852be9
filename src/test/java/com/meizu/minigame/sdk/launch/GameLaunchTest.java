/*
 * Launches games through TestHelper the way the app is entered, and checks what the game activity
 * loads and what it asks StubServer for. launch starts an intent and asserts the status extra on
 * the game slot activity's intent. withVersion rewrites the versionCode in a package's
 * manifest.json to make older and newer local copies. The tests cover installing a missing game
 * from a deep link and reusing it later, relaunching a slot from recents without extras, launching
 * offline, ending the process that held a reused slot, the error dialog for an unknown game, and
 * replacing an installed version with a server or local package.
 */
package com.meizu.minigame.sdk.launch;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.deepLink;
import static com.meizu.minigame.sdk.TestHelper.loaded;
import static com.meizu.minigame.sdk.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.TestHelper;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.runtime.model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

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
        // Requests are cleared so each test sees only the paths it caused.
        server.clearRequests();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void endGames() {
        TestHelper.endGames();
    }

    @Test
    public void deepLinkInstallsAMissingGameAndASecondLaunchUsesTheInstalledCopy() throws Exception {
        // Each launch names its expected status: 6 here, 7 on the second launch and 2 offline,
        // each compared with the slot intent's EXTRA_APP_STATUS.
        GameActivity first = launch(deepLink(GAME), 6);
        // Installation and loading are awaited together; either one alone would not show the
        // downloaded game ran.
        assertTrue(await(() -> ResourceManager.getInstance(app).isAvailable(GAME) && loaded(first)));
        // The loading screen shows the game's icon from the server's game details
        ImageView icon = first.findViewById(ViewIds.iv_icon);
        assertTrue(await(() -> icon.getDrawable() != null));
        // The icon is fetched from the server's image path for the package, ending in /auto.
        assertTrue(server.requests().contains("/download/image/" + GAME + ".png/auto"));
        AppInfo appInfo = ResourceManager.getInstance(app).getItem(GAME).getAppInfo();
        assertEquals(GAME, appInfo.getPackageName());
        // The installed copy reports the server package's versionCode, 3.
        assertEquals(3, appInfo.getVersionCode());
        assertTrue(server.requests().contains("/download/rpk/" + GAME + ".rpk"));

        // Cleared so the next assertion shows the second launch downloaded nothing.
        server.clearRequests();
        GameActivity second = launch(deepLink(GAME), 7);
        assertTrue(await(() -> loaded(second)));
        assertFalse(server.requests().contains("/download/rpk/" + GAME + ".rpk"));

        // Relaunched from recents without extras, the slot's activity finds its game in the slot table
        ActivityController<GameActivity.GameActivity0> recents = Robolectric.buildActivity(GameActivity.GameActivity0.class,
                new Intent().setClassName(app, GameActivity.GameActivity0.class.getName())).setup();
        GameActivity relaunched = recents.get();
        assertEquals(GAME, relaunched.getPackage());
        assertTrue(await(() -> loaded(relaunched)));
        // The relaunched activity is destroyed before the offline launch.
        recents.destroy();

        // Offline, the installed copy loads at once: the server is not asked for a newer one
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With a null active network set on the shadow ConnectivityManager, requests are cleared
        // so the check below covers only the offline launch.
        server.clearRequests();
        GameActivity offline = launch(deepLink(GAME), 2);
        assertTrue(await(() -> loaded(offline)));
        // The failure message lists every request; no path may begin with /api/game/detail, so not
        // even the details lookup was made.
        assertTrue(server.requests().toString(), server.requests().stream().noneMatch(r -> r.startsWith("/api/game/detail")));
    }

    @Test
    public void reusingASlotEndsTheProcessThatHeldIt() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Two running processes are reported for this app: the main one as pid 1001, and the
        // slot-1 game process, named with the :GameActivity1 suffix, as pid 1002.
        shadowOf(manager).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1001, null),
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":GameActivity1", 1002, null)));
        // Preparing slot 1 must kill only the process whose name matches that slot and leave the
        // main process alone.
        GameLauncher.prepareGameProcess(app, 1);
        assertTrue(ShadowProcess.wasKilled(1002));
        assertFalse(ShadowProcess.wasKilled(1001));
    }

    @Test
    public void unknownGameEndsInTheLoadFailure() throws Exception {
        GameActivity activity = launch(deepLink("com.example.game.missing"), 6);
        // The failure shows as a dialog, and its window's views are searched for the loading-error
        // text.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(StringIds.loading_err)));
        // A failed launch installs nothing and never reaches the loaded state.
        assertFalse(ResourceManager.getInstance(app).isAvailable("com.example.game.missing"));
        assertFalse(loaded(activity));
    }

    @Test
    public void launchIntentWithALocalPackageInstallsThatFileAndANewerPackageReplacesIt() throws Exception {
        String game = "com.example.game.snakerun";
        // TestHelper supplies the game's package file, which withVersion copies with another
        // versionCode.
        File rpk = TestHelper.packageFile(game);
        server.clearRequests();

        // Version 4, while the server has 5
        GameActivity activity = launch(TestHelper.localPackage(withVersion(rpk, 4)), 6);
        // The version-4 copy is installed from the file itself, so no download request for this
        // game may appear.
        assertEquals(game, activity.getPackage());
        assertTrue(await(() -> loaded(activity)));
        assertEquals(4, ResourceManager.getInstance(app).getItem(game).getAppInfo().getVersionCode());
        assertFalse(server.requests().contains("/download/rpk/" + game + ".rpk"));

        // The next launch from the game center installs the server's newer version and loads it
        GameActivity updated = launch(deepLink(game), 7);
        // A deep link after the local install fetches the server's version 5, so both the
        // installed version and the presenter's running version become 5.
        assertTrue(await(() -> loaded(updated)));
        assertEquals(5, updated.getGameAppPresenter().getGameVersion());
        assertEquals(5, ResourceManager.getInstance(app).getItem(game).getAppInfo().getVersionCode());
        assertTrue(server.requests().contains("/download/rpk/" + game + ".rpk"));

        // A newer local package replaces the installed one
        GameActivity replaced = launch(TestHelper.localPackage(withVersion(rpk, 6)), 7);
        // A local package newer than the installed 5 replaces it, and the game runs as version 6.
        assertTrue(await(() -> loaded(replaced)));
        assertEquals(6, replaced.getGameAppPresenter().getGameVersion());
    }

    /** A copy of the package whose manifest gives another versionCode. */
    private File withVersion(File rpk, int versionCode) throws Exception {
        // The copy sits next to the source and is named with the version prefix: version 4 of
        // x.rpk becomes 4-x.rpk.
        File copy = new File(rpk.getParentFile(), versionCode + "-" + rpk.getName());
        // Both the zip reader and the writer close when the try block ends, which finishes the
        // output archive.
        try (ZipFile in = new ZipFile(rpk); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(copy))) {
            for (ZipEntry entry : Collections.list(in.entries())) {
                byte[] content = in.getInputStream(entry).readAllBytes();
                // Only manifest.json is changed; every other entry is copied byte for byte.
                if (entry.getName().equals("manifest.json")) {
                    // The regex allows any spaces after the colon and replaces only the first
                    // versionCode; a manifest without a match is copied unchanged.
                    content = new String(content, StandardCharsets.UTF_8)
                            .replaceFirst("\"versionCode\": *\\d+", "\"versionCode\": " + versionCode)
                            .getBytes(StandardCharsets.UTF_8);
                }
                // A new entry carrying only the name is written, so the source entry's sizes and
                // checksum, which no longer fit an edited manifest, are not carried over.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(content);
            }
        }
        return copy;
    }

    /** Launches the intent as the app does and checks the status MainActivity gave the game slot. */
    private GameActivity launch(Intent intent, int expectedStatus) {
        ActivityController<GameActivity> controller = TestHelper.launch(intent);
        // -1 is returned when the extra is missing, which fails against any expected status.
        assertEquals(expectedStatus, controller.getIntent().getIntExtra(GameActivity.EXTRA_APP_STATUS, -1));
        return controller.get();
    }
}
