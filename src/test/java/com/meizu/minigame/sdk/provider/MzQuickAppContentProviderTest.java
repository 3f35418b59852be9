/*
 * Exercises the app's content provider from outside, through the Robolectric application's
 * ContentResolver. The first test inserts and updates history rows through the history URI and
 * reads them back as recent games. It also writes and clears a separate package table through
 * PackageDbHelper. The second test first loads a package file fetched from the stub server through
 * ResourceManager, so that there is an installed game for the provider's calls to describe. Both
 * tests share the application context and the resolver held in fields.
 */
package com.meizu.minigame.sdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meizu.flyme.quickcardsdk.utils.history.HistoryItem;
import com.meizu.flyme.quickcardsdk.utils.history.HistoryQuery;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.provider2.HistoryUris;
import com.meizu.minigame.sdk.resource.loader.RpkLoader;
import com.meizu.minigame.sdk.util.PackageDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MzQuickAppContentProviderTest {
    /**
     * The one package that both tests use; the second test expects its display name to be "Bubble
     * Pop".
     */
    private static final String GAME = "com.example.game.bubblepop";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * Builds a row with the package, type and update-time columns and inserts it through the
     * resolver, so the row goes through the provider rather than straight into the database.
     */
    private void insertHistory(String pkg, String type, long time) {
        ContentValues values = new ContentValues();
        values.put("packageName", pkg);
        values.put("type", type);
        values.put("updateTime", time);
        resolver.insert(HistoryUris.historyUri, values);
    }

    @Test
    public void historyRowsComeBackAsRecentGamesAndFavouritesAreKept() {
        // Trace: the rows start at times 1000, 2000, 3000 and 1500. Kartrace is then moved to 4000
        // and snakerun is deleted, which leaves kartrace at 4000 and bubblepop at 2000 as games,
        // newest first.
        insertHistory("com.example.game.kartrace", "game", 1000);
        insertHistory(GAME, "game", 2000);
        insertHistory("com.example.app.notes", "app", 3000);
        insertHistory("com.example.game.snakerun", "game", 1500);
        ContentValues newer = new ContentValues();
        newer.put("updateTime", 4000);
        // The selection matches on package name, so only kartrace's row takes the new time.
        resolver.update(HistoryUris.historyUri, newer, "packageName=?", new String[]{"com.example.game.kartrace"});
        // The delete goes through PackageDbHelper rather than the resolver, yet the snakerun row
        // must still be gone from the recent games read back.
        PackageDbHelper.deleteByPackage(context, "com.example.game.snakerun");

        List<String> recent = new ArrayList<>();
        for (HistoryItem item : HistoryQuery.queryRecentGames()) {
            recent.add(item.getPackageName());
        }
        // The notes row has type "app", so it is left out even though its time, 3000, is newer
        // than bubblepop's.
        assertEquals(Arrays.asList("com.example.game.kartrace", GAME), recent);

        // Favourites live in their own table
        PackageDbHelper.savePackageInfo(context, GAME, "game", "1.6.2", "", "");
        // Only the packages asked about that have a saved row come back: GAME was saved, while
        // kartrace exists only in history.
        assertEquals(Arrays.asList(GAME), PackageDbHelper.queryUpdatedPackages(context, Arrays.asList(GAME, "com.example.game.kartrace")));
        PackageDbHelper.deleteRecords(context, Arrays.asList(GAME));
        // After deleteRecords, the same query finds nothing for GAME.
        assertTrue(PackageDbHelper.queryUpdatedPackages(context, Arrays.asList(GAME)).isEmpty());
    }

    @Test
    public void callsAnswerInstalledGamesAndShortcutRequests() throws Exception {
        StubServer.start();
        // The try-with-resources block closes the stream once runTask has returned.
        try (InputStream in = new URL(StubServer.get().baseUrl() + "download/rpk/" + GAME + ".rpk").openStream()) {
            ResourceManager.getInstance(context).runTask(GAME,
                    RpkLoader.loadPackage(context, GAME, 7, 0, in, false, null));
        }
        // The icon URI is expected under this authority: the app's package name with ".internal"
        // appended.
        String authority = "content://" + context.getPackageName() + ".internal";
        Bundle extras = new Bundle();
        // One package is installed and one is not, so the reply shows both cases.
        extras.putStringArrayList("appList", new ArrayList<>(Arrays.asList(GAME, "com.example.game.missing")));
        extras.putString("type", "all");
        // The reply bundle holds, under appInfoList, a JSON string with one object per requested
        // package, keyed by package name.
        JSONObject all = JSON.parseObject(resolver.call(MzQuickAppContentProvider.authorityUri, "getQuickAppsInfo", null, extras)
                .getString("appInfoList"));
        JSONObject game = all.getJSONObject(GAME);
        assertEquals(GAME, game.getString("a"));
        assertEquals("game", game.getString("b"));
        assertEquals("Bubble Pop", game.getString("c"));
        assertEquals(authority + "/getQuickAppIcon/" + GAME, game.getString("d"));
        // The missing package still gets an object, since getJSONObject must not return null here,
        // but that object has no "a" value.
        assertNull(all.getJSONObject("com.example.game.missing").getString("a"));

        // Without a type only apps that are not games are described
        extras.remove("type");
        JSONObject appsOnly = JSON.parseObject(resolver.call(MzQuickAppContentProvider.authorityUri, "getQuickAppsInfo", null, extras)
                .getString("appInfoList"));
        // With no type extra, the installed game's object is present but empty of "a".
        assertNull(appsOnly.getJSONObject(GAME).getString("a"));

        Bundle pkg = new Bundle();
        pkg.putString("pkg", GAME);
        // The answer sits under isInstalled: false before addInstallShortCutRequest, true after
        // it.
        assertFalse(resolver.call(MzQuickAppContentProvider.authorityUri, "hasShortCutRequest", null, pkg).getBoolean("isInstalled"));
        resolver.call(MzQuickAppContentProvider.authorityUri, "addInstallShortCutRequest", null, pkg);
        assertTrue(resolver.call(MzQuickAppContentProvider.authorityUri, "hasShortCutRequest", null, pkg).getBoolean("isInstalled"));
    }
}
