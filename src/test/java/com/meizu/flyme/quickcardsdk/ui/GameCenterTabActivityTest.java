/*
 * Robolectric tests of the game center screen that SaasSdk.jumpToGameCenter opens: open() takes
 * the intent it starts and builds GameCenterTabActivity from it, and requested() searches the
 * requests StubServer recorded. The tests cover the server's tabs in the bottom bar and pager, a
 * row tap that launches a game, the loading and empty states when the server fails, and the search
 * field's width. Each setup clears the recorded requests and turns StubServer's failure mode off,
 * and teardown turns it off again after the failing test.
 */
package com.meizu.flyme.quickcardsdk.ui;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.saas.SaasSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTabActivityTest {

    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.get().setFailing(false);
        StubServer.get().clearRequests();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void serverBack() {
        StubServer.get().setFailing(false);
    }

    private GameCenterTabActivity open() {
        SaasSdk.jumpToGameCenter(app);
        // getNextStartedActivity pops the intent the app started, so a later call sees only newer
        // starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(GameCenterTabActivity.class, intent).setup().get();
    }

    /**
     * Substring match over every recorded request, so part may be a path, a query pair or both.
     */
    private boolean requested(String part) {
        for (String request : StubServer.get().requests()) {
            if (request.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsServerTabsAndSwitchesBetweenThem() throws Exception {
        GameCenterTabActivity activity = open();
        ViewPager pager = activity.findViewById(ViewIds.main_vp);
        // The first pager page is the featured tab, which lists Snake Run.
        assertTrue(await(() -> text(pager.getChildAt(0), "Snake Run") != null));
        assertTrue(requested("/api/gamecenter/home?appId=" + QuickCardManager.getInstance().getAppId()));
        BottomNavigationView bottomBar = activity.findViewById(ViewIds.main_bnv);
        assertEquals(2, bottomBar.getMenu().size());
        assertTrue(text(bottomBar, "Featured") != null && text(bottomBar, "Ranking") != null);
        // Tapping the search field opens SearchActivity instead of taking input in place.
        activity.findViewById(ViewIds.mc_search_edit).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Selecting the rank item moves the pager to page 1 and starts the request for tab 102.
        bottomBar.setSelectedItemId(ViewIds.navigation_rank);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(await(() -> text(activity.findViewById(ViewIds.main_vp), "Hot this week") != null));
        assertTrue(requested("tabId=102"));
    }

    @Test
    public void tappedGameRowSendsItsLaunchIntent() throws Exception {
        GameCenterTabActivity activity = open();
        // Page 1 is read without selecting it, since ViewPager by default keeps one page on each
        // side of the current one built.
        View rankPage = ((ViewPager) activity.findViewById(ViewIds.main_vp)).getChildAt(1);
        assertTrue(await(() -> text(rankPage, "Kart Race") != null));

        View row = (View) text(rankPage, "Kart Race").getParent();
        // The click goes to the row's background view, found from the title's parent.
        row.findViewById(ViewIds.view_game_item_bg).performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launch.getAction());
        assertEquals("uphap://upgame/com.example.game.kartrace", launch.getDataString());
        // The launch intent is limited to the app's own package.
        assertEquals(app.getPackageName(), launch.getPackage());
    }

    @Test
    public void emptyTabListAndUnreachableServerShowTheirStates() throws Exception {
        // With failure on, the home request fails from the start.
        StubServer.get().setFailing(true);
        GameCenterTabActivity activity = open();
        View loading = activity.findViewById(ViewIds.multi_load_circle_view);
        // the failed request has been answered: the screen only logs it
        assertTrue(await(() -> ShadowLog.getLogsForTag("GameCenterDemo").stream().anyMatch(log -> log.type == Log.ERROR)));
        // After the failure, loading stays on and the tab container stays hidden.
        assertTrue(loading.isShown());
        assertFalse(activity.findViewById(ViewIds.main_multi_container).isShown());
        // a tap on the bottom bar before any tab arrived does not crash the screen
        ((BottomNavigationView) activity.findViewById(ViewIds.main_bnv)).setSelectedItemId(ViewIds.navigation_rank);

        // onSuccess is called directly with an empty bean to reach the empty state; it hides
        // loading and shows the no_more_data text in the single panel.
        activity.onSuccess(new HomeTabBean());
        assertFalse(loading.isShown());
        assertTrue(text(activity.findViewById(ViewIds.panel_game_center_single_fl),
                activity.getString(com.meizu.minigame.sdk.StringIds.no_more_data)) != null);
    }

    @Test
    public void searchFieldSpansTheToolbar() {
        GameCenterTabActivity activity = open();
        View field = activity.findViewById(ViewIds.mc_search_edit);
        View toolbar = activity.findViewById(ViewIds.main_toolbar);
        // The message gives both widths when the field takes half the toolbar or less.
        assertTrue(field.getWidth() + " of " + toolbar.getWidth(), field.getWidth() > toolbar.getWidth() / 2);
    }
}
