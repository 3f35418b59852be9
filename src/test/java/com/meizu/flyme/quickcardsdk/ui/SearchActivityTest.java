/*
 * Robolectric tests of SearchActivity against StubServer's search results: search() types a
 * keyword into the field and taps the search button, and the tests wait for result texts in the
 * list. They cover a hit whose row launches its game, a keyword with no results after an earlier
 * hit, a blank keyword and the toolbar layout.
 */
package com.meizu.flyme.quickcardsdk.ui;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private Application app;
    private SearchActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.get().setFailing(false);
        StubServer.get().clearRequests();
        app = RuntimeEnvironment.getApplication();
        // Each test builds its own activity, so only searches of that test shape the list.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(ViewIds.mc_search_edit)).setText(keyword);
        activity.findViewById(ViewIds.mc_search_textView).performClick();
    }

    @Test
    public void findsGamesForAKeywordAndTappedResultSendsLaunchIntent() throws Exception {
        View list = activity.findViewById(ViewIds.as_search_recyclerview);
        search("snake");
        assertTrue(await(() -> text(list, "Snake Run") != null));
        // The keyword reaches StubServer as a query parameter.
        assertTrue(StubServer.get().requests().toString().contains("keyword=snake"));

        ((View) text(list, "Snake Run").getParent().getParent()).performClick();
        // The click above went to the title's grandparent, the result row, which starts an
        // ACTION_VIEW intent with the game's deep link.
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launch.getAction());
        assertEquals("uphap://upgame/com.example.game.snakerun", launch.getDataString());
    }

    @Test
    public void unknownKeywordReplacesResultsWithEmptyRowAndBlankOneToasts() throws Exception {
        View list = activity.findViewById(ViewIds.as_search_recyclerview);
        search("puzzle");
        assertTrue(await(() -> text(list, "Block Stack") != null));

        // A keyword with no match replaces the earlier results with the empty row instead of
        // keeping them.
        search("no-such-game");
        assertTrue(await(() -> text(list, activity.getString(com.meizu.minigame.sdk.R.string.search_empty)) != null));
        assertNull(text(list, "Block Stack"));

        // A keyword of spaces only counts as blank: nothing is awaited, the can_not_null toast is
        // checked at once.
        search("   ");
        assertEquals(activity.getString(StringIds.can_not_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFieldTakesTheToolbarBesideItsButtons() {
        View field = activity.findViewById(ViewIds.mc_search_edit);
        View toolbar = activity.findViewById(ViewIds.search_toolbar);
        assertTrue(field.getWidth() + " of " + toolbar.getWidth(), field.getWidth() > toolbar.getWidth() / 2);
        View button = activity.findViewById(ViewIds.mc_search_textView);
        // The button has a width and ends inside the toolbar, so the wide field does not push it
        // out.
        assertTrue(button.getWidth() > 0 && button.getRight() <= toolbar.getWidth());
    }
}
