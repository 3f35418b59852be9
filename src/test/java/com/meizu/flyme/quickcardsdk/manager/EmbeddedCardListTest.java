/*
 * Robolectric tests of card lists that a host activity embeds through
 * SaasSdk.with(host).load(appId).into(panel), with StubServer answering the card requests. Each
 * test builds a plain host activity, adds panels to its content view, lets the main looper run the
 * manager's pending message, then loads into the panels and waits for visible text. The tests
 * check that two lists in one host keep separate lifecycle fragments and button colours, that a
 * list follows the manager's theme mode, that a shown row is reported once in the StatsSdk log,
 * and that card images go through a host image loader.
 */
package com.meizu.flyme.quickcardsdk.manager;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.CardViewRequest;
import com.meizu.flyme.quickcardsdk.net.callback.Callback2;
import com.meizu.flyme.quickcardsdk.theme.ThemeMode;
import com.meizu.flyme.quickcardsdk.utils.imageloader.ImageLoaderProxy;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.saas.ImageLoaderAdapter;
import com.meizu.minigame.sdk.saas.Listener.SaasImageLoaderListener;
import com.meizu.minigame.sdk.saas.SaasSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EmbeddedCardListTest {

    /**
     * Read once per test from QuickCardManager and passed to every load and view request.
     */
    private String appId;

    @Before
    public void setUp() {
        StubServer.start();
        // Failure mode is switched off in case an earlier test left it on.
        StubServer.get().setFailing(false);
        appId = QuickCardManager.getInstance().getAppId();
    }

    @Test
    public void hostPanelsGetTheirTabsWithOwnLifecycleAndFollowTheThemeMode() throws Exception {
        // Theme mode is enabled before any list is built; the end of this test checks that the
        // shown list follows setThemeMode.
        QuickCardManager.getInstance().enableThemeMode();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout rankPanel = panel(host);
        FrameLayout homePanel = panel(host);

        // the manager's pending message runs before load() is called
        RequestManager rankManager = SaasSdk.with(host);
        shadowOf(Looper.getMainLooper()).idle();
        // The rank panel loads tab 102 while the home panel loads without a tab id.
        rankManager.load(appId).setTabId("102").into(rankPanel);
        SaasSdk.with(host).load(appId).into(homePanel);
        // "Hot this week" belongs to tab 102 and "Snake Run" to the default tab, so each panel
        // shows its own tab.
        assertTrue(await(() -> text(rankPanel, "Hot this week") != null && text(homePanel, "Snake Run") != null));
        // Each with(host) call leaves its own headless ActivityFragmentManager in the host; a
        // count of two means the lists do not share one lifecycle.
        int headless = 0;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            headless += fragment instanceof ActivityFragmentManager ? 1 : 0;
        }
        assertEquals(2, headless);

        AtomicReference<MultiSaasView> created = new AtomicReference<>();
        // A MultiSaasView built through the manager's callback form must also be delivered;
        // onFailure records nothing, so a failure shows as the await below timing out.
        QuickCardManager.getInstance().getMultiSaasView(new CardViewRequest.Builder(host).appId(appId).tabId("102").build(),
                new Callback2<MultiSaasView>() {
                    @Override
                    public void onCreated(MultiSaasView view) {
                        created.set(view);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        assertTrue(await(() -> created.get() != null));

        // The view that into() put in the rank panel is the one whose background is checked.
        MultiSaasView shown = (MultiSaasView) rankPanel.getChildAt(0);
        QuickCardManager.getInstance().setThemeMode(ThemeMode.NIGHT_MODE);
        // Idling the main looper runs any queued work before the background is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Night mode gives a plain colour background of night_background_0, and day mode replaces
        // it with a drawable of another kind.
        assertEquals(host.getResources().getColor(ColorIds.night_background_0),
                ((ColorDrawable) shown.getBackground()).getColor());
        QuickCardManager.getInstance().setThemeMode(ThemeMode.DAY_MODE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.getBackground() instanceof ColorDrawable);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void twoListsKeepTheirOwnPlayButtonColours() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout redPanel = panel(host);
        FrameLayout bluePanel = panel(host);
        RequestManager manager = SaasSdk.with(host);
        shadowOf(Looper.getMainLooper()).idle();
        // Each list gets its own CardConfig; the loop below proves the second config does not
        // overwrite the first one's colour.
        manager.load(appId).setTabId("102").cardConfig(new CardConfig.Builder(CardCustomType.SAAS_DEFAULT)
                .bg_btn_color(Color.RED).build()).into(redPanel);
        SaasSdk.with(host).load(appId).setTabId("102").cardConfig(new CardConfig.Builder(CardCustomType.SAAS_DEFAULT)
                .bg_btn_color(Color.BLUE).build()).into(bluePanel);
        assertTrue(await(() -> text(redPanel, "Rising") != null && text(bluePanel, "Rising") != null));

        // The game list, large image and news row cards
        for (int button : new int[] {ViewIds.tv_game_item_play, ViewIds.tv_game_play_large_btn, ViewIds.tv_item_row_btn}) {
            // GradientDrawable.getColor() returns a ColorStateList, so its default colour is
            // compared.
            assertEquals(Color.RED, ((GradientDrawable) redPanel.findViewById(button).getBackground()).getColor().getDefaultColor());
            assertEquals(Color.BLUE, ((GradientDrawable) bluePanel.findViewById(button).getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void aRowScrolledAwayAndBackIsReportedShownOnce() throws Exception {
        // visible() attaches the window so the list can lay out and report rows as shown.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // The window manager shows the window
        host.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        FrameLayout panel = panel(host);
        RequestManager manager = SaasSdk.with(host);
        shadowOf(Looper.getMainLooper()).idle();
        manager.load(appId).setTabId("102").into(panel);
        assertTrue(await(() -> text(panel, "Hot this week") != null));

        RecyclerView rows = panel.findViewById(ViewIds.rec_multi_card);
        // Two passes jump to the last row and back to the top, and scrollBy(0, 50) after each jump
        // moves the list so its scroll handling runs before idling. Each row thus leaves and
        // re-enters the screen, which must not add a second show report.
        for (int pass = 0; pass < 2; pass++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            rows.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
            rows.scrollToPosition(0);
            rows.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int reports = 0;
        // StatsSdk writes each event to the log, so show reports are counted from lines that name
        // the event, the card and the target game together.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsSdk")) {
            if (item.msg.contains("name=game_icon_show_all") && item.msg.contains("property_name_card_name=Top games")
                    && item.msg.contains("property_target=com.example.game.kartrace")) {
                reports++;
            }
        }
        assertEquals(1, reports);
    }

    /** A panel over the host's whole screen, as a host app gives each embedded list. */
    private static FrameLayout panel(AppCompatActivity host) {
        FrameLayout panel = new FrameLayout(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(panel);
        return panel;
    }

    @Test
    public void hostImageLoaderLoadsTheCardImages() throws Exception {
        List<String> loaded = new CopyOnWriteArrayList<>();
        // what SaasSdk does with SaasConfig.imageLoader at start, before any card asks for an image
        QuickCardManager.getInstance().setImageLoader(new ImageLoaderAdapter(new SaasImageLoaderListener() {
            public void init(Context context) {
            }

            public void loadImage(Context context, String url, WeakReference<ImageView> view) {
                loaded.add(url);
            }

            public void loadImage(Context context, String url, WeakReference<ImageView> view, int width) {
                loaded.add(url);
            }

            public void loadImage(Context context, String url, WeakReference<ImageView> view, int width, int height) {
                loaded.add(url);
            }

            public void clearCache() {
            }
        }));
        // The static imageLoaderProxy field is nulled through reflection so no proxy cached before
        // setImageLoader serves this test's cards.
        Field proxy = ImageLoaderProxy.class.getDeclaredField("imageLoaderProxy");
        proxy.setAccessible(true);
        proxy.set(null, null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout panel = new FrameLayout(host);
        // Here the panel becomes the content view itself instead of going through panel().
        host.setContentView(panel);
        SaasSdk.with(host).load(appId).setTabId("102").into(panel);
        // The loader records URLs rather than loading them, so a URL naming a game's image shows a
        // card asked the host loader for it.
        assertTrue(await(() -> loaded.toString().contains("com.example.game.starshooter.png")));
        // The host loader is removed and the cached proxy cleared again so later tests do not
        // reach this loader.
        QuickCardManager.getInstance().setImageLoader(null);
        proxy.set(null, null);
    }
}
