/*
 * Robolectric tests of the game's ad slots: each test starts a game, waits until its activity has
 * registered the slots from StubServer's ad list, then calls the JsBridge entry points a game
 * script would use and checks the view tree, the requests StubServer recorded and the scripts
 * handed to Cocos2dxJavascriptJavaBridge. callbacks() reduces those scripts to callback names in
 * first-call order, so most assertions compare ordered name lists. Setup clears the script log
 * once the slots exist, and teardown ends the games and puts back the default time zone, which one
 * test changes.
 */
package app.ad.loader;

import static com.meizu.minigame.sdk.TestHelper.await;
import static com.meizu.minigame.sdk.TestHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.meizu.minigame.sdk.TestHelper;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.activity.GameActivity;
import com.meizu.play.quickgame.JsBridge;
import com.meizu.play.quickgame.activity.AppActivityTest;
import com.meizu.play.quickgame.helper.ad.BaseAdHelper;
import com.meizu.play.quickgame.helper.ad.QuickGameMobgiAd;
import com.meizu.quickgamead.bean.AdLoadBean;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubserver.StubServer;

/**
 * A game registers its ad slots from the stand-in server's ad list (banner and interstitial GDT,
 * rewarded video TT, native Oneway) and drives them through JsBridge as its script would; the
 * game hears back through the scripts given to the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickGameAdFactoryTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * Saved before any test so finishGame can undo the setDefault of the daily-limit test; the
     * default zone is JVM-wide and would otherwise carry into later tests.
     */
    private final TimeZone timeZone = TimeZone.getDefault();

    @Before
    public void registerAds() throws Exception {
        controller = TestHelper.startGame(AppActivityTest.PKG);
        activity = controller.get();
        // The game activity registers the slots of the server's ad list
        assertTrue("ad list never registered", await(() -> slot("nativeAd") != null));
        // Drops the scripts sent while the game started, so callbacks() lists only what the test's
        // own calls cause and the exact-list assertions hold.
        Cocos2dxJavascriptJavaBridge.clearScripts();
    }

    /** The ad slot that the game's ad helper of this kind drives. */
    private QuickGameMobgiAd slot(String helper) {
        // Reads the activity's private mAdvertiseHelper and then its field of the given name, such
        // as "videoAd"; a renamed field fails here in reflection rather than in an assertion.
        BaseAdHelper adHelper = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mAdvertiseHelper"), helper);
        return adHelper.getQuickGameAd();
    }

    @After
    public void finishGame() {
        // Ends the games started so far; the native-ad test also calls it mid-test and starts a
        // second game.
        TestHelper.endGames();
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void bannerLoadsShowsAndCloses() throws Exception {
        JsBridge.createBannerAd("banner_1", 0, 0, 640, 100);
        // The banner loads on creation alone, with no separate load call; await only waits, and
        // the list assertion at the end checks the outcome.
        await(() -> callbacks().contains("bannerAdvertiseLoad"));
        JsBridge.bannerAdvertiseShow("banner_1", 0, 0, 640, 100);
        idle();
        ViewGroup adLayout = activity.findViewById(ViewIds.rl_ad_content);
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof UnifiedBannerView);
        // A click on the banner view closes it here, which empties rl_ad_content and sends the
        // close callback.
        adLayout.getChildAt(0).performClick();
        idle();
        assertEquals(0, adLayout.getChildCount());
        // Resize is first in the list, so it was sent before the load succeeded.
        assertEquals(Arrays.asList("bannerAdvertiseResize", "bannerAdvertiseLoad", "bannerAdvertiseClose"), callbacks());
    }

    @Test
    public void rewardedVideoLoadsRewardsAndCloses() throws Exception {
        JsBridge.createRewardedVideoAd("video_1");
        JsBridge.videoAdvertiseLoad("video_1");
        await(() -> callbacks().contains("videoAdvertiseLoad"));
        JsBridge.videoAdvertiseShow("video_1");
        idle();
        // Showing runs the whole video in this setup: the rewarded and close callbacks follow with
        // no further call.
        assertEquals(Arrays.asList("videoAdvertiseLoad", "videoAdvertiseRewarded", "videoAdvertiseClose"), callbacks());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counted before the show so the interstitial is found as the one child appended after the
        // existing ones.
        int children = content.getChildCount();
        JsBridge.createInsertAd("insert_1");
        JsBridge.insertAdvertiseLoad("insert_1");
        await(() -> callbacks().contains("insertAdvertiseLoad"));
        JsBridge.insertAdvertiseShow("insert_1");
        idle();
        assertEquals(children + 1, content.getChildCount());
        // Clicking the interstitial's view dismisses it, bringing the count back.
        content.getChildAt(children).performClick();
        idle();
        assertEquals(children, content.getChildCount());
        assertEquals(Arrays.asList("insertAdvertiseLoad", "insertAdvertiseClose"), callbacks());
    }

    @Test
    public void nativeAdOfAReopenedGameLoadsOneCampaignReportsShowAndOpensOnTap() throws Exception {
        // the game closed and opened again: only the new game's slots answer
        TestHelper.endGames();
        // Called directly to start a fresh game after endGames; the @Before run already happened,
        // so this is a second game within one test.
        registerAds();
        // Clears the first game's requests, so exactly one campaign fetch below means the ended
        // game's slot did not fetch as well.
        StubServer.get().clearRequests();
        JsBridge.createNativeAd("native_1");
        JsBridge.nativeAdvertiseLoad("native_1");
        assertTrue(await(() -> callbacks().contains("nativeAdvertiseLoad")));
        assertEquals(1, StubServer.get().requests().stream().filter(r -> r.startsWith("/getCampaign")).count());
        // The success script carries the campaign text from StubServer's response.
        assertTrue(scripts().stream().anyMatch(s -> s.contains("nativeAdvertiseLoad_success") && s.contains("Race to the cup in Kart Race")));
        JsBridge.nativeAdvertiseReportShow("native_1");
        await(() -> tracked("/track/show"));
        // await's own result is not checked, so this assertion does the check.
        assertTrue(tracked("/track/show"));
        // a tap opens the advertised game through its deep link
        JsBridge.nativeAdvertiseReportClick("native_1");
        await(() -> tracked("/track/dp"));
        assertTrue(tracked("/track/click") && tracked("/track/dp"));
        // The deep link is read from the intent the activity started last.
        assertEquals("uphap://upgame/com.example.game.kartrace", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static boolean tracked(String path) {
        return StubServer.get().requests().stream().anyMatch(r -> r.startsWith(path));
    }

    @Test
    public void emptySlotIdAndDailyLimitEndInError() throws Exception {
        JsBridge.createRewardedVideoAd("");
        idle();
        assertEquals(Arrays.asList("videoAdvertiseError"), callbacks());
        // The empty slot id gives this code in the first script.
        assertTrue(scripts().get(0).contains("-8"));

        // 30 loads already counted today (local time); the server allows 30 a day for videos.
        // The day started on the previous UTC day, so a UTC day count would reset the limit.
        long now = System.currentTimeMillis();
        long day = 24 * 60 * 60 * 1000L;
        // Worked example: at 12:00 UTC, now % day is 12 h, so offset is 6 h and the zone is UTC+6;
        // local time is 18:00 on the same date, and now - (12 h + 6 h) is 18:00 UTC on the
        // previous day, which is 00:00 local today. offset stays at or under half a day, so local
        // and UTC dates agree at now and the int cast cannot overflow.
        int offset = (int) ((day - now % day) / 2);
        TimeZone.setDefault(new SimpleTimeZone(offset, "ahead of UTC"));
        ((BaseQuickGameAd) slot("videoAd")).loadInfoMap.put("tt_reward_0001",
                new AdLoadBean(30, now - (now % day + offset)));
        // Clears the empty-id error so scripts().get(0) below is the script of the new attempt.
        Cocos2dxJavascriptJavaBridge.clearScripts();
        JsBridge.createRewardedVideoAd("video_1");
        idle();
        assertEquals(Arrays.asList("videoAdvertiseError"), callbacks());
        // A code other than the empty-id one, sent while the stored count of 30 stands for today.
        assertTrue(scripts().get(0).contains("-6"));
    }

    private static List<String> scripts() {
        return Cocos2dxJavascriptJavaBridge.scripts();
    }

    /** The game's callbacks in order of first call, e.g. "bannerAdvertiseLoad" for Meizu.bannerAdvertiseLoad_success. */
    private static List<String> callbacks() {
        // The LinkedHashSet keeps first-call order and drops repeats, so a callback sent twice
        // appears once.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String script : scripts()) {
            // The name is the text between the prefix and the first "_success)", e.g. a script of
            // the prefix followed by bannerAdvertiseLoad_success) gives bannerAdvertiseLoad.
            if (script.startsWith("if(Meizu.") && script.contains("_success)")) {
                names.add(script.substring("if(Meizu.".length(), script.indexOf("_success)")));
            }
        }
        return new ArrayList<>(names);
    }
}
