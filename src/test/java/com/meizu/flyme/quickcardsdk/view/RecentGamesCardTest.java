/*
 * Checks the recent-games card on the game center's home tab (tab 101). Rows inserted into the
 * app's history provider must show in the card latest first, either after a pull-to-refresh or
 * after a host comes back to the front. played() writes those rows, homeList() finds the tab's
 * list in a view tree, and shownGames() reads the order shown by tapping each icon. It takes the
 * game from the last path segment of the launch intent each tap starts. Each test starts the stub
 * server itself and turns its failing flag off.
 */
package com.meizu.flyme.quickcardsdk.view;

import static com.meizu.minigame.sdk.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.manager.RequestManager;
import com.meizu.flyme.quickcardsdk.ui.GameCenterTabActivity;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.saas.SaasSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The game center's recent-games card, filled from the history rows of the app's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentGamesCardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserts one history row of type game. A larger updateTime counts as played later, so a row
     * at 2000 shows before one at 1000.
     */
    private void played(String pkg, long time) {
        ContentValues values = new ContentValues();
        values.put("packageName", pkg);
        values.put("type", "game");
        values.put("updateTime", time);
        // The provider authority is the package name plus ".internal", so the URI follows the
        // running app's package.
        app.getContentResolver().insert(Uri.parse("content://" + app.getPackageName() + ".internal/history"), values);
    }

    /** The games of the recent card in shown order, read from the launch each icon's tap sends. */
    private List<String> shownGames(MultiSaasView list) {
        // Scrolls to the recent card so that its inner RecyclerView is laid out and has children
        // to tap.
        list.recyclerView.scrollToPosition(list.cardViews.indexOf(list.recentCardView));
        RecyclerView recent = list.recentCardView.findViewById(ViewIds.rec_recent_used);
        List<String> games = new ArrayList<>();
        // Only icons currently laid out as children are read. Each tap's intent is taken right
        // away, so the returned order follows child order.
        for (int i = 0; i < recent.getChildCount(); i++) {
            recent.getChildAt(i).findViewById(ViewIds.img_recent_used).performClick();
            // Every tap must have started an activity, and the game's package is the last path
            // segment of that activity's data URI.
            games.add(shadowOf(app).getNextStartedActivity().getData().getLastPathSegment());
        }
        return games;
    }

    /**
     * Depth-first search for the list of tab 101. It returns null while none is in the tree, which
     * the callers' awaits allow for.
     */
    private static MultiSaasView homeList(View view) {
        if (view instanceof MultiSaasView && "101".equals(((MultiSaasView) view).tabId)) {
            return (MultiSaasView) view;
        }
        // The loop condition checks for ViewGroup first, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MultiSaasView found = homeList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    /** A finger pulling the list down from its top, which refreshes its cards. */
    private static void pullDown(MultiSaasView list) {
        // Ten 40-pixel moves take the finger from y=20 to y=420 within 500 ms. The lift comes at
        // 1500 ms, a second after the last move.
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 * i, MotionEvent.ACTION_MOVE, x, 20 + 40 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, x, 420, 0));
    }

    /**
     * Games played at 1000 and 2000 show as kartrace then bubblepop. Playing bubblepop again at
     * 3000 and pulling once more puts it first.
     */
    @Test
    public void pulledDownTheCardShowsThePlayedGamesLatestFirst() throws Exception {
        StubServer.start();
        StubServer.get().setFailing(false);
        played("com.example.game.bubblepop", 1000);
        played("com.example.game.kartrace", 2000);

        SaasSdk.jumpToGameCenter(app);
        View root = Robolectric.buildActivity(GameCenterTabActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get().getWindow().getDecorView();
        // The window manager shows the window
        root.getViewRootImpl().dispatchAppVisibility(true);
        // The recent card may arrive after the activity is visible, so the test waits for the list
        // and its card.
        assertTrue(await(() -> homeList(root) != null && homeList(root).recentCardView != null));
        MultiSaasView list = homeList(root);

        pullDown(list);
        // Every call to shownGames inside await taps all icons again; a size of 2 means both rows
        // have been read.
        assertTrue(await(() -> shownGames(list).size() == 2));
        assertEquals(Arrays.asList("com.example.game.kartrace", "com.example.game.bubblepop"), shownGames(list));

        // A game played again moves to the front.
        played("com.example.game.bubblepop", 3000);
        list.recyclerView.scrollToPosition(0);
        // Waits for the list to be at its top with the first refresh finished before pulling a
        // second time.
        assertTrue(await(() -> list.layoutManager.findFirstVisibleItemPosition() == 0 && !list.refreshLayout.isRefreshing()));
        pullDown(list);
        assertTrue(await(() -> shownGames(list).indexOf("com.example.game.bubblepop") == 0));
        assertEquals(Arrays.asList("com.example.game.bubblepop", "com.example.game.kartrace"), shownGames(list));
    }

    /**
     * A host embeds the list in its own panel through SaasSdk.with(...).load(appId).into(panel).
     * Pausing and stopping the host makes the recent card inactive. A game played in the meantime
     * must show first once the host resumes and its window is shown again.
     */
    @Test
    public void backFromAGameAHostPanelShowsItFirst() throws Exception {
        StubServer.start();
        StubServer.get().setFailing(false);
        played("com.example.game.bubblepop", 1000);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        FrameLayout panel = new FrameLayout(host.get());
        host.get().setContentView(panel);
        RequestManager manager = SaasSdk.with(host.get());
        // Runs the work posted so far before asking the manager to load.
        shadowOf(Looper.getMainLooper()).idle();
        manager.load(QuickCardManager.getInstance().getAppId()).into(panel);
        // The list should appear as the panel's first child, together with its recent card.
        assertTrue(await(() -> panel.getChildAt(0) instanceof MultiSaasView
                && ((MultiSaasView) panel.getChildAt(0)).recentCardView != null));
        MultiSaasView list = (MultiSaasView) panel.getChildAt(0);

        // The user scrolls down to the card.
        list.recyclerView.scrollToPosition(list.cardViews.indexOf(list.recentCardView));
        // The card must be attached to the window before the host stops.
        assertTrue(await(() -> list.recentCardView.isAttachedToWindow()));

        // A game opens over the host, which stops and pauses the cards.
        host.pause().stop();
        // Read directly: stopping the host must already have turned the card off, without any
        // looper run.
        assertFalse(list.recentCardView.active);
        // Written while the host is stopped, so only the return to the front can bring it into the
        // card.
        played("com.example.game.kartrace", 2000);
        host.restart().start().resume();
        // The window manager shows the window again
        host.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        assertTrue(await(() -> shownGames(list).indexOf("com.example.game.kartrace") == 0));
    }

    @Test
    public void recentIconsShowAtTheirFullSize() throws Exception {
        StubServer.start();
        StubServer.get().setFailing(false);
        SaasSdk.jumpToGameCenter(app);
        View root = Robolectric.buildActivity(GameCenterTabActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get().getWindow().getDecorView();
        assertTrue(await(() -> homeList(root) != null && homeList(root).recentCardView != null));
        MultiSaasView list = homeList(root);
        list.recyclerView.scrollToPosition(list.cardViews.indexOf(list.recentCardView));
        RecyclerView recent = list.recentCardView.findViewById(ViewIds.rec_recent_used);
        // Every height is zero before layout, so the test waits for a laid-out item.
        assertTrue(await(() -> recent.getChildCount() > 0 && recent.getChildAt(0).getHeight() > 0));
        View icon = recent.getChildAt(0).findViewById(ViewIds.img_recent_used);
        // This holds only for a fixed pixel height, since MATCH_PARENT and WRAP_CONTENT are
        // negative constants that a measured height never equals.
        assertEquals(icon.getLayoutParams().height, icon.getHeight());
    }
}
