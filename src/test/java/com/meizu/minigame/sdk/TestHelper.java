package com.meizu.minigame.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.common.messenger.MessengerService;
import com.meizu.minigame.sdk.launch.GameLauncher;
import com.meizu.minigame.sdk.manager.AppRecord;
import com.meizu.minigame.sdk.statistics.LaunchSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Waiting for posted and background work, finding shown texts in a view tree, and starting a game
 * the way the app does: its launch intent through MainActivity, then the game slot's activity in
 * the slot's process.
 */
public final class TestHelper {

    /** The application that has already been started in the game slot's process. */
    private static Application gameProcess;

    /** Game activities started in the running test. */
    private static final List<ActivityController<GameActivity>> games = new ArrayList<>();

    private TestHelper() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The shown TextView with exactly this text under root, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : texts(root, new ArrayList<>())) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static Intent deepLink(String pkg) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("uphap://upgame/" + pkg));
    }

    /** The launch intent of a game package file on the device. */
    public static Intent localPackage(File rpk) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app.getPackageName() + ".action.LAUNCH_GAME").putExtra("EXTRA_URL", Uri.fromFile(rpk).toString());
    }

    /** The stand-in server's package of the game, saved to a file. */
    public static File packageFile(String pkg) throws IOException {
        File rpk = new File(RuntimeEnvironment.getApplication().getCacheDir(), pkg + ".rpk");
        try (InputStream in = new URL(StubServer.start().baseUrl() + "download/rpk/" + pkg + ".rpk").openStream()) {
            Files.copy(in, rpk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return rpk;
    }

    /** Runs the intent through MainActivity, then creates the slot activity it started. */
    public static ActivityController<GameActivity> launch(Intent intent) {
        return launch(() -> Robolectric.buildActivity(MainActivity.class, intent).setup());
    }

    /**
     * Runs start in the app's main process, then creates the slot activity it started as Android
     * would: in the slot's process, with the app's native library folder and messenger service.
     */
    private static ActivityController<GameActivity> launch(Runnable start) {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        File lib = new File(app.getCacheDir(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        Intent bind = new Intent("saas.messenger.EVENT").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MessengerService.class),
                Robolectric.setupService(MessengerService.class).onBind(bind));
        // The vendor's app-status service that a game's end binds to is not on this device
        shadowOf(app).declareComponentUnbindable(new ComponentName("com.meizu.flyme.alphatravel",
                "com.meizu.testdev.mca.service.QuickAppStatusAidlService"));

        ShadowApplication.setProcessName(app.getPackageName());
        start.run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GameActivity.GameActivity0.class.getName(), started.getComponent().getClassName());
        ShadowApplication.setProcessName(app.getPackageName() + ":GameActivity0");
        if (gameProcess != app) {
            // The slot's process starts with the application of its own
            gameProcess = app;
            app.onCreate();
        }
        ActivityController<GameActivity> game = ActivityController.of(new GameActivity.GameActivity0(), started);
        games.add(game);
        return game.setup();
    }

    /** Ends the games the test started, so that none of them hears the next test's events. */
    public static void endGames() {
        for (ActivityController<GameActivity> game : games) {
            if (!game.get().isDestroyed()) {
                game.destroy();
            }
        }
        games.clear();
    }

    /** The game was handed to the engine, from the game's installed folder. */
    public static boolean loaded(GameActivity activity) {
        return activity.isStartLoadGame() && activity.getGameAppPresenter().getGamePath()
                .startsWith(AppRecord.getCacheFile(activity, activity.getPackage()).getPath());
    }

    /** Opens the game from its deep link, as the game center does, and waits until it is loaded. */
    public static ActivityController<GameActivity> startGame(String pkg) throws InterruptedException {
        return whenLoaded(launch(deepLink(pkg)));
    }

    /** Opens the game as the host app does, handing GameLauncher the launch source, and waits until it is loaded. */
    public static ActivityController<GameActivity> startGame(String pkg, LaunchSource source) throws InterruptedException {
        return whenLoaded(launch(() -> GameLauncher.launchGame(RuntimeEnvironment.getApplication(), pkg, source, null, 0)));
    }

    private static ActivityController<GameActivity> whenLoaded(ActivityController<GameActivity> controller) throws InterruptedException {
        assertTrue(await(() -> loaded(controller.get())));
        return controller;
    }
}
