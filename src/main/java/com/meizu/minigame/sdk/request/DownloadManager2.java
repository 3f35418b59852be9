/*
 * Starts rpk downloads for a game package and turns each outcome into DistributionManager calls.
 * downloadRpk asks RequestManager2 for the newest rpk and reports back through NewestRpkCallback.
 * downloadRpkUpdate downloads a known url and reports back through RpkUpdateCallback. When a file
 * arrives, both callbacks load app info from it before they decide what to do, and on error both
 * report status 9. The two status checks read the same AppInfo records that the callbacks and
 * RpkUrlSource work on.
 */
package com.meizu.minigame.sdk.request;

import android.util.Log;

import com.meizu.minigame.sdk.app.AppInfo;
import com.meizu.minigame.sdk.app.AppManager;
import com.meizu.minigame.sdk.network.RequestCallback;
import com.meizu.minigame.sdk.platform.distribution.DistributionManager;
import com.meizu.minigame.sdk.runtime.GameRuntime;
import com.meizu.minigame.sdk.statistics.LaunchSource;

import java.io.File;

public class DownloadManager2 {
    private DownloadManager2() {
    }

    /**
     * The holder class is initialised only on the first call here, so the single instance is
     * created lazily and JVM class initialisation makes it happen once, even across threads.
     */
    public static DownloadManager2 getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Results arrive on the main thread. If the installed version is already current, the chain
     * completes without a file and the callback's notifyNewest runs instead of onSuccess.
     */
    public void downloadRpk(String packageName, LaunchSource from) {
        RequestManager2.getInstance().fetchAndDownloadRpk(packageName, new NewestRpkCallback(packageName, from));
    }

    /**
     * 下载 rpk 的内容更新
     *
     * @param rpkUrl      rpk download url
     * @param packageName rpk package name
     * @param source      passed on once the rpk is ready
     */
    public void downloadRpkUpdate(String rpkUrl, String packageName, LaunchSource source) {
        // Skips the version lookup that downloadRpk does and downloads rpkUrl directly; the
        // callback then decides from the loaded app info whether anything changed.
        RequestManager2.getInstance().subscribeRpkFile(rpkUrl, new RpkUpdateCallback(packageName, source));
    }

    /**
     * Whether the rpk has local app info with status 4.
     */
    public boolean isRpkInstalled(String packageName) {
        // A missing record counts as not installed.
        AppInfo appInfo = AppManager.getAppInfo(GameRuntime.getInstance().getContext(), packageName);
        return appInfo != null && appInfo.getStatus() == 4;
    }

    /**
     * Need to update: no local app info, or its status is not 0.
     */
    public boolean shouldUpdate(String packageName) {
        AppInfo appInfo = AppManager.getAppInfo(GameRuntime.getInstance().getContext(), packageName);
        // Example: status 0, which RpkUrlSource sets when the installed version code is not below
        // the server's, gives false; a missing record or any other status gives true.
        return appInfo == null || (appInfo != null && appInfo.getStatus() != 0);
    }

    /**
     * Used by fetchAndDownloadRpk. RpkDownloadObserver calls onSuccess for a downloaded file and
     * notifyNewest when the stream completes with no file.
     */
    public static class NewestRpkCallback implements RequestCallback<File> {
        private String packageName;
        private LaunchSource source;

        public NewestRpkCallback(String packageName, LaunchSource source) {
            this.packageName = packageName;
            this.source = source;
        }

        public void notifyNewest() {
            DistributionManager.getInstance().notifyStatus(10, packageName);
            Log.e("DownloadManager", packageName + "is newest.");
        }

        @Override
        public void onSuccess(File rpkFile) {
            // The file's app info is loaded first, then the package is handed on as ready with the
            // launch source given at the start.
            AppManager.loadAppInfo(rpkFile);
            DistributionManager.getInstance().onRpkReady(packageName, source, false);
        }

        @Override
        public void onError(Exception e) {
            // A failure in the lookup, url or download step ends here and is reported as status 9.
            DistributionManager.getInstance().notifyStatus(9, packageName);
            Log.e("DownloadManager", "Download Error: ", e);
        }
    }

    public static class RpkUpdateCallback implements RequestCallback<File> {
        private String packageName;
        private LaunchSource source;

        public RpkUpdateCallback(String packageName, LaunchSource source) {
            this.packageName = packageName;
            this.source = source;
        }

        @Override
        public void onSuccess(File rpkFile) {
            AppManager.loadAppInfo(rpkFile);
            // Re-reads the record after loading the file. Status 0 means nothing newer is needed
            // and is reported as status 10, as notifyNewest does; any other state hands the
            // package on as ready.
            AppInfo appInfo = AppManager.getAppInfo(GameRuntime.getInstance().getContext(), packageName);
            if (appInfo != null && appInfo.getStatus() == 0) {
                DistributionManager.getInstance().notifyStatus(10, packageName);
            } else {
                DistributionManager.getInstance().onRpkReady(packageName, source, false);
            }
        }

        @Override
        public void onError(Exception e) {
            DistributionManager.getInstance().notifyStatus(9, packageName);
            Log.e("DownloadManager", "Download Error: ", e);
        }
    }

    private static class InstanceHolder {
        private static final DownloadManager2 instance = new DownloadManager2();
    }
}
