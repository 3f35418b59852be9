/*
 * Drives GameActivity against StubServer, opened either by TestHelper.startGame or by a deep link.
 * It checks the engine library download, the game folder handed to the Cocos library, the loading
 * view, exit, the retry after failed downloads, and a web game answering a JS bridge call through
 * its WebView. StubServer is one shared instance, so tearDown turns its failure mode off and calls
 * TestHelper.endGames after each test.
 */
package com.meizu.play.quickgame.activity;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.deepLink;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.TestHelper;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.play.quickgame.CocosUtil;
import com.meizu.play.quickgame.JsBridge;
import com.meizu.play.quickgame.hybrid.JsAndroidBridge;


import org.cocos2dx.lib.Cocos2dxHttpURLConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Runs games of the stand-in server in the game activity, opened as the game center opens them. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    public static final String PKG = "com.example.game.starshooter";
    private static final String ENGINE = "/download/engine/libcocos2djs_64.so";

    @After
    public void tearDown() {
        StubServer.get().setFailing(false);
        TestHelper.endGames();
    }

    /**
     * Counts the logged requests for the engine path since the last clearRequests. Two starts that
     * share one download give 1; a refetch would give 2.
     */
    private static long engineDownloads() {
        return StubServer.get().requests().stream().filter(ENGINE::equals).count();
    }

    @Test
    public void runsAnInstalledGame() throws Exception {
        StubServer.start().clearRequests();
        ActivityController<GameActivity> controller = TestHelper.startGame(PKG);
        GameActivity activity = controller.get();
        assertEquals(1, engineDownloads());
        assertEquals("Star Shooter", ((TextView) activity.findViewById(ViewIds.tv_name)).getText().toString());
        // the engine hands the game's folder to the library
        String dir = AppRecord.getCacheFile(activity, PKG).getAbsolutePath() + "/";
        // Both paths end with a slash, so the expected value appends one to the absolute cache
        // path.
        assertEquals(dir, Cocos2dxHttpURLConnection.gamePath);
        assertEquals(dir, CocosUtil.getCachePath());
        JsBridge.onGameStart();
        idle();
        assertEquals(View.GONE, activity.findViewById(ViewIds.loading_status_view).getVisibility());
        // the red envelope leads to a game center that this device lacks: the game goes on
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(ViewIds.img_envelope).performClick();
        shadowOf(activity.getApplication()).checkActivities(false);
        assertFalse(activity.isFinishing());
        JsBridge.onGameExit();
        // idle lets queued main-thread work run before the finishing check.
        idle();
        assertTrue(activity.isFinishing());
        // The first activity is torn down before the second start, which must find the library
        // already on disk, so the count stays at 1.
        controller.pause().stop().destroy();

        // the same engine version is not fetched again
        ActivityController<GameActivity> again = TestHelper.startGame(PKG);
        assertTrue(again.get().isSoLoadSuccess());
        assertEquals(1, engineDownloads());
    }

    @Test
    public void tapOnTheFailedLoadingViewLoadsTheGameOnceTheServerAnswers() throws Exception {
        StubServer.start().setFailing(true);
        ActivityController<GameActivity> controller = TestHelper.launch(deepLink(PKG));
        // Both the engine library and the game package fail, each showing the failure
        assertTrue(await(() -> ShadowDialog.getShownDialogs().size() == 2));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals(controller.get().getString(StringIds.loading_err), shadowOf((AlertDialog) dialog).getTitle().toString());
        }
        assertFalse(TestHelper.loaded(controller.get()));

        StubServer.get().setFailing(false);
        // Once the server answers again, a tap on the loading view retries the load and the game
        // then counts as loaded.
        controller.get().findViewById(ViewIds.loading_status_view).performClick();
        assertTrue(await(() -> TestHelper.loaded(controller.get())));
    }

    @Test
    public void webGameIsAnsweredThroughTheWebView() throws Exception {
        ActivityController<GameActivity> controller = TestHelper.launch(deepLink("com.example.game.wordquest"));
        String url = StubServer.get().baseUrl() + "web/com.example.game.wordquest/index.html";
        ViewGroup content = controller.get().findViewById(ViewIds.game_content);
        // the page loads once both the engine library and the game's parameters are at hand
        assertTrue(await(() -> controller.get().isSoLoadSuccess() && content.getChildAt(0) instanceof WebView));
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The bridge's answer arrives as a javascript: URL loaded into the WebView after idle runs
        // queued work. Only its prefix is checked, so the id value itself is not asserted.
        JsAndroidBridge.getIMEI();
        idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:Meizu.getIMEI_success({\"imei\":"));
    }
}
