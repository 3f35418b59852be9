/*
 * Downloads an APK with the system DownloadManager, opens the installer for it and reports each
 * step through the ActionReporter. The constructor registers a package receiver at once.
 * startDownload either installs a file that is already present, or enqueues a download and
 * registers a completion receiver. On completion, checkDownloadStatus looks up the stored download
 * id and opens the installer on success or notifies the user on failure. Both outcomes release the
 * completion receiver, while the package receiver stays until unregisterPackageReceiver is called.
 */
package app.oneway.net;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meizu.play.quickgame.utils.Utils;
import com.meizu.quickgamead.oneway.ActionReporter;

import java.io.File;
import java.io.IOException;

public class DownloadInstaller {
    private final ActionReporter reporter;
    private      Activity              activity;
    /**
     * Registered only while a download is pending, and null otherwise.
     */
    private      DownloadCompleteReceiver   downloadReceiver;
    private final DownloadManager    downloadManager;
    /**
     * Id of the latest enqueued download; completion handling only looks at this one.
     */
    private      long               downloadId;
    private      String             apkFileName;
    /**
     * Absolute path of the latest requested APK, read both by the installer intent and by the
     * package receiver.
     */
    private      String             apkPath;
    private      PackageAddedReceiver   packageReceiver;

    public DownloadInstaller(Activity activity, ActionReporter reporter) {
        this.activity = activity;
        this.reporter = reporter;
        downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        registerPackageReceiver();
    }

    private void grantExecPermission(String path) {
        String command = "chmod 777 " + path;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception during the check, such as denied access, counts as the file being absent.
     */
    private boolean fileExists(File file) {
        try {
            boolean exists = file.exists();
            if (!exists) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The query uses the stored downloadId, not the id carried in the broadcast; while that
     * download is still paused, pending or running, the result is only a log line.
     */
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId); //筛选下载任务，传入任务ID，可变参数
        Cursor c = downloadManager.query(query);
        // With no matching row, for example a removed download, nothing happens except closing the
        // cursor.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            Utils.log("DownloadManager", "mDownloadManager checkStatus status:" + status);
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Utils.log("DownloadManager", "下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    Utils.log("DownloadManager", "下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Utils.log("DownloadManager", "正在下载");
                    break;
                case DownloadManager.STATUS_FAILED:
                    // Failure and success both unregister the completion receiver, so later
                    // broadcasts are ignored until the next startDownload.
                    Toast.makeText(activity,"下载失败",Toast.LENGTH_SHORT).show();
                    reporter.reportAction("report_download_error");
                    if (downloadReceiver != null) {
                        activity.unregisterReceiver(downloadReceiver);
                        downloadReceiver = null;
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Utils.log("DownloadManager", "下载成功");
                    reporter.reportAction("report_download_finish");
                    // The finish action is reported before installApk runs, so it is recorded even
                    // if opening the installer throws.
                    installApk();
                    if (downloadReceiver != null) {
                        activity.unregisterReceiver(downloadReceiver);
                        downloadReceiver = null;
                    }
                    break;
            }
        }
        c.close();
    }

    /**
     * From Android N on, a file URI passed to another app is rejected, so a FileProvider content
     * URI with a read grant is used instead. The authority, packageName plus .OnewayFileProvider,
     * must match a provider the app declares.
     */
    private void installApk() {
        Utils.log("DownloadManager", "installAPK mPathstr =" + apkPath);
        grantExecPermission(apkPath);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File apkfile = new File(apkPath);
            contentUri = FileProvider.getUriForFile(
                    activity.getApplicationContext(),
                    activity.getPackageName() + ".OnewayFileProvider",
                    apkfile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(new File(apkPath));
        }
        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        activity.startActivity(install);
    }
    /**
     * Unregistering any earlier receiver first keeps exactly one completion receiver registered,
     * tied to the newest downloadId.
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (downloadReceiver != null) {
            activity.unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadCompleteReceiver();
        activity.registerReceiver(downloadReceiver, filter);
    }

    private void registerPackageReceiver(){
        packageReceiver = new PackageAddedReceiver();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        packageFilter.addDataScheme("package");
        activity.registerReceiver(packageReceiver, packageFilter);
    }

    private class PackageAddedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Utils.log("DownloadManager", "InstallBroadcast onReceive action:" + action + "intent.getDataString() =" + intent.getDataString());
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_REPLACED:
                    if (apkPath == null || intent.getData() == null) {
                        break;
                    }
                    // A report is sent only when the package name read from the downloaded APK
                    // equals the added or replaced package, so other installs are ignored.
                    PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apkPath, 0);
                    if (info == null || !info.packageName.equals(intent.getData().getSchemeSpecificPart())) {
                        break;
                    }
                    reporter.reportAction("report_package_added");
                    break;

                default:
                    break;
            }
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.log("DownloadManager", "download onReceive action:" + intent.getAction() + "mDownloadId:" + downloadId + " packageName =" + activity.getPackageName());
            checkDownloadStatus();
        }
    }

    /**
     * Releases the package receiver registered by the constructor, which otherwise stays
     * registered with the activity.
     */
    public void unregisterPackageReceiver() {
        Utils.log("DownloadManager", "unRegistBroadCast");
        if (packageReceiver != null) {
            activity.unregisterReceiver(packageReceiver);
        }
    }

    public void startDownload(String filename, String url) {
        Utils.log("DownloadManager", "download title =" + filename);
        // The name gets .apk appended and the file goes in the app's external Downloads folder, so
        // a name of game becomes game.apk there.
        apkFileName = filename + ".apk";
        File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkFileName);
        apkPath = apkFile.getAbsolutePath();

        // An existing file with that name is installed directly, with no download, report or
        // receiver.
        if (fileExists(apkFile)) {
            Utils.log("DownloadManager", "download 文件已经存在fileIsExists title=" + filename);
            installApk();
            return;
        }

        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(filename);//设置通知栏标题
        request.setMimeType("application/vnd.android.package-archive");
        request.setAllowedOverRoaming(false);
        // Both mobile and Wi-Fi are allowed, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalFilesDir(activity.getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, apkFileName);
        request.setDestinationUri(Uri.fromFile(apkFile));
        // enqueue returns the id that checkDownloadStatus later filters on, and the completion
        // receiver is registered only after that id is stored.
        downloadId = downloadManager.enqueue(request);
        Toast.makeText(activity,"开始下载" + filename,Toast.LENGTH_SHORT).show();
        reporter.reportAction("report_download_start");
        registerDownloadReceiver();

    }
}
