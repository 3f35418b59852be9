/*
 * Exercises the in-game menu provider that ServiceRegistry returns under "menu", against the menu
 * config served by StubServer. setUp loads the config once through loadMenu and waits for its
 * callback. Each test then either builds the capsule into a plain activity's content frame with
 * showMenu, or calls handleMenuClick directly with the config's menu list. The tests cover the
 * unread badge, the first-run drag tip, the popup's item order and help link, the action for each
 * item type, the exit listener, and dragging the capsule to an edge, with the position saved per
 * game and restored on the next build.
 */
package com.meizu.minigame.sdk.app.features.menu;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.meizu.flyme.quickcardsdk.widget.TipsPopupWindow;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.app.features.managespace.ManageSpaceActivity;
import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.resource.loader.RpkLoader;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.runtime.ui.menu.BadgeCallback;
import com.meizu.minigame.sdk.runtime.ui.menu.GameMenuProvider;
import com.meizu.minigame.sdk.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The in-game menu as the game activity uses it: the "menu" service loads the server's menu,
 * builds the capsule over the game, and each popup item does its action.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuProviderImplTest {
    private static final String GAME = "com.example.game.wordquest";

    private Application app;
    private Activity activity;
    private MenuProviderImpl provider;
    private MenuConfigBean config;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // The registry returns the interface type; the cast gives the tests MenuProviderImpl's
        // badgeView, createMenuView and handleMenuClick.
        provider = (MenuProviderImpl) ServiceRegistry.getInstance().getService("menu");
        ((GameMenuProvider) provider).loadMenu(GAME, 1, new BadgeCallback() {
            @Override
            public void onSuccess(Object object) {
                config = (MenuConfigBean) object;
            }

            @Override
            public void onError(Exception e) {
            }
        });
        // Setup waits here until onSuccess has stored the config; onError stores nothing, so a
        // failed load leaves this condition unmet.
        assertTrue(await(() -> config != null));
    }

    private View showMenu() {
        // Each call builds a fresh capsule for GAME from the loaded config; the drag test calls
        // this twice to see the second build read the saved position.
        View menu = provider.createMenuView(activity, GAME, config);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(menu);
        // Idling after the view is added lets it lay out and run posted work, so sizes, the badge
        // and the tip exist when the caller looks.
        idle();
        return menu;
    }

    @Test
    public void popupListsTheServerItemsAndOpensThem() throws Exception {
        // badgeView is null-checked inside the polled condition because it may not exist yet when
        // showMenu returns.
        View menu = showMenu();
        // Web, hap, game and scheme items nobody opened yet raise the dot
        assertTrue(await(() -> provider.badgeView != null && provider.badgeView.getVisibility() == View.VISIBLE));
        // The first time, a tip says the capsule can be dragged; once closed it stays away
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tip instanceof TipsPopupWindow && tip.isShowing());
        tip.dismiss();
        // Dismissing the tip must record in preferences that it is not shown again for this game.
        assertFalse(PreferenceUtils.shouldShowMenuDraggleTips(GAME));

        menu.findViewById(ViewIds.mz_menu).performClick();
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content view is the ListView itself, and each adapter item is a
        // MenuConfigBean.Value.Menu.
        ListView list = (ListView) popup.getContentView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((MenuConfigBean.Value.Menu) list.getAdapter().getItem(i)).name);
        }
        // Names are compared as an ordered list, so both the items and their sequence matter; the
        // manage-space label is expected to match the app's string resource.
        assertEquals(Arrays.asList("Add to desktop", "Game page", "More games", "Rate this game", "Help",
                app.getString(StringIds.saas_game_managespace), "Exit"), names);

        // names.indexOf finds "Help" at position 4 of the seven items, and the click goes through
        // the list's item-click handling as a tap would.
        list.performItemClick(null, names.indexOf("Help"), 0);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("com.android.browser", web.getPackage());
        // The help URL is the server base URL plus help/ and the game package, and the intent
        // names the browser package explicitly.
        assertEquals(StubServer.get().baseUrl() + "help/" + GAME, web.getDataString());
        // Opening an item also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void eachItemTypeDoesItsAction() throws Exception {
        URL url = new URL(StubServer.get().baseUrl() + "download/rpk/" + GAME + ".rpk");
        // GAME is installed first, so the item actions below run against an installed copy.
        ResourceManager.getInstance(app).runTask(GAME, RpkLoader.loadPackage(app, GAME, 0, 0, url.openStream(), true, null));
        List<MenuConfigBean.Value.Menu> menus = config.value.menuList;

        // getNextStartedActivity takes started intents from a queue, so each read right after a
        // call sees that call's intent.
        provider.handleMenuClick(activity, GAME, "game", "uphap://upgame/" + GAME, "1", menus);
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), game.getPackage());
        // A game item is opened inside this app: the intent is limited to the app's own package,
        // with the uphap link as its data.
        assertEquals(Uri.parse("uphap://upgame/" + GAME), game.getData());

        provider.handleMenuClick(activity, GAME, "hap", "game_center", "1", menus);
        Intent hap = shadowOf(app).getNextStartedActivity();
        // A hap item marks its source chain as the app package plus _menu.
        assertEquals(app.getPackageName() + "_menu", hap.getStringExtra("property_source_chain"));

        provider.handleMenuClick(activity, GAME, "scheme", "market://details?id=" + GAME, "1", menus);
        assertEquals("market://details?id=" + GAME, shadowOf(app).getNextStartedActivity().getDataString());

        provider.handleMenuClick(activity, GAME, "manage_space", null, null, menus);
        // manage_space needs neither content nor the extra argument; it opens ManageSpaceActivity
        // by component.
        assertEquals(ManageSpaceActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        provider.handleMenuClick(activity, GAME, "favourite", GAME, "1", menus);
        // favourite shows a toast rather than starting an activity, so the latest toast text is
        // checked.
        assertEquals(app.getString(StringIds.tip_add_favourite), ShadowToast.getTextOfLatestToast());

        provider.handleMenuClick(activity, GAME, "shortcut", GAME, "1", menus);
        List<String> pinned = new ArrayList<>();
        // The pinned shortcut ids must be exactly one entry, the game package.
        app.getSystemService(ShortcutManager.class).getPinnedShortcuts().forEach(s -> pinned.add(s.getId()));
        assertEquals(Arrays.asList(GAME), pinned);

        // Without a listener, exit leaves the game (no prompt: the rules are not met)
        provider.handleMenuClick(activity, GAME, "exit", "exit", "1", menus);
        // No listener is attached yet, so exit finishes the activity directly.
        assertTrue(activity.isFinishing());
        // With one, as in the game, the listener decides
        List<String> clicked = new ArrayList<>();
        ((GameMenuProvider) provider).attach((type, content) -> clicked.add(type));
        // The lambda records only the type, so this second exit must show up as the single entry
        // "exit" instead of acting on the activity.
        provider.handleMenuClick(activity, GAME, "exit", "exit", "1", menus);
        assertEquals(Arrays.asList("exit"), clicked);
    }

    @Test
    public void draggingSnapsToTheNearestEdgeAndTheGameKeepsThePlace() throws Exception {
        // mz_menu_root is the draggable capsule; its parent is used to compute the expected edge.
        MzMenuView capsule = showMenu().findViewById(ViewIds.mz_menu_root);
        ViewGroup parent = (ViewGroup) capsule.getParent();
        // x and y are the capsule's centre in its parent's coordinates; the moves below shift them
        // 200 px left and 60 px down in two steps.
        int x = capsule.getLeft() + capsule.getWidth() / 2;
        int y = capsule.getTop() + capsule.getHeight() / 2;
        touch(capsule, MotionEvent.ACTION_DOWN, x, y);
        touch(capsule, MotionEvent.ACTION_MOVE, x - 100, y + 60);
        touch(capsule, MotionEvent.ACTION_MOVE, x - 200, y + 60);
        // Idling between the last move and the release lets work posted during the drag run first.
        idle();
        touch(capsule, MotionEvent.ACTION_UP, x - 200, y + 60);
        // Advancing the main looper by 500 ms runs the tasks scheduled after the release, so the
        // snap completes before the saved position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The position is stored per game as JSON and parsed back into MenuPosition.
        MenuPosition saved = JSON.parseObject(PreferenceUtils.getRPKMenuPosition(GAME), MenuPosition.class);
        // Expected right margin at the left edge: with a 480 px parent and a 100 px capsule, 480 -
        // 10 - 100 = 370, leaving a 10 px gap on the left.
        int leftEdge = parent.getWidth() - 10 - capsule.getWidth();
        // type 1 is the value the provider saves after this leftward drag.
        assertEquals(1, saved.type);
        assertEquals(leftEdge, ((LinearLayout.LayoutParams) capsule.getLayoutParams()).rightMargin);

        MzMenuView next = showMenu().findViewById(ViewIds.mz_menu_root);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) next.getLayoutParams();
        // The second capsule starts at the saved margins, so the game keeps its place across menu
        // builds.
        assertEquals(saved.rightMargin, lp.rightMargin);
        assertEquals(saved.topMargin, lp.topMargin);
    }

    private void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch because MotionEvent.obtain takes it from a shared
        // pool.
        event.recycle();
    }
}
