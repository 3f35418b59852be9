/*
 * Downloads a game package as a file and unzips it into the game's folder, reporting each stage to
 * a DownloadListener. The constructor splits the download URL into a base URL for DownloadManager2
 * and a last segment used as the request path. startDownload writes the archive to destPath. When
 * the download completes, DownloadListenerAdapter calls startUnzip, which extracts into gamePath
 * on an AsyncTask, and UnzipListenerAdapter reports the result. Callers can check isNeedDownload
 * and isNeedUnzip first to skip stages whose output already exists.
 */
package com.meizu.play.quickgame.gamepackage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meizu.play.quickgame.callback.download.DownloadManager2;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.network.UrlUtils;

import java.io.File;

/**
 * 处理游戏包的下载 解压执行
 */
public class GamePackageManager {
    final private DownloadManager2 downloader;

    final private Context context;

    final private String baseUrl;
    final private String apiUrl;

    final private String gameName;

    /**
     * Package-private so UnzipListenerAdapter can include it in its log messages.
     */
    final String destPath;

    final private String gamePath;

    /**
     * Package-private so UnzipListenerAdapter can report unzip results to the same listener that
     * receives download events.
     */
    final DownloadListener listener;

    final private String logTag = "GamePackageMananger";

    /**
     * Both paths are derived from the game name, so two managers built with the same name share
     * the same archive file and game folder.
     */
    public GamePackageManager(Context context, String downLoadurl, String name, DownloadListener listener) {
        this.context = context;
        baseUrl = UrlUtils.getBaseUrl(downLoadurl);
        apiUrl = UrlUtils.getLastSegment(downLoadurl);

        destPath = GamePackageUtils.getGameDownloadDestPath(context, name);
        gamePath = GamePackageUtils.getGamePath(context, name);

        gameName = name;
        this.listener = listener;

        // Creates files/games before any download, so the destination's parent folder is likely to
        // exist by the time DownloadManager2 writes the archive.
        File directory = gamesDirectory();
        Utils.log(logTag, "GamePackageMananger directory  =" + directory.exists());
        if (!directory.exists()) {
            directory.mkdirs();
        }

        Utils.log(logTag, "GamePackageMananger downLoadUrl =" + downLoadurl + " mDestPath =" + destPath);
        // The adapter gets this manager so a completed download can trigger startUnzip.
        downloader = new DownloadManager2(baseUrl, new DownloadListenerAdapter(this, listener));
    }

    @NonNull
    private File gamesDirectory() {
        return new File(context.getFilesDir().getPath()
                + File.separator + "games");
    }

    /**
     * True only when the archive path is known and no file is there yet. An empty path gives
     * false, so no download is attempted; a partly written file at destPath also counts as already
     * downloaded.
     */
    public boolean isNeedDownload() {
        Utils.log(logTag, "isNeedDownload mDestPath =" + destPath);
        return !TextUtils.isEmpty(destPath) && !new File(destPath).exists();
    }

    public boolean isNeedUnzip() {
        Utils.log(logTag, "isNeedUnZip gamePath = " + gamePath);
        // Same test as isNeedDownload, applied to the extracted game folder; if the folder exists
        // at all, unzipping is skipped.
        return !TextUtils.isEmpty(gamePath) && !new File(gamePath).exists();
    }

    /**
     * 开启下载
     */
    public void startDownload() {
        Utils.log(logTag, "startDownload mDownLoadApiUrl =" + apiUrl);
        // Each call builds a new DownloadObserver, and the request uses the last URL segment
        // relative to the base URL given to the downloader.
        downloader.download(apiUrl, destPath, new DownloadObserver(this));
    }

    /**
     * 开始执行解压游戏包
     */
    public void startUnzip() {
        // Reads the archive at destPath, so it must run after the download has written it; a
        // missing file makes the task report onUnzipFail.
        new UnzipTask(destPath, gamePath, new UnzipListenerAdapter(this)).execute();
    }

    /**
     * Callbacks for the whole pipeline: onStart, progress, onDownloadFinish and onFail come from
     * the download, and onUnzipSuccess or onUnzipFail from extraction.
     */
    public interface DownloadListener {
        void onStart();

        void onUnzipSuccess(String gamePath);

        void onDownloadFinish();

        void onUnzipFail();

        void onFail(String reason);

        void updateProgress(int progress);
    }
}
