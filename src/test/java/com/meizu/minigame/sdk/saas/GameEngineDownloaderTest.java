/*
 * Drives the engine download through SaasSdk's manager against the stub server and records the
 * listener's callbacks as "start", "success" and "fail". Each test first clears the static manager
 * so that it binds to that test's application. The first test expects a full download to succeed
 * and leave the library file, then expects a second download to fail while the server is failing.
 * The second test turns failure on from inside onDownloadStart, so that the library fetch itself
 * fails and no file is left.
 */
package com.meizu.minigame.sdk.saas;

import static com.meizu.minigame.sdk.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meizu.minigame.sdk.saas.Listener.GameEngineDownloaderListener;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameEngineDownloaderTest {

    @Test
    public void hostDownloadsTheEngineAndHearsWhenThePlatformFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start();
        // The manager keeps the first application it was given; each test has a new one
        ReflectionHelpers.setStaticField(SaasManagerProvider.class, "saasManager", null);
        // A stored version above the server's counts only while its library file is there
        SharedPreferenceUtils.setIntPref(app, "hotSoVersion", 99);
        // An empty runnable means nothing changes when the download starts.
        List<String> events = download(app, () -> { });
        // The whole event list serves as the message, so a wrong order shows every callback.
        assertEquals(events.toString(), "start", events.get(0));
        assertEquals("success", events.get(1));
        assertTrue(GamePackageUtils.isSoFileExist(app));

        server.setFailing(true);
        try {
            // Only the first event of the second download is checked, and it must be the failure.
            assertEquals("fail", download(app, () -> { }).get(0));
        } finally {
            // The server is reset even if the assertion fails, so that it is not left failing for
            // later tests.
            server.setFailing(false);
        }
    }

    @Test
    public void hostHearsWhenTheLibraryFileCannotBeFetched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start();
        ReflectionHelpers.setStaticField(SaasManagerProvider.class, "saasManager", null);
        try {
            // The platform names the file, then fails as the file's download starts
            assertEquals(Arrays.asList("start", "fail"), download(app, () -> server.setFailing(true)));
        } finally {
            server.setFailing(false);
        }
        assertFalse(GamePackageUtils.isSoFileExist(app));
    }

    /**
     * Appends each callback's name and runs onStart just after "start" is recorded. It waits until
     * success or fail appears. The await result is ignored, so on timeout the caller gets whatever
     * events came in.
     */
    private List<String> download(Application app, Runnable onStart) throws Exception {
        final List<String> events = new ArrayList<>();
        SaasSdk.getSaasManager(app).downloadGameEnginePlug(new GameEngineDownloaderListener() {
            public void onDownloadStart() { events.add("start"); onStart.run(); }
            public void onSuccess(String engineVersion) { events.add("success"); }
            public void onFail(String errorType) { events.add("fail"); }
        });
        await(() -> events.contains("success") || events.contains("fail"));
        return events;
    }
}
