package com.meizu.play.quickgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.meizu.minigame.sdk.ViewIds;
import com.meizu.play.quickgame.CocosUtil;
import com.meizu.play.quickgame.JsBridge;
import com.meizu.play.quickgame.hybrid.JsAndroidBridge;
import com.meizu.play.quickgame.presenter.GameAppPresenter;
import com.meizu.play.quickgame.utils.ZipUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxHttpURLConnection;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Runs an installed game of the stand-in server in the game activity. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    public static final String PKG = "com.example.game.snakerun";
    private static final String ENGINE = "/download/engine/libcocos2djs_64.so";

    @After
    public void tearDown() {
        StubServer.get().setFailing(false);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the game activity and waits until the engine library is ready or has failed. */
    public static ActivityController<AppActivity> launch() throws InterruptedException {
        StubServer.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(GameAppPresenter.EXTRA_APP, PKG);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        waitFor(() -> controller.get().isSoLoadSuccess() || ShadowDialog.getLatestDialog() != null);
        return controller;
    }

    /** Installs the game package the server offers and gives its parameters as the SDK would. */
    public static File loadGame(AppActivity activity) throws Exception {
        File rpk = new File(activity.getCacheDir(), PKG + ".rpk");
        try (InputStream in = new URL(StubServer.get().baseUrl() + "download/rpk/" + PKG + ".rpk").openStream()) {
            Files.copy(in, rpk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File dir = new File(activity.getFilesDir(), "games/" + PKG);
        ZipUtils.unzip(rpk, dir);
        JSONObject param = new JSONObject(new String(Files.readAllBytes(new File(dir, "manifest.json").toPath()),
                StandardCharsets.UTF_8));
        param.put("path", dir.getAbsolutePath());
        activity.setGameParam(param.toString());
        shadowOf(Looper.getMainLooper()).idle();
        return dir;
    }

    private static long engineDownloads() {
        return StubServer.get().requests().stream().filter(ENGINE::equals).count();
    }

    @Test
    public void runsAnInstalledGame() throws Exception {
        StubServer.start().clearRequests();
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        assertEquals(1, engineDownloads());
        File dir = loadGame(activity);
        assertEquals("Snake Run", ((TextView) activity.findViewById(ViewIds.tv_name)).getText().toString());
        // the engine hands the game's folder to the library
        assertEquals(dir.getAbsolutePath() + "/", Cocos2dxHttpURLConnection.gamePath);
        assertEquals(dir.getAbsolutePath() + "/", CocosUtil.getCachePath());
        JsBridge.onGameStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(ViewIds.loading_status_view).getVisibility());
        JsBridge.onGameExit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // the same engine version is not fetched again
        ActivityController<AppActivity> again = launch();
        assertTrue(again.get().isSoLoadSuccess());
        assertEquals(1, engineDownloads());
        again.pause().stop().destroy();
    }

    @Test
    public void failingEngineRequestShowsFailure() throws Exception {
        StubServer.start().setFailing(true);
        ActivityController<AppActivity> controller = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Context context = controller.get();
        assertEquals(context.getString(com.meizu.minigame.sdk.StringIds.loading_err), shadowOf(dialog).getTitle().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void webGameIsAnsweredThroughTheWebView() throws Exception {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();
        String url = StubServer.get().baseUrl() + "web/index.html";
        activity.setGameParam(new JSONObject().put("package", PKG).put("name", "Snake Run").put("launchMode", "web")
                .put("url", url).put("path", activity.getFilesDir().getPath()).toString());
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(ViewIds.game_content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        JsAndroidBridge.getIMEI();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:Meizu.getIMEI_success({\"imei\":"));
        controller.pause().stop().destroy();
    }
}
