/*
 * Drives the tab card lists of the game center in Robolectric against the stub server. Each test
 * opens a tab through SaasSdk.jumpToGameCenter and finds that tab's MultiSaasView in the
 * activity's view tree. It then scrolls, drags or taps the list and awaits the result. Assertions
 * read the list's package-visible fields (cardViews, contentList, loadingFooter, refreshLayout,
 * bottomToTopView), and they read the request strings that the server recorded. The server starts
 * once for the class. Its failing flag and request log are reset before each test, and the
 * quick-center config is cleared after each test so that a custom config or listener does not
 * carry over.
 */
package com.meizu.flyme.quickcardsdk.view;

import static com.meizu.minigame.sdk.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.QuickCenterConfig;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardTypeSaas;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.ui.GameCenterTabActivity;
import com.meizu.flyme.quickcardsdk.view.listener.CombineViewStateListener;
import com.meizu.flyme.quickcardsdk.widget.LoadingTextView;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.saas.SaasSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The card list of the game center tabs, as the game center builds it from the stand-in's blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiSaasViewTest {

    /**
     * Runs once before all tests, and each test reuses the same server through StubServer.get().
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /**
     * Clearing the log lets requested() match only the current test's requests. The failing flag
     * is reset because the rank test turns it on.
     */
    @Before
    public void resetServer() {
        StubServer.get().setFailing(false);
        StubServer.get().clearRequests();
    }

    @After
    public void dropConfig() {
        // headerChangeReloadsItsCard installs a config on the QuickCardManager singleton, which
        // outlives a single test. Setting it to null keeps later tests on the default config.
        QuickCardManager.getInstance().setQuickCenterConfig(null);
        StubServer.get().setFailing(false);
    }

    /**
     * Tab 101 starts with six blocks. The first end of the list asks from start=6 and appends the
     * "New games" card, whose texts include "Word Quest". The second end asks from start=7, gets
     * nothing back, and only the back-to-top view appears.
     */
    @Test
    public void eachLoadMoreAsksAfterTheBlocksAlreadyFetchedUntilNoneAreLeft() throws Exception {
        MultiSaasView list = openTab("101");
        scrollToEnd(list);
        assertTrue(await(() -> titles(list).contains("New games")));
        assertTrue(requested("/api/gamecenter/tab", "tabId=101", "start=6"));
        // The appended card is the last entry in cardViews, so its subtree text, as joined by
        // texts(), must contain the game.
        assertTrue(texts(list.cardViews.get(list.cardViews.size() - 1)).contains("Word Quest"));

        // The next end asks after the fetched block; the stand-in has none left.
        scrollToEnd(list);
        // The back-to-top view becoming visible is how this test knows that the empty answer has
        // been handled.
        assertTrue(await(() -> list.bottomToTopView.getVisibility() == View.VISIBLE));
        assertTrue(requested("/api/gamecenter/tab", "tabId=101", "start=7"));
        // The test counts occurrences instead of checking contains, so re-adding the last block on
        // an empty answer would fail it. The message lists the titles if it does.
        assertEquals(titles(list).toString(), 1, Collections.frequency(titles(list), "New games"));
    }

    /**
     * Tab 102 is a ranking list paged by row offset. The next page is asked from a start equal to
     * the rows already shown, and a pull from the top asks start=0 and ends with the same row
     * count. A failing server shows the load-failure string in the footer, and with no active
     * network the no-network tip shows instead.
     */
    @Test
    public void rankTabPagesToTheEndRefreshesOnPullAndShowsFailures() throws Exception {
        MultiSaasView list = openTab("102");
        // The number of rows before paging is the offset the next request must carry; for example,
        // 20 rows shown gives start=20.
        int rows = list.contentList.size();
        assertTrue(rows > 0);

        // The end of the list asks for the next page; the stand-in has no more rows.
        scrollToEnd(list);
        // Read straight after the drag, before await lets the answer arrive, so the footer still
        // shows its loading state.
        assertEquals(View.VISIBLE, list.loadingFooter.getVisibility());
        assertTrue(footerText(list).startsWith("Loading"));
        assertTrue(await(() -> list.bottomToTopView.getVisibility() == View.VISIBLE));
        // Once the empty page is handled, the footer is hidden again.
        assertEquals(View.GONE, list.loadingFooter.getVisibility());
        assertTrue(requested("/api/gamecenter/content", "blockId=2002", "start=" + rows));

        // Back to top, then pull the list down to refresh it from the first page.
        list.bottomToTopView.performClick();
        // Waits until the first row is visible so that the drag below starts from the top of the
        // list.
        assertTrue(await(() -> list.layoutManager.findFirstVisibleItemPosition() == 0));
        // Clears the log so that the start=0 check below can only match the refresh's request.
        StubServer.get().clearRequests();
        // A 400-pixel drag from near the top pulls the refresh layout.
        drag(list, 20, 420);
        assertTrue(list.refreshLayout.isRefreshing());
        // The refresh replaces the rows from the first page, so the count returns to its earlier
        // value instead of doubling.
        assertTrue(await(() -> requested("/api/gamecenter/content", "blockId=2002", "start=0") && list.contentList.size() == rows));
        assertTrue(await(() -> !list.refreshLayout.isRefreshing()));

        // A failing server turns the footer into the failure message.
        StubServer.get().setFailing(true);
        scrollToEnd(list);
        String failure = RuntimeEnvironment.getApplication().getString(StringIds.load_failure);
        // The failure string is read from resources, so the check matches whatever text the app
        // shows.
        assertTrue(await(() -> failure.equals(footerText(list))));
        // After the failure, the list must have left its loading state.
        assertFalse(list.loading);

        // Without a network the footer says so instead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A short 60-pixel drag at the end asks again, and this time the footer should show the
        // no-network tip.
        drag(list, 100, 160);
        String noNetwork = RuntimeEnvironment.getApplication().getString(StringIds.no_net_tip);
        assertTrue(await(() -> noNetwork.equals(footerText(list))));
    }

    /**
     * Configures normal card headers with a right-hand title of type 0, so the "Play now" card
     * shows the change text. Tapping that text should reload the card, which the listener sees as
     * another onCombineViewShown call for that title.
     */
    @Test
    public void headerChangeReloadsItsCard() throws Exception {
        // Titles passed to onCombineViewShown, in call order. No other callback records anything.
        List<String> shown = new ArrayList<>();
        CombineViewStateListener listener = new CombineViewStateListener() {
            @Override
            public void onCombineViewAppear(CombineTemplateSaasView cardView) {
            }

            @Override
            public void onCombineViewShown(CombineTemplateSaasView cardView) {
                shown.add(cardView.getQuickSaasBean().getTitle());
            }

            @Override
            public void onCombineViewLeave(CombineTemplateSaasView cardView) {
            }

            @Override
            public void onCombineViewDetach(CombineTemplateSaasView cardView) {
            }
        };
        CardConfig cardConfig = new CardConfig.Builder(CardCustomType.SAAS_TOMATO_LIGHT)
                .show_normal_card_header(true).showTitleRight(true).titleRightType(0).build();
        // Set before the tab opens, so the cards are built with this header config and listener.
        QuickCardManager.getInstance().setQuickCenterConfig(new QuickCenterConfig.Builder().cardConfig(cardConfig)
                .multiSaasListenerWeks(new WeakReference<>(listener)).build());

        MultiSaasView list = openTab("101");
        // The card is picked by title, which works because titles() keeps the order of cardViews.
        CombineTemplateSaasView card = list.cardViews.get(titles(list).indexOf("Play now"));
        TextView change = card.findViewById(ViewIds.tv_header_normal_right);
        assertEquals(View.VISIBLE, change.getVisibility());
        assertEquals(change.getContext().getString(StringIds.search_change), change.getText().toString());
        // The card may already have been shown before the tap, so only a rise above this count
        // proves that the tap reloaded it.
        int before = Collections.frequency(shown, "Play now");
        change.performClick();
        assertTrue(await(() -> Collections.frequency(shown, "Play now") > before));
    }

    /**
     * A GAME_LARGE_IMAGE card with an empty content list is added by hand. Tapping its image and
     * then its bottom bar must start no activity.
     */
    @Test
    public void largeImageCardWithoutAGameIgnoresTaps() throws Exception {
        MultiSaasView list = openTab("101");
        QuickSaasBean bean = new QuickSaasBean();
        bean.setId(9001);
        bean.setKey("70");
        bean.setCardStyleUniqueId(CardTypeSaas.GAME_LARGE_IMAGE);
        bean.setContent(new ArrayList<>());
        list.addCards(Collections.singletonList(bean), true);
        // addCards appends, so the card just added is the last entry in cardViews.
        CombineTemplateSaasView card = list.cardViews.get(list.cardViews.size() - 1);
        card.findViewById(ViewIds.img_large_game_large_image).performClick();
        card.findViewById(ViewIds.rl_bottom_game_large_image).performClick();
        // openTab already consumed the game center intent, so any intent found here would have
        // come from these taps.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A pull reloads block 1002 of tab 101 from start=0 into the same "Colourful picks" card view,
     * and refreshCard reloads the same block again.
     */
    @Test
    public void colourCardReloadsItsBlockOnPullAndChangeBatch() throws Exception {
        MultiSaasView list = openTab("101");
        CombineTemplateSaasView colour = list.cardViews.get(titles(list).indexOf("Colourful picks"));
        List<?> shown = colour.getQuickSaasBean().getContent();
        drag(list, 20, 420);
        // Compared by reference: the reloaded games are the same, so only a new list object shows
        // that a reload happened.
        assertTrue(await(() -> colour.getQuickSaasBean().getContent() != shown && !list.refreshLayout.isRefreshing()));
        assertTrue(requested("/api/gamecenter/content", "tabId=101", "blockId=1002", "start=0"));
        // The refresh keeps the existing card view instead of replacing it.
        assertTrue(list.cardViews.contains(colour));
        assertTrue(texts(colour).contains("Bubble Pop"));

        // "Change batch" reloads the same block.
        List<?> refreshed = colour.getQuickSaasBean().getContent();
        colour.refreshCard();
        assertTrue(await(() -> colour.getQuickSaasBean().getContent() != refreshed));
        assertTrue(list.cardViews.contains(colour));
        assertTrue(texts(colour).contains("Bubble Pop"));
    }

    /** Opens the game center as the host does and returns the card list of the given tab. */
    private static MultiSaasView openTab(String tabId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SaasSdk.jumpToGameCenter(app);
        // The jump only records the intent, and the test builds the activity from it the way the
        // system would.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(GameCenterTabActivity.class, intent).setup().visible().get();
        List<MultiSaasView> found = new ArrayList<>();
        // Tab lists may fill in the background, so the search repeats until a list of the wanted
        // tab holds cards. Each try starts from an empty result.
        assertTrue(await(() -> {
            found.clear();
            collect(activity.getWindow().getDecorView(), found);
            // Lists of other tabs, and lists that exist but have no cards yet, are dropped, so the
            // list returned is already filled.
            found.removeIf(v -> !tabId.equals(v.tabId) || v.cardViews == null || v.cardViews.isEmpty());
            return !found.isEmpty();
        }));
        // When several lists match, the first one in depth-first view order wins.
        return found.get(0);
    }

    /**
     * Depth-first walk that adds every MultiSaasView in the tree, including one nested inside
     * another.
     */
    private static void collect(View view, List<MultiSaasView> found) {
        if (view instanceof MultiSaasView) {
            found.add((MultiSaasView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Titles come out in cardViews order, so an indexOf on the result is also an index into
     * cardViews.
     */
    private static List<String> titles(MultiSaasView list) {
        List<String> titles = new ArrayList<>();
        for (CombineTemplateSaasView card : list.cardViews) {
            titles.add(card.getQuickSaasBean().getTitle());
        }
        return titles;
    }

    /**
     * Joins the text of every TextView in the subtree, depth-first, each followed by '|'. Hidden
     * views are included because visibility is not checked.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String footerText(MultiSaasView list) {
        LoadingTextView footer = list.loadingFooter.findViewById(ViewIds.tv_loading);
        return footer.getText().toString();
    }

    /**
     * True when any recorded request starts with path and contains every part as a substring.
     * Because matching is by substring, "start=6" would also match a request carrying start=60.
     */
    private static boolean requested(String path, String... parts) {
        for (String request : StubServer.get().requests()) {
            boolean all = request.startsWith(path);
            for (String part : parts) {
                all &= request.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Jumps near the end of the list and drags a little, as a finger stopping at the end. */
    private static void scrollToEnd(MultiSaasView list) {
        // Jumps to the adapter's last item, then idles 100 ms so the layout settles before the
        // drag.
        list.recyclerView.scrollToPosition(list.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(list, 100, 160);
    }

    /** A finger drag from fromY to toY that rests before lifting, so the list does not fling. */
    private static void drag(View target, int fromY, int toY) {
        // Ten moves, 50 ms apart, cover the distance in even steps; for example, 20 to 420 moves
        // 40 pixels per step.
        long down = SystemClock.uptimeMillis();
        // The x stays at the horizontal centre throughout, so the drag is purely vertical.
        float x = target.getWidth() / 2f;
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        long time = down;
        for (int i = 1; i <= 10; i++) {
            time += 50;
            target.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10f, 0));
        }
        time += 1000;
        // A move at the same point a full second later leaves no tracked velocity, so the lift
        // that follows does not fling.
        target.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, toY, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
