package com.meizu.minigame.sdk.shortcut.prompt;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static com.meizu.minigame.sdk.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.meizu.minigame.sdk.MainActivity;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.TestHelper;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.minigame.sdk.common.widgets.ShortcutDialog;
import com.meizu.minigame.sdk.provider.MzQuickAppContentProvider;
import com.meizu.minigame.sdk.runtime.common.shortcut.ShortcutResultReceiver;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.shortcut.ShortcutUtils;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.utils.PreferenceUtils;
import com.meizu.play.quickgame.JsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * In a started game: the menu capsule over the game, and the exit prompt, where the back key asks
 * to add the game to the desktop when the server's shortcut rules say so.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitShortcutPromptTest {
    private static final String GAME = "com.example.game.starshooter";
    private static final String OTHER = "com.example.game.kartrace";

    private Application app;
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A launch from a channel that is on no whitelist
        LaunchSource source = new LaunchSource();
        source.putExtra("source_chain_channel", "push");
        game = TestHelper.startGame(GAME, source).get();
        ExitShortcutPrompt prompt = (ExitShortcutPrompt) ServiceRegistry.getInstance().getService("shorucut");
        // The shortcut config from the server in place
        assertTrue(await(() -> prompt.getActionType() == 1));
    }

    @After
    public void endGame() {
        TestHelper.endGames();
    }

    @Test
    public void promptAfterLongUseShowsItsMessageAndTheAcceptedShortcutIsRecordedAndOpensTheGame() throws Exception {
        // The pin of another game, whose callback the launcher never sent: its dialog was declined
        ShortcutResultReceiver.createPendingIntent(app, OTHER);
        ShortcutDialog dialog = promptAfterLongUse();
        View shown = dialog.getWindow().getDecorView();
        assertNotNull(text(shown, app.getString(StringIds.dlg_shortcut_title_mz, "Star Shooter")));
        // The back key asks in the exit mode
        assertNotNull(text(shown, app.getString(StringIds.dlg_shortcut_message_on_exit_mz,
                app.getString(StringIds.app_unite_name), "Star Shooter")));
        button(dialog, StringIds.dlg_shortcut_ok).performClick();
        assertTrue(await(() -> !pinned().isEmpty()));
        assertEquals(GAME, pinned().get(0).getId());
        assertFalse(dialog.isShowing());

        // The shortcut manager sent the callback it was handed; Android gives it to the receiver
        // that the manifest declares, which records the pin for the game
        Intent confirmation = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (new ComponentName(app, ShortcutResultReceiver.class).equals(sent.getComponent())) {
                confirmation = sent;
            }
        }
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(confirmation, 0).size());
        new ShortcutResultReceiver().onReceive(app, confirmation);
        Bundle pkg = new Bundle();
        pkg.putString("pkg", GAME);
        assertTrue(app.getContentResolver().call(MzQuickAppContentProvider.authorityUri, "hasShortCutRequest", null, pkg)
                .getBoolean("isInstalled"));
        pkg.putString("pkg", OTHER);
        assertFalse(app.getContentResolver().call(MzQuickAppContentProvider.authorityUri, "hasShortCutRequest", null, pkg)
                .getBoolean("isInstalled"));

        // The pinned shortcut opens the game
        Intent shortcut = pinned().get(0).getIntent();
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(shortcut, 0).activityInfo.targetActivity);
        GameActivity opened = TestHelper.launch(shortcut).get();
        assertTrue(await(() -> TestHelper.loaded(opened)));
        assertEquals(GAME, opened.getPackage());
    }

    @Test
    public void refusingIsRecordedAndStopsThePromptAfterThreeTimes() throws Exception {
        for (int i = 1; i <= 3; i++) {
            ShortcutDialog dialog = promptAfterLongUse();
            button(dialog, StringIds.dlg_shortcut_cancel).performClick();
            idle();
            assertEquals(i, PreferenceUtils.getRefusedRecord(GAME).size());
        }
        assertEquals(null, pressBack());
        assertTrue(pinned().isEmpty());
    }

    @Test
    public void playOnAnEarlierDayDoesNotCountToday() throws Exception {
        // Five minutes kept from yesterday
        app.getSharedPreferences("runtime_preference", Context.MODE_PRIVATE).edit()
                .putLong("shortcut_used_day_" + GAME, ShortcutUtils.getDayStartMillis() - 86400000L)
                .putLong("shortcut_used_total_time_" + GAME, 300000).commit();
        assertEquals(null, pressBack());
    }

    @Test
    public void startedGameShowsTheMenuCapsuleOverTheGame() throws Exception {
        JsBridge.onGameStart();
        assertTrue(await(() -> game.findViewById(ViewIds.mz_menu_root) != null));
        assertTrue(game.findViewById(ViewIds.mz_menu_root).isShown());
    }

    @Test
    public void noPromptBeforeTheRulesAreMet() throws Exception {
        // One launch and no play time yet
        assertEquals(null, pressBack());
        // The time played so far is now counted for the game
        assertTrue(await(() -> PreferenceUtils.getShortcutUsedTotalTime(GAME) > 0));
    }

    @Test
    public void playTimeRecordsMadeAtOnceAreAllCounted() throws Exception {
        // The back key and onStop each record, on the shared pool; here a hundred at once
        long before = PreferenceUtils.getShortcutUsedTotalTime(GAME);
        long start = System.currentTimeMillis() - 10000;
        for (int i = 0; i < 100; i++) {
            ShortcutUtils.recordUsedTime(GAME, start);
        }
        assertTrue(await(() -> PreferenceUtils.getShortcutUsedTotalTime(GAME) >= before + 100 * 10000));
    }

    /** Enough play today and the back key: the prompt. */
    private ShortcutDialog promptAfterLongUse() throws Exception {
        PreferenceUtils.addShortcutUsedTotalTime(GAME, 300000);
        ShortcutDialog dialog = pressBack();
        assertNotNull(dialog);
        return dialog;
    }

    private ShortcutDialog pressBack() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != before && dialog instanceof ShortcutDialog && dialog.isShowing() ? (ShortcutDialog) dialog : null;
    }

    private List<ShortcutInfo> pinned() {
        return app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    private Button button(Dialog dialog, int textId) {
        return (Button) text(dialog.getWindow().getDecorView(), app.getString(textId));
    }
}
