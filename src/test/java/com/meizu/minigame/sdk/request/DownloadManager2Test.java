/*
 * Checks that a package update that cannot be fetched is reported as a failure through
 * DistributionManager's listener. A listener records the result types for one package name.
 * downloadRpkUpdate is then pointed at the stub server's URL for that package. The test waits for
 * a result and expects the first one to be result type 9.
 */
package com.meizu.minigame.sdk.request;

import static com.meizu.minigame.sdk.TestHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meizu.minigame.sdk.platform.distribution.DistributionManager;
import com.meizu.minigame.sdk.resource.ParcelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadManager2Test {

    @Test
    public void packageUpdateThatCannotBeFetchedEndsInAFailure() throws Exception {
        StubServer server = StubServer.start();
        final List<Integer> results = new ArrayList<>();
        // The listener is added before the download starts so that an early result is not missed.
        DistributionManager.getInstance().addListener(new DistributionManager.DistributionListener() {
            @Override
            public void onPreviewInfo(String packageName, ParcelModel previewInfo) {
            }

            @Override
            public void onInstallResult(String packageName, int resultType, int resultMsg) {
                // DistributionManager is a shared singleton, so results are filtered to the one
                // package under test.
                if ("com.example.game.gone".equals(packageName)) {
                    results.add(resultType);
                }
            }
        });
        DownloadManager2.getInstance().downloadRpkUpdate(server.baseUrl() + "download/rpk/com.example.game.gone.rpk",
                "com.example.game.gone", null);
        // The assertion fails if await reports that no result arrived.
        assertTrue(await(() -> !results.isEmpty()));
        // Only the first result reported for the package is checked.
        assertEquals(9, (int) results.get(0));
    }
}
