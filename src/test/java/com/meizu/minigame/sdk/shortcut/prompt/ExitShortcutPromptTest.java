package com.meizu.minigame.sdk.shortcut.prompt;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

/**
 * In a started game: the menu capsule over the game, and the exit prompt, where the back key asks
 * to add the game to the desktop when the server's shortcut rules say so.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitShortcutPromptTest {
    private static final String GAME = "com.example.game.starshooter";

    private Application app;
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        game = TestHelper.startGame(GAME).get();
        ExitShortcutPrompt prompt = (ExitShortcutPrompt) ServiceRegistry.getInstance().getService("shorucut");
        // The shortcut config from the server in place
        assertTrue(await(() -> prompt.getActionType() == 1));
        // A launch from a channel that is on no whitelist
        LaunchSource source = new LaunchSource();
        source.putExtra("source_chain_channel", "push");
        System.setProperty("runtime.source", source.toJson().toString());
    }

    @After
    public void endGame() {
        TestHelper.endGames();
    }

    @Test
    public void promptAfterLongUseAndAcceptingPinsTheShortcut() throws Exception {
        PreferenceUtils.addShortcutUsedTotalTime(GAME, ShortcutUtils.getDayStartMillis(), 300000);
        ShortcutDialog dialog = pressBack();
        assertNotNull(dialog);
        button(dialog, StringIds.dlg_shortcut_ok).performClick();
        assertTrue(await(() -> !pinned().isEmpty()));
        assertEquals(GAME, pinned().get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusingIsRecordedAndStopsThePromptAfterThreeTimes() throws Exception {
        PreferenceUtils.addShortcutUsedTotalTime(GAME, ShortcutUtils.getDayStartMillis(), 300000);
        for (int i = 1; i <= 3; i++) {
            ShortcutDialog dialog = pressBack();
            assertNotNull(dialog);
            button(dialog, StringIds.dlg_shortcut_cancel).performClick();
            idle();
            assertEquals(i, PreferenceUtils.getRefusedRecord(GAME).size());
        }
        assertEquals(null, pressBack());
        assertTrue(pinned().isEmpty());
    }

    @Test
    public void pinnedShortcutOpensTheGame() throws Exception {
        Intent shortcut = acceptPrompt().getIntent();
        ResolveInfo target = app.getPackageManager().resolveActivity(shortcut, 0);
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.targetActivity);
        GameActivity opened = TestHelper.launch(shortcut).get();
        assertTrue(await(() -> TestHelper.loaded(opened)));
        assertEquals(GAME, opened.getPackage());
    }

    @Test
    public void launcherConfirmationOfThePinIsRecordedForTheGame() throws Exception {
        acceptPrompt();
        // The shortcut manager sent the callback it was handed
        Intent confirmation = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (new ComponentName(app, ShortcutResultReceiver.class).equals(sent.getComponent())) {
                confirmation = sent;
            }
        }
        assertNotNull(confirmation);
        // Android hands it to a new instance of the receiver the manifest declares
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(confirmation, 0).get(0);
        BroadcastReceiver declared = (BroadcastReceiver) Class.forName(receiver.activityInfo.name)
                .getDeclaredConstructor().newInstance();
        declared.onReceive(app, confirmation);
        Bundle pkg = new Bundle();
        pkg.putString("pkg", GAME);
        assertTrue(app.getContentResolver().call(MzQuickAppContentProvider.authorityUri, "hasShortCutRequest", null, pkg)
                .getBoolean("isInstalled"));
    }

    @Test
    public void exitPromptShowsItsTitleAndTheExitMessage() throws Exception {
        PreferenceUtils.addShortcutUsedTotalTime(GAME, ShortcutUtils.getDayStartMillis(), 300000);
        View shown = pressBack().getWindow().getDecorView();
        assertNotNull(TestHelper.text(shown, app.getString(StringIds.dlg_shortcut_title_mz, "Star Shooter")));
        // The back key asks in the exit mode
        assertNotNull(TestHelper.text(shown, app.getString(StringIds.dlg_shortcut_message_on_exit_mz,
                app.getString(StringIds.app_unite_name), "Star Shooter")));
    }

    @Test
    public void playOnAnEarlierDayDoesNotCountToday() throws Exception {
        PreferenceUtils.addShortcutUsedTotalTime(GAME, ShortcutUtils.getDayStartMillis() - 86400000L, 300000);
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
        assertTrue(await(() -> PreferenceUtils.getShortcutUsedTotalTime(GAME, ShortcutUtils.getDayStartMillis()) > 0));
    }

    /** Enough play today, the back key and "Add": the shortcut that was pinned. */
    private ShortcutInfo acceptPrompt() throws Exception {
        PreferenceUtils.addShortcutUsedTotalTime(GAME, ShortcutUtils.getDayStartMillis(), 300000);
        button(pressBack(), StringIds.dlg_shortcut_ok).performClick();
        assertTrue(await(() -> !pinned().isEmpty()));
        return app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
    }

    private ShortcutDialog pressBack() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != before && dialog instanceof ShortcutDialog && dialog.isShowing() ? (ShortcutDialog) dialog : null;
    }

    private List<String> pinned() {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            ids.add(info.getId());
        }
        return ids;
    }

    private Button button(Dialog dialog, int textId) {
        return find(dialog.getWindow().getDecorView(), app.getString(textId));
    }

    private Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = find(((ViewGroup) view).getChildAt(i), text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
