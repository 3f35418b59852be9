package com.meizu.minigame.sdk.platform.distribution;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.minigame.sdk.manager.ResourceException;
import com.meizu.minigame.sdk.manager.ResourceManager;
import com.meizu.minigame.sdk.manager.ResourceTask;
import com.meizu.minigame.sdk.resource.ParcelModel;
import com.meizu.minigame.sdk.resource.loader.RpkLoader;
import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.runtime.service.ServiceRegistry;
import com.meizu.minigame.sdk.statistics.LaunchSource;
import com.meizu.minigame.sdk.statistics.StatisticsManager;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fetches and installs game packages through the "package" provider and tells the listeners how
 * it went. Result types: 0 installed, 2 or 9 failed, 11 off the shelf.
 */
public class DistributionManager {
    private static final String TAG = "DistributionManager";

    public interface DistributionListener {
        void onPreviewInfo(String packageName, ParcelModel previewInfo);

        /**
         * resultType is the install status (0 installed, 2 failed, or the status passed to
         * notifyStatus), and resultMsg is the reason code.
         */
        void onInstallResult(String packageName, int resultType, int resultMsg);
    }

    /**
     * A copy-on-write list lets the main-thread loop in notifyInstallResult iterate while other
     * threads add listeners, without a ConcurrentModificationException.
     */
    private final List<DistributionListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The holder class creates the instance on the first call, and the JVM's class initialisation
     * makes that thread-safe.
     */
    public static DistributionManager getInstance() {
        return InstanceHolder.instance;
    }

    public void addListener(DistributionListener listener) {
        listeners.add(listener);
    }

    /**
     * Installs the package from a local file:// url, else from the platform.
     */
    public void scheduleInstall(String packageName, String url, LaunchSource source) {
        // The request is reported before any work, so installs that later fail are counted too.
        StatisticsManager.getInstance().reportScheduleInstall(packageName, source);
        DistributionProvider provider = getProvider();
        if (!TextUtils.isEmpty(url) && url.startsWith("file://")) {
            provider.loadAppInfo(new File(Uri.parse(url).getPath()));
            onRpkReady(packageName, source, false);
        } else {
            provider.downloadRpk(null, packageName, source);
        }
    }

    /**
     * Status 10: the copy at hand is the newest; 9: the package could not be fetched.
     */
    public void notifyStatus(int status, String packageName) {
        Context context = GameRuntime.getInstance().getContext();
        // Status 10 becomes result type 0 only when ResourceManager already has the package.
        // Otherwise 10 becomes type 2. Any other status passes through, so 9 gives type 9 with
        // message 9.
        if (status == 10 && ResourceManager.getInstance(context).isAvailable(packageName)) {
            notifyInstallResult(packageName, 0, status);
        } else {
            notifyInstallResult(packageName, status == 10 ? 2 : status, status);
        }
    }

    /**
     * The package file is known to the provider: install it into the game's record.
     */
    public void onRpkReady(final String packageName, LaunchSource source, final boolean silent) {
        // The install does package IO, so it runs on an io thread. silent suppresses only the
        // listener call, and the statistics are still reported.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                DistributionService.InstallResult result = install(packageName);
                StatisticsManager.getInstance().reportInstallResult(packageName, result);
                if (!silent) {
                    notifyInstallResult(packageName, result.getStatus(), result.getReason());
                }
            }
        });
    }

    private DistributionService.InstallResult install(String packageName) {
        Context context = GameRuntime.getInstance().getContext();
        DistributionProvider provider = getProvider();
        Distribution distribution = provider.getDistribution(packageName);
        // No Distribution or no stream both give status 2 with reason 100. A ResourceException
        // gives status 2 with the exception's own code.
        if (distribution == null) {
            return new DistributionService.InstallResult(2, 100, null);
        }
        try {
            InputStream input = provider.openStream(distribution, null);
            if (input == null) {
                return new DistributionService.InstallResult(2, 100, null);
            }
            ResourceTask task = RpkLoader.loadPackage(context, packageName,
                    distribution.getVersionCode(), -1, input, true, null);
            ResourceManager.getInstance(context).runTask(packageName, task);
            // The provider status is set to 0 only after runTask has returned without throwing.
            provider.updateStatus(packageName, 0);
            return new DistributionService.InstallResult(0, 0, null);
        } catch (ResourceException e) {
            Log.e(TAG, "install " + packageName + " failed", e);
            return new DistributionService.InstallResult(2, e.getCode(), e);
        }
    }

    private void notifyInstallResult(final String packageName, final int resultType, final int resultMsg) {
        // Posting to the main looper makes listeners always run on the UI thread, whichever thread
        // produced the result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DistributionListener listener : listeners) {
                    listener.onInstallResult(packageName, resultType, resultMsg);
                }
            }
        });
    }

    private DistributionProvider getProvider() {
        // This returns null when no service is registered under "package".
        return (DistributionProvider) ServiceRegistry.getInstance().getService("package");
    }

    private static class InstanceHolder {
        private static final DistributionManager instance = new DistributionManager();
    }
}
